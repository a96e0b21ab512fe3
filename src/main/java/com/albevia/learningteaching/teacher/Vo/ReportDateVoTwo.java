/*
 * Pairs one sub-question id with a list of answer strings, so a single id can carry several
 * answers; both stay null until set.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.util.List;

public class ReportDateVoTwo {
    private String id;//小题id
    private List<String> answer;//答案

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }
}
