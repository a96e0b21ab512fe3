/*
 * Pairs a colour with a selection flag; the colour is fixed at construction, while the flag can
 * change through setCheck.
 */
package com.albevia.learningteaching.teacher.Vo;

public class ColorVo {
    private int color;//颜色 ARGB
    private int check;//1选中 0未选中

    public ColorVo(int color, int check) {
        this.color = color;
        this.check = check;
    }

    public int getColor() {
        return color;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
