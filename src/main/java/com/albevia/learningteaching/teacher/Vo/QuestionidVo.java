/*
 * Carries one chosen option index as text, null until set.
 */
package com.albevia.learningteaching.teacher.Vo;

public class QuestionidVo {
    private String id;//选中项序号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
