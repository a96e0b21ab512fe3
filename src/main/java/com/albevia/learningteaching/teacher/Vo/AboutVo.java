/*
 * A two-level data holder: the outer object wraps one ItemsBean, which carries a single text
 * string, and every member is a plain getter or setter.
 */
package com.albevia.learningteaching.teacher.Vo;

public class AboutVo {
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String text;//关于我们内容

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
