/*
 * Data holder for a list of students, each a ListBean carrying an id, name, avatar, homework
 * count, submission state and submission time through plain getters and setters.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.util.List;

public class ClassMembersVo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Kept as a String, unlike the int class id in ClassFramentVoTwo.
         */
        private String xsid;//学生id
        private String name;
        private String face;//头像
        private int hwnum;//交作业次数
        /**
         * With an int default of 0, an entry whose state is never set reads as not submitted.
         */
        private int isty;//0未提交 1未批改 2已批改
        /**
         * In seconds; multiply by 1000 for Java millisecond APIs.
         */
        private long addtime;//提交时间 秒

        public String getXsid() {
            return xsid;
        }

        public void setXsid(String xsid) {
            this.xsid = xsid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public int getHwnum() {
            return hwnum;
        }

        public void setHwnum(int hwnum) {
            this.hwnum = hwnum;
        }

        public int getIsty() {
            return isty;
        }

        public void setIsty(int isty) {
            this.isty = isty;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }
    }
}
