/*
 * Pairs one option's text with its index number; flag reads 0 until setFlag is called.
 */
package com.albevia.learningteaching.teacher.Vo;

public class NianjiVo {
    private String content;//选项内容
    private int flag;//选项序号

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
