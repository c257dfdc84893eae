/*
 * Holds a three-level tree of plain values: the top-level bean carries a code, a paid string, a
 * puni list and a list of DataBean entries, and each DataBean carries a position, a puni flag and
 * a list of AdunitsBean entries. Every field is reached only through a getter and setter pair that
 * does no checks or copying. Fields that were never set keep Java defaults: null for strings and
 * lists, 0 for ints, false for booleans.
 */
package com.common.adlibrary.adsdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdBean  implements Serializable {

    private int code;
    /**
     * Null until setData is called; getData returns this same list object, so changes a caller
     * makes to it show up in the bean.
     */
    private List<DataBean> data;
    private String paid;
    /**
     * Declared as ArrayList rather than List, so setPuni accepts only an ArrayList or a subclass
     * of it.
     */
    private ArrayList<Integer> puni;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getPaid() {
        return paid;
    }

    public ArrayList<Integer> getPuni() {
        return puni;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public void setPuni(ArrayList<Integer> puni) {
        this.puni = puni;
    }

    /**
     * Static nested class, so instances can be created on their own without an enclosing AdBean.
     */
    public  static class DataBean {

        private String position;
        /**
         * A single boolean per entry, separate from the Integer list of the same name on the outer
         * bean.
         */
        private boolean puni;
        /**
         * Null until set; the getter hands back the stored list itself.
         */
        private List<AdunitsBean> adunits;

        public List<AdunitsBean> getAdunits() {
            return adunits;
        }

        public String getPosition() {
            return position;
        }

        public boolean isPuni() {
            return puni;
        }

        public void setAdunits(List<AdunitsBean> adunits) {
            this.adunits = adunits;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPuni(boolean puni) {
            this.puni = puni;
        }

        /**
         * Static nested leaf of the tree: every field is a string, int or boolean, with no further
         * nesting.
         */
        public  static class AdunitsBean {
            private String adid1;
            private String adid2;
            private String adnetwork;
            private String adtype;
            private int cs;
            private boolean ja;
            private int keeptime;
            private int nst;
            private boolean wr;
            private boolean wrc;



            public String getAdid1() {
                return adid1;
            }

            public String getAdid2() {
                return adid2;
            }

            public String getAdnetwork() {
                return adnetwork;
            }

            public String getAdtype() {
                return adtype;
            }

            public int getCs() {
                return cs;
            }

            public int getKeeptime() {
                return keeptime;
            }

            public int getNst() {
                return nst;
            }

            public boolean isJa() {
                return ja;
            }

            public boolean isWr() {
                return wr;
            }

            public void setAdid1(String adid1) {
                this.adid1 = adid1;
            }

            public void setAdid2(String adid2) {
                this.adid2 = adid2;
            }

            public void setAdnetwork(String adnetwork) {
                this.adnetwork = adnetwork;
            }

            public void setAdtype(String adtype) {
                this.adtype = adtype;
            }

            public void setCs(int cs) {
                this.cs = cs;
            }

            public void setJa(boolean ja) {
                this.ja = ja;
            }

            public void setKeeptime(int keeptime) {
                this.keeptime = keeptime;
            }

            public void setNst(int nst) {
                this.nst = nst;
            }

            public void setWr(boolean wr) {
                this.wr = wr;
            }

            /**
             * Unlike the other fields of this class, the wrc accessors are declared after all the
             * setters.
             */
            public boolean isWrc() {
                return wrc;
            }

            public void setWrc(boolean wrc) {
                this.wrc = wrc;
            }
        }
    }
}
