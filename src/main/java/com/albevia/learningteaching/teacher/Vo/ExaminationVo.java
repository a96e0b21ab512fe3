/*
 * Declares nested ItemsBean and GradeListBean types that hold no fields.
 */
package com.albevia.learningteaching.teacher.Vo;

public class ExaminationVo {

    public static class ItemsBean {

        public static class GradeListBean {
        }
    }
}
