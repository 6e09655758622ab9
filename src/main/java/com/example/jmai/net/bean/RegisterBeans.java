/*
 * Holds the login answer in three levels: state and msg, a DataBean with a token and the user
 * record under the field named date, and DateBean with the user's id, phone, VIP fields and
 * shopId. The getters return the stored objects with no checks, so getData().getDate() needs two
 * null checks on a partial answer.
 */
package com.example.jmai.net.bean;

/**
 * Answer of login. The user is under data.date.
 */
public class RegisterBeans {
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

    public static class DataBean {
        /**
         * token is a plain string kept alongside the user record; nothing here stores or refreshes
         * it.
         */
        private String token;
        private DateBean date;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public DateBean getDate() {
            return date;
        }

        public void setDate(DateBean date) {
            this.date = date;
        }

        public static class DateBean {
            private int id;
            private String phone;
            /**
             * vipState is an int and the VIP start and end times are text, so any check of the
             * membership period needs the caller to parse those strings.
             */
            private int vipState;
            private String vipStartTime;
            private String vipEndTime;
            /**
             * shopId reads as 0 when never set, which cannot be told apart from an id of 0.
             */
            private int shopId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getVipState() {
                return vipState;
            }

            public void setVipState(int vipState) {
                this.vipState = vipState;
            }

            public String getVipStartTime() {
                return vipStartTime;
            }

            public void setVipStartTime(String vipStartTime) {
                this.vipStartTime = vipStartTime;
            }

            public String getVipEndTime() {
                return vipEndTime;
            }

            public void setVipEndTime(String vipEndTime) {
                this.vipEndTime = vipEndTime;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }
        }
    }
}
