/*
 * Holds a single string id with a getter and setter.
 */
package com.albevia.learningteaching.teacher.Vo;

public class HomeworkVo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
