/*
 * Pairs a date_time kept as unparsed text with an int type; type reads 0 and date_time null until
 * set.
 */
package com.albevia.learningteaching.teacher.Vo;

public class StudentVo {
    private String date_time;
    private int type;

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
