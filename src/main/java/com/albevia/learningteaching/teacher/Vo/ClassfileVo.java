/*
 * Data holder for a list of file entries, each exposing only a name through a getter and setter;
 * the list stays null until set.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.util.List;

public class ClassfileVo {
    private List<FilelistBean> filelist;

    public List<FilelistBean> getFilelist() {
        return filelist;
    }

    public void setFilelist(List<FilelistBean> filelist) {
        this.filelist = filelist;
    }

    public static class FilelistBean {
        private String name;//课件名称

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
