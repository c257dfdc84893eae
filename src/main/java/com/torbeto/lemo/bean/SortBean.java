/*
 * Serializable category group: a group name and its list of Cate entries. Each Cate holds a
 * description, an id, a count, a name and three image values, all as Strings. The cate list is
 * null when never set.
 */
package com.torbeto.lemo.bean;

import java.io.Serializable;
import java.util.List;

public class SortBean implements Serializable {
    private String groupname;
    private List<Cate> cate;

    public List<Cate> getCate() {
        return cate;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setCate(List<Cate> cate) {
        this.cate = cate;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    /**
     * Static nested class, so Cate instances can be created without a SortBean.
     */
    public static class Cate implements Serializable {
        private String desc;
        private String cid;
        /**
         * num is a String, so any numeric use needs parsing by the caller.
         */
        private String num;
        private String name;
        private String thumb;
        /**
         * extend_thumb1 and extend_thumb2 are extra image values kept apart from thumb.
         */
        private String extend_thumb1;
        private String extend_thumb2;

        public String getCid() {
            return cid;
        }

        public String getDesc() {
            return desc;
        }

        public String getExtend_thumb1() {
            return extend_thumb1;
        }

        public String getExtend_thumb2() {
            return extend_thumb2;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getThumb() {
            return thumb;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExtend_thumb1(String extend_thumb1) {
            this.extend_thumb1 = extend_thumb1;
        }

        public void setExtend_thumb2(String extend_thumb2) {
            this.extend_thumb2 = extend_thumb2;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
