/*
 * Holds a single int flag, 0 until setFlag is called.
 */
package com.albevia.learningteaching.teacher.Vo;

public class StringVo {
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
