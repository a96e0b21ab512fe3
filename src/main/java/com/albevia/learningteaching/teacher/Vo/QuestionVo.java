/*
 * Wraps one question as items, which holds the question text and its option strings; items and
 * option stay null until set.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.util.List;

public class QuestionVo {
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String question;//问题
        /**
         * The free-text choice sits at option.size() - 1: with four options it is index 3.
         */
        private List<String> option;//选项 最后一项为其他

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<String> getOption() {
            return option;
        }

        public void setOption(List<String> option) {
            this.option = option;
        }
    }
}
