/*
 * Nests ItemsBean and GrandlistBean; none of the three classes has fields or methods.
 */
package com.albevia.learningteaching.teacher.Vo;

public class ResultVo {

    public static class ItemsBean {

        public static class GrandlistBean {
        }
    }
}
