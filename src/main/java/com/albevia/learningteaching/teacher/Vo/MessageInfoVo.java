/*
 * Data holder for one person's profile. The outer object wraps an ItemsBean with personal,
 * contact, qualification and teaching fields, a nested school that has a name, and a list of
 * subject strings. Every member is a plain getter or setter with no parsing or validation, so
 * values such as teaching age and scores stay strings exactly as received.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.util.List;

public class MessageInfoVo {
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String name;
        /**
         * A String rather than a number, so compare it with "0" or "1" using equals, not ==.
         */
        private String sex;//0女 1男
        private String id_card;
        private String position_text;
        private String phone;
        private String qq;
        private String wx;
        private String education_text;
        /**
         * Numeric-looking values here are Strings; using one as a number needs parsing, which
         * throws NumberFormatException on non-numeric text.
         */
        private String teaching_age;
        private String class_semester;
        private String grade_text;
        private String test_scores;
        private String course_level;
        /**
         * Null until set, so getSchool().getName() needs a null check on the school first.
         */
        private SchoolBean school;
        /**
         * Null until set rather than empty; check it before iterating.
         */
        private List<String> basic_subject;//基本功科目

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getPosition_text() {
            return position_text;
        }

        public void setPosition_text(String position_text) {
            this.position_text = position_text;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getEducation_text() {
            return education_text;
        }

        public void setEducation_text(String education_text) {
            this.education_text = education_text;
        }

        public String getTeaching_age() {
            return teaching_age;
        }

        public void setTeaching_age(String teaching_age) {
            this.teaching_age = teaching_age;
        }

        public String getClass_semester() {
            return class_semester;
        }

        public void setClass_semester(String class_semester) {
            this.class_semester = class_semester;
        }

        public String getGrade_text() {
            return grade_text;
        }

        public void setGrade_text(String grade_text) {
            this.grade_text = grade_text;
        }

        public String getTest_scores() {
            return test_scores;
        }

        public void setTest_scores(String test_scores) {
            this.test_scores = test_scores;
        }

        public String getCourse_level() {
            return course_level;
        }

        public void setCourse_level(String course_level) {
            this.course_level = course_level;
        }

        public SchoolBean getSchool() {
            return school;
        }

        public void setSchool(SchoolBean school) {
            this.school = school;
        }

        /**
         * Returns the stored list itself, so changes made through it affect this object.
         */
        public List<String> getBasic_subject() {
            return basic_subject;
        }

        /**
         * Stores the given list reference without copying it.
         */
        public void setBasic_subject(List<String> basic_subject) {
            this.basic_subject = basic_subject;
        }

        public static class SchoolBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
