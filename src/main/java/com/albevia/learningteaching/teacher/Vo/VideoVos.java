/*
 * Wraps one ItemsBean holding an int file id; items starts null, so getItems().getId() needs items
 * set first.
 */
package com.albevia.learningteaching.teacher.Vo;

public class VideoVos {
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    public static class ItemsBean {
        private int id;//文件id

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
