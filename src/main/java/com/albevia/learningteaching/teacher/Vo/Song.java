package com.albevia.learningteaching.teacher.Vo;

/**
 * Pairs an int b, 0 until set, with a String content, null until set.
 */
public class Song {
    private int b;
    private String content;

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
