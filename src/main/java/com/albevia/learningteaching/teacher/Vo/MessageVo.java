/*
 * Mirrors a nested message payload: the outer object holds items, items holds list, and each list
 * entry is one message. Every reference starts null, so code walking getItems().getList() must
 * check both levels before looping.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.util.List;

public class MessageVo {
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    public static class ItemsBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One message record; all four fields are Strings, the id included, so nothing here
         * converts or validates numbers.
         */
        public static class ListBean {
            private String id;
            private String message;
            /**
             * Being text, the status compares with equals, e.g. "2".equals(getIs_audit()), not
             * with ==.
             */
            private String is_audit;//0不审核 1未审核 2已通过 3未通过
            private String is_examine;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getIs_audit() {
                return is_audit;
            }

            public void setIs_audit(String is_audit) {
                this.is_audit = is_audit;
            }

            public String getIs_examine() {
                return is_examine;
            }

            public void setIs_examine(String is_examine) {
                this.is_examine = is_examine;
            }
        }
    }
}
