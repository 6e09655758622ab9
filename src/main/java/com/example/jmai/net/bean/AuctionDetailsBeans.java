/*
 * Holds the reply to one detail request: a status code, a message and a DataBean payload, each
 * read and written through plain accessors with no checks. Both the outer class and DataBean are
 * Serializable, so the whole object can be put into an Intent or Bundle and passed between
 * screens. The nested DataBean must stay Serializable too, or writing the outer object fails with
 * NotSerializableException.
 */
package com.example.jmai.net.bean;

import java.io.Serializable;

/**
 * One auction, vehicle or company post (getAuctionInfoDetail, getVehicleInfoDetail,
 * getCompanyInfoDetail). auctionDetail is the URL of the page shown in the WebView; imgsPath
 * is a comma-separated list of image URLs; collectState is 1 when the user collected it.
 */
public class AuctionDetailsBeans implements Serializable {
    /**
     * A primitive int, so it reads 0 until set, and callers cannot tell an unset status from a
     * real status of 0.
     */
    private int state;
    private String msg;
    /**
     * Null until set, so callers must check it before reading any detail field.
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

    /**
     * Every field is a String or an int, and both are Serializable, which keeps the outer class's
     * Serializable contract intact. Adding a field of a type that is not serializable would break
     * passing this object in a Bundle.
     */
    public static class DataBean implements Serializable {
        /**
         * A primitive int that reads 0 until set.
         */
        private int id;
        private String title;
        /**
         * Start price, deposit and the other money fields are kept as text exactly as received,
         * with no parsing. Any comparison or arithmetic has to convert them first.
         */
        private String startPrice;
        private String deposit;
        private String futurePrices;
        private String makeUp;
        /**
         * Both time fields are plain strings. No format is enforced, and nothing here compares
         * them.
         */
        private String createTime;
        private String endTime;
        private String auctionCompany;
        private String biddingSort;
        private String auctionUser;
        private String auctionPhone;
        private String areaName;
        private String industryName;
        private String serviceFee;
        /**
         * Stored unsplit. Callers split the string themselves and must handle null.
         */
        private String imgsPath;
        private String auctionDetail;
        /**
         * Kept as an int, so it reads 0 until set. The setter stores any value it is given without
         * limiting it to 0 or 1.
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

        public String getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getFuturePrices() {
            return futurePrices;
        }

        public void setFuturePrices(String futurePrices) {
            this.futurePrices = futurePrices;
        }

        public String getMakeUp() {
            return makeUp;
        }

        public void setMakeUp(String makeUp) {
            this.makeUp = makeUp;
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

        public String getAuctionCompany() {
            return auctionCompany;
        }

        public void setAuctionCompany(String auctionCompany) {
            this.auctionCompany = auctionCompany;
        }

        public String getBiddingSort() {
            return biddingSort;
        }

        public void setBiddingSort(String biddingSort) {
            this.biddingSort = biddingSort;
        }

        public String getAuctionUser() {
            return auctionUser;
        }

        public void setAuctionUser(String auctionUser) {
            this.auctionUser = auctionUser;
        }

        public String getAuctionPhone() {
            return auctionPhone;
        }

        public void setAuctionPhone(String auctionPhone) {
            this.auctionPhone = auctionPhone;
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

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getImgsPath() {
            return imgsPath;
        }

        public void setImgsPath(String imgsPath) {
            this.imgsPath = imgsPath;
        }

        public String getAuctionDetail() {
            return auctionDetail;
        }

        public void setAuctionDetail(String auctionDetail) {
            this.auctionDetail = auctionDetail;
        }

        public int getCollectState() {
            return collectState;
        }

        public void setCollectState(int collectState) {
            this.collectState = collectState;
        }
    }
}
