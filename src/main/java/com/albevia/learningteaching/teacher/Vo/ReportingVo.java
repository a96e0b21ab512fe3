/*
 * Holds a list of trainee reports. Each entry has an int id, a name, a certificate id, a
 * completion start time, a pass flag and a subject reduced to its name. Unlike ReportingInfoVo it
 * carries no course scores, and it has a start time rather than an end time.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.util.List;

public class ReportingVo {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * This is the only numeric field; an entry whose payload omits it reads 0, which looks
         * like a real id.
         */
        private int id;
        private String name;//参训人
        private String graduation_card_id;//毕业证id
        private String completion_start_time;
        /**
         * The flag is text, so test it with "1".equals(getIs_qualified()); a null flag gives false
         * there rather than throwing.
         */
        private String is_qualified;//1合格
        private SubjectBean subject;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGraduation_card_id() {
            return graduation_card_id;
        }

        public void setGraduation_card_id(String graduation_card_id) {
            this.graduation_card_id = graduation_card_id;
        }

        public String getCompletion_start_time() {
            return completion_start_time;
        }

        public void setCompletion_start_time(String completion_start_time) {
            this.completion_start_time = completion_start_time;
        }

        public String getIs_qualified() {
            return is_qualified;
        }

        public void setIs_qualified(String is_qualified) {
            this.is_qualified = is_qualified;
        }

        public SubjectBean getSubject() {
            return subject;
        }

        public void setSubject(SubjectBean subject) {
            this.subject = subject;
        }

        public static class SubjectBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
