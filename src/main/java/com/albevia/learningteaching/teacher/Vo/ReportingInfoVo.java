/*
 * Holds one trainee's report. Items carries the name, certificate id, completion end time and pass
 * flag, plus a subject whose subject_course list gives each course name with its score. Every
 * value is a String and every reference starts null, so reading a score means checking items,
 * subject and subject_course in turn.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.util.List;

public class ReportingInfoVo {
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String name;//参训人
        private String graduation_card_id;//毕业证id
        /**
         * This is raw text and no date parsing happens here, so the format is whatever the payload
         * sent.
         */
        private String completion_end_time;
        private String is_qualified;//1合格
        private SubjectBean subject;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGraduation_card_id() {
            return graduation_card_id;
        }

        public void setGraduation_card_id(String graduation_card_id) {
            this.graduation_card_id = graduation_card_id;
        }

        public String getCompletion_end_time() {
            return completion_end_time;
        }

        public void setCompletion_end_time(String completion_end_time) {
            this.completion_end_time = completion_end_time;
        }

        public String getIs_qualified() {
            return is_qualified;
        }

        public void setIs_qualified(String is_qualified) {
            this.is_qualified = is_qualified;
        }

        public SubjectBean getSubject() {
            return subject;
        }

        public void setSubject(SubjectBean subject) {
            this.subject = subject;
        }

        public static class SubjectBean {
            private String name;
            /**
             * This list may be null or empty; a report with three courses yields three entries
             * here, one per name and score.
             */
            private List<SubjectCourseBean> subject_course;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<SubjectCourseBean> getSubject_course() {
                return subject_course;
            }

            public void setSubject_course(List<SubjectCourseBean> subject_course) {
                this.subject_course = subject_course;
            }

            public static class SubjectCourseBean {
                private String name;//课程名称
                /**
                 * The score is text, so parse it before arithmetic: Integer.parseInt("85") gives
                 * 85, while a blank or non-numeric score throws NumberFormatException.
                 */
                private String score;//成绩

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }
            }
        }
    }
}
