/*
 * Holds a list of training entries, each pairing display text (name, state) with int codes and a
 * deadline in seconds. Nothing here interprets the codes, and primitive fields read 0 when a
 * payload leaves them out.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.util.List;

public class MytrainningInfoVo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;//培训id 考试的tid
        private String name;
        private String state;//状态文字
        private int isclass;
        private int isv;
        /**
         * An entry whose isty was never set reads 0, so it lands in the non-2 case.
         */
        private int isty;//2正式培训 其它旁听
        private int ks_ispass;//考试状态
        /**
         * Multiply by 1000 before comparing with System.currentTimeMillis(): etime 1,600,000,000
         * becomes 1,600,000,000,000 ms. As a long the product stays in range, where an int would
         * overflow.
         */
        private long etime;//截止时间 秒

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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getIsclass() {
            return isclass;
        }

        public void setIsclass(int isclass) {
            this.isclass = isclass;
        }

        public int getIsv() {
            return isv;
        }

        public void setIsv(int isv) {
            this.isv = isv;
        }

        public int getIsty() {
            return isty;
        }

        public void setIsty(int isty) {
            this.isty = isty;
        }

        public int getKs_ispass() {
            return ks_ispass;
        }

        public void setKs_ispass(int ks_ispass) {
            this.ks_ispass = ks_ispass;
        }

        public long getEtime() {
            return etime;
        }

        public void setEtime(long etime) {
            this.etime = etime;
        }
    }
}
