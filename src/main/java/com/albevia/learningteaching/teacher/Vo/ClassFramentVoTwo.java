/*
 * Data holder for a list of class entries, each a ListBean with plain getters and setters; nothing
 * here validates or converts values. The start and end times are in seconds, not the milliseconds
 * that Date and System.currentTimeMillis use, so they must be multiplied by 1000 before use with
 * those.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.util.List;

public class ClassFramentVoTwo {
    /**
     * Null until set; nothing here defaults it to an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * A primitive int, so an id that is never set reads as 0 rather than null.
         */
        private int id;//班级id
        private String name;//班级名称
        private String brand;//品牌
        /**
         * Example: 3600 here becomes 3,600,000 ms when converted for Date.
         */
        private long stime;//开始时间 秒
        private long etime;//结束时间 秒
        private String teachers;//老师
        private int xsnum;//学生数
        private int allnum;//共几讲
        private int lessonid;//当前第几讲
        private int packageid;
        /**
         * Any value other than 1 or 2 counts as ended, and that includes the default 0 if the
         * field is never set.
         */
        private int statusStyle;//1未开始 2进行中 其它已结束

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public long getStime() {
            return stime;
        }

        public void setStime(long stime) {
            this.stime = stime;
        }

        public long getEtime() {
            return etime;
        }

        public void setEtime(long etime) {
            this.etime = etime;
        }

        public String getTeachers() {
            return teachers;
        }

        public void setTeachers(String teachers) {
            this.teachers = teachers;
        }

        public int getXsnum() {
            return xsnum;
        }

        public void setXsnum(int xsnum) {
            this.xsnum = xsnum;
        }

        public int getAllnum() {
            return allnum;
        }

        public void setAllnum(int allnum) {
            this.allnum = allnum;
        }

        public int getLessonid() {
            return lessonid;
        }

        public void setLessonid(int lessonid) {
            this.lessonid = lessonid;
        }

        public int getPackageid() {
            return packageid;
        }

        public void setPackageid(int packageid) {
            this.packageid = packageid;
        }

        public int getStatusStyle() {
            return statusStyle;
        }

        public void setStatusStyle(int statusStyle) {
            this.statusStyle = statusStyle;
        }
    }
}
