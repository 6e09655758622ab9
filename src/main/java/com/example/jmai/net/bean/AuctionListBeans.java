/*
 * Wraps one page of auction summaries: a status code plus a DataBean, whose records list holds the
 * rows and whose total is a separate count. Unlike the detail beans, none of these classes is
 * Serializable, so a page cannot be put into a Bundle as a Serializable. Pass single fields, such
 * as a record id, instead.
 */
package com.example.jmai.net.bean;

import java.util.List;

/**
 * Auction list page (getAuctionInfo; also the auction tab of userBrowseList,
 * userCollectList and userRelease).
 */
public class AuctionListBeans {
    /**
     * A primitive int that reads 0 until set.
     */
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

    /**
     * records and total are stored independently. Nothing here keeps total equal to
     * records.size(), and records can be null while total is 0.
     */
    public static class DataBean {
        private List<RecordsBean> records;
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

        /**
         * Holds only the summary fields of an auction; the fuller set lives in
         * AuctionDetailsBeans.DataBean. That is a separate type, so a row cannot be passed where a
         * detail is expected.
         */
        public static class RecordsBean {
            private int id;
            private String title;
            private String createTime;
            private String endTime;
            private String areaName;
            private String industryName;
            /**
             * Kept as text as received and not parsed into a number, so it must be converted
             * before sorting or comparing.
             */
            private String startPrice;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getIndustryName() {
                return industryName;
            }

            public void setIndustryName(String industryName) {
                this.industryName = industryName;
            }

            public String getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(String startPrice) {
                this.startPrice = startPrice;
            }
        }
    }
}
