/*
 * Turns option indexes into letter labels.
 */
package com.albevia.learningteaching.teacher.util;

public class QuestionAnswerUtils {
    /**
     * 选项序号转答案字母：0 -> "A."，1 -> "B." ……（首字符即答案字母）
     */
    public static String getAnswerStr(int index) {
        // There is no range check: 26 gives "[.".
        return (char) ('A' + index) + ".";
    }
}
