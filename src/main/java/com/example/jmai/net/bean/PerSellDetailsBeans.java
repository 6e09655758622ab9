/*
 * Holds the full view of a single post: state and msg at the top and a DataBean with contact
 * details, image list, detail page URL and collectState. Both classes implement Serializable and
 * every field is a primitive or a String, so the whole object can be written with Java
 * serialization.
 */
package com.example.jmai.net.bean;

import java.io.Serializable;

/**
 * One personal sale, industry sell or industry buy post (getPerSellInfoDetail,
 * getIndustrySellDetail, getIndustryBuyDetail). detail is the URL of the page shown in the
 * WebView; imgsPath is a comma-separated list of image URLs.
 */
public class PerSellDetailsBeans implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * removing a field makes bytes written under the old shape fail to read back.
     */
    private int state;
    private String msg;
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String industryName;
        private String linkMan;
        private String phone;
        private String areaName;
        /**
         * Splitting imgsPath on "," turns "a.jpg,b.jpg" into two entries, but an empty string
         * yields one empty entry and a null value throws NullPointerException, so both need
         * handling before loading images.
         */
        private String imgsPath;
        private String detail;
        /**
         * collectState is an int, so an unset value reads as 0.
         */
        private int collectState;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getImgsPath() {
            return imgsPath;
        }

        public void setImgsPath(String imgsPath) {
            this.imgsPath = imgsPath;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getCollectState() {
            return collectState;
        }

        public void setCollectState(int collectState) {
            this.collectState = collectState;
        }
    }
}
