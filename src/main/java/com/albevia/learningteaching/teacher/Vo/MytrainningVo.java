/*
 * Holds a list of class sessions, each with a class name, a teacher name, start and end times in
 * seconds and four int ids or codes. The class only stores values and never checks that stime
 * comes before etime.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.util.List;

public class MytrainningVo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String className;
        private long stime;//开始时间 秒
        /**
         * Session length is etime - stime in seconds: stime 3600 and etime 9000 give 5400 s, or 90
         * minutes.
         */
        private long etime;//结束时间 秒
        private String teacher;
        /**
         * Like liveId these are ints, so an id missing from the payload reads 0 rather than null
         * and cannot be told apart from a real 0.
         */
        private int hoChatId;
        private int hoTeacherId;
        private int liveId;//直播房间号
        private int istype;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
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

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public int getHoChatId() {
            return hoChatId;
        }

        public void setHoChatId(int hoChatId) {
            this.hoChatId = hoChatId;
        }

        public int getHoTeacherId() {
            return hoTeacherId;
        }

        public void setHoTeacherId(int hoTeacherId) {
            this.hoTeacherId = hoTeacherId;
        }

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public int getIstype() {
            return istype;
        }

        public void setIstype(int istype) {
            this.istype = istype;
        }
    }
}
