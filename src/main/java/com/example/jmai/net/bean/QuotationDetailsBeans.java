/*
 * Holds a shop's profile together with one page of its quotes. The outer bean keeps state and msg,
 * DataBean keeps the shop facts and a QuiteInfoBean, and QuiteInfoBean keeps the records list and
 * total, with a RecordsBean per quote. All four classes implement Serializable so the whole tree
 * can be serialized, though the List field only serializes if the list object put in it is itself
 * serializable.
 */
package com.example.jmai.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A shop with one page of its quotes (getShopDetail). shopSort 1 is a contract shop; a
 * quote with imgState 1 has an image URL as detail, else text.
 */
public class QuotationDetailsBeans implements Serializable {
    /**
     * With no serialVersionUID declared, the JVM computes one from each class's shape, so a field
     * change makes previously serialized instances unreadable.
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
        private String shopName;
        private String shopIntro;
        private String imgPath;
        /**
         * shopSort is only a number; a caller decides contract status by testing it against 1, and
         * since an absent value reads as 0, a missing shopSort counts as not a contract shop.
         */
        private int shopSort;
        /**
         * shopSortId and shopSiteId are separate ints; both read as 0 when never set.
         */
        private int shopSortId;
        private int shopSiteId;
        private String industryName;
        private String areaName;
        private String linkMan;
        private String phone;
        private String address;
        /**
         * quiteInfo stays null until set, so reaching the quotes means checking both quiteInfo and
         * its records list for null.
         */
        private QuiteInfoBean quiteInfo;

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

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public int getShopSort() {
            return shopSort;
        }

        public void setShopSort(int shopSort) {
            this.shopSort = shopSort;
        }

        public int getShopSortId() {
            return shopSortId;
        }

        public void setShopSortId(int shopSortId) {
            this.shopSortId = shopSortId;
        }

        public int getShopSiteId() {
            return shopSiteId;
        }

        public void setShopSiteId(int shopSiteId) {
            this.shopSiteId = shopSiteId;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public QuiteInfoBean getQuiteInfo() {
            return quiteInfo;
        }

        public void setQuiteInfo(QuiteInfoBean quiteInfo) {
            this.quiteInfo = quiteInfo;
        }

        public static class QuiteInfoBean implements Serializable {
            private List<RecordsBean> records;
            /**
             * total is stored apart from records, so records.size() can be smaller, for instance
             * 20 records against a total of 57.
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

            public static class RecordsBean implements Serializable {
                private int id;
                /**
                 * imgState picks how detail is read: 1 means detail is an image URL to load, any
                 * other value means plain text; for example imgState 0 with detail "Price up"
                 * shows that text, and an unset imgState is 0 and so is text as well.
                 */
                private int imgState;
                private String detail;
                private String createTime;
                /**
                 * groupTime sits beside createTime as a second text time; neither is parsed here,
                 * so grouping or sorting by it needs the caller to parse or compare the strings.
                 */
                private String groupTime;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getImgState() {
                    return imgState;
                }

                public void setImgState(int imgState) {
                    this.imgState = imgState;
                }

                public String getDetail() {
                    return detail;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getGroupTime() {
                    return groupTime;
                }

                public void setGroupTime(String groupTime) {
                    this.groupTime = groupTime;
                }
            }
        }
    }
}
