/*
 * Holds one participant's String id and name plus five int state fields. The class gives those
 * ints no meaning, so their codes come from whoever fills the object, and each reads 0 until set.
 */
package com.albevia.learningteaching.teacher.Vo;

public class PersonVo {
    private String id;
    private String name;
    /**
     * These are ints, not booleans, so a field can carry more than two states; compare with the
     * exact codes the producer uses.
     */
    private int video;
    private int muted;
    private int whiteboard;
    private int microphone;
    private int raiseHand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public int getWhiteboard() {
        return whiteboard;
    }

    public void setWhiteboard(int whiteboard) {
        this.whiteboard = whiteboard;
    }

    public int getMicrophone() {
        return microphone;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    public int getRaiseHand() {
        return raiseHand;
    }

    public void setRaiseHand(int raiseHand) {
        this.raiseHand = raiseHand;
    }
}
