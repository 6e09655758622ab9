/*
 * Carries the reply for one winning bid notice: a status code, a message and a DataBean with the
 * notice fields. Both levels are Serializable, so the object can travel in an Intent or Bundle.
 * That requires every field, including the nested DataBean, to stay serializable.
 */
package com.example.jmai.net.bean;

import java.io.Serializable;

/**
 * One winning bid notice (getSuccessfulInfoDetail). detail is the URL of the page shown
 * in the WebView.
 */
public class BindingDetailsBeans implements Serializable {
    /**
     * A primitive int, so it reads 0 until set and cannot be told apart from a real status of 0.
     */
    private int state;
    private String msg;
    /**
     * Null until set, so read it only after a null check.
     */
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
        /**
         * A primitive int that reads 0 until set.
         */
        private int id;
        private String title;
        /**
         * The price is text as received and is not parsed, so convert it before comparing or
         * summing.
         */
        private String successfulPrice;
        private String createTime;
        private String assignor;
        /**
         * successful and successfulPhone are plain strings stored without any format check.
         */
        private String successful;
        private String successfulPhone;
        private String areaName;
        /**
         * A single string, not a list; getDetail returns it unchanged.
         */
        private String detail;
        /**
         * An int flag that reads 0 until set; the setter accepts any value.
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

        public String getSuccessfulPrice() {
            return successfulPrice;
        }

        public void setSuccessfulPrice(String successfulPrice) {
            this.successfulPrice = successfulPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAssignor() {
            return assignor;
        }

        public void setAssignor(String assignor) {
            this.assignor = assignor;
        }

        public String getSuccessful() {
            return successful;
        }

        public void setSuccessful(String successful) {
            this.successful = successful;
        }

        public String getSuccessfulPhone() {
            return successfulPhone;
        }

        public void setSuccessfulPhone(String successfulPhone) {
            this.successfulPhone = successfulPhone;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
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
