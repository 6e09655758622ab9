/*
 * Holds one user-info answer: an int state, a text msg and a nested DataBean carrying the profile,
 * each reached through plain getters and setters with no checks or conversions. Both classes
 * implement Serializable, and because data is not transient the nested DataBean must be
 * serializable too for the outer object to be written. Area and industry each come as an id and a
 * name side by side, and nothing here keeps each pair consistent.
 */
package com.example.jmai.net.bean;

import java.io.Serializable;

/**
 * The user (getUserInfo). vipDay is the number of VIP days left.
 */
public class UserInfoBeans implements Serializable {
    /**
     * Carried as a raw int; this class gives its values no meaning and never checks them.
     */
    private int state;
    private String msg;
    /**
     * Null until setData runs, so callers must check it before reading any profile field.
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
        private String nickname;
        private String avater;
        private String phone;
        private String email;
        private String company;
        /**
         * An int field defaults to 0 when never set, so 0 here cannot be told apart from a missing
         * value.
         */
        private int areaId;
        private String areaName;
        private int industryId;
        private String industryName;
        /**
         * Defaults to 0 when never set, which reads the same as no days left.
         */
        private int vipDay;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvater() {
            return avater;
        }

        public void setAvater(String avater) {
            this.avater = avater;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getIndustryId() {
            return industryId;
        }

        public void setIndustryId(int industryId) {
            this.industryId = industryId;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public int getVipDay() {
            return vipDay;
        }

        public void setVipDay(int vipDay) {
            this.vipDay = vipDay;
        }
    }
}
