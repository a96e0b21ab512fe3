/*
 * Holds only the int b, which reads 0 until setB runs.
 */
package com.albevia.learningteaching.teacher.Vo;

public class SongVo {
    private int b;//选中项

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }
}
