/*
 * Holds a flat list of categories, each with id, name, image path and parentId; the records are
 * not nested, so any tree must be built by the caller from parentId.
 */
package com.example.jmai.net.bean;

import java.util.List;

/**
 * Categories (getTradeInfo) under one parentId.
 */
public class SelectIndustryBeans {
    private int state;
    private String msg;
    /**
     * The getter returns the same list the setter stored, so sorting or filtering it in place
     * changes this bean.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String industryName;
        /**
         * imgPath is kept as received; nothing here checks that it is a full URL.
         */
        private String imgPath;
        /**
         * parentId is an int, so an absent value reads as 0.
         */
        private int parentId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
    }
}
