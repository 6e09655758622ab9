/*
 * Holds one page of shops for both shop list requests: state, a DataBean with records and total,
 * and a RecordsBean per shop with image, name, intro, area, update time and distance. The getters
 * and setters pass references straight through, with no copying or checks.
 */
package com.example.jmai.net.bean;

import java.util.List;

/**
 * Shop list page (getContShopList and getLocalShopList). distance is in km, as text.
 */
public class SlidingListBeans {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * total is stored separately from records, so records.size() can be less; 10 shops may
         * come with a total of 31.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RecordsBean {
            /**
             * id is a primitive int, so an absent id reads as 0.
             */
            private int id;
            private String imgPath;
            private String shopName;
            private String shopIntro;
            private String areaName;
            /**
             * updateTime is raw text with no parsing here.
             */
            private String updateTime;
            /**
             * distance is text, so sorting it as strings puts "10.2" before "9.8";
             * Double.parseDouble("9.8") gives 9.8 for numeric order, and it throws
             * NullPointerException on null and NumberFormatException on text like "abc".
             */
            private String distance;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopIntro() {
                return shopIntro;
            }

            public void setShopIntro(String shopIntro) {
                this.shopIntro = shopIntro;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
