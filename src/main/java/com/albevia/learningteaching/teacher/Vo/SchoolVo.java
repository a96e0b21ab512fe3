/*
 * Holds a list of schools, each with a school code and a school object whose name sits beside a
 * list of brand links. Each link repeats a school code, gives a brand id and holds a brand with
 * its name. A brand name is reached through
 * getItems().get(i).getSchool().getSchool_brand().get(j).getBrand().getName(), and any step there
 * can be null.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.util.List;

public class SchoolVo {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * The same code appears again on each SchoolBrandBean; nothing here keeps the two copies
         * equal.
         */
        private String school_code;
        private SchoolBean school;

        public String getSchool_code() {
            return school_code;
        }

        public void setSchool_code(String school_code) {
            this.school_code = school_code;
        }

        public SchoolBean getSchool() {
            return school;
        }

        public void setSchool(SchoolBean school) {
            this.school = school;
        }

        public static class SchoolBean {
            private String name;
            /**
             * A null or empty list gives no brand for that school; two entries give two brand
             * names.
             */
            private List<SchoolBrandBean> school_brand;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<SchoolBrandBean> getSchool_brand() {
                return school_brand;
            }

            public void setSchool_brand(List<SchoolBrandBean> school_brand) {
                this.school_brand = school_brand;
            }

            public static class SchoolBrandBean {
                private String school_code;
                /**
                 * brand_id is a String even where it looks numeric, so compare it with equals.
                 */
                private String brand_id;
                private BrandBean brand;

                public String getSchool_code() {
                    return school_code;
                }

                public void setSchool_code(String school_code) {
                    this.school_code = school_code;
                }

                public String getBrand_id() {
                    return brand_id;
                }

                public void setBrand_id(String brand_id) {
                    this.brand_id = brand_id;
                }

                public BrandBean getBrand() {
                    return brand;
                }

                public void setBrand(BrandBean brand) {
                    this.brand = brand;
                }

                public static class BrandBean {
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
    }
}
