/*
 * Holds one name string, which is null until setName runs.
 */
package com.albevia.learningteaching.teacher.Vo;

public class ToolVo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
