/*
 * Holds one page of industry buy posts in three nested levels: the outer state, a DataBean with
 * the records list and a total, and one RecordsBean per post. The getters hand back the stored
 * objects themselves, so a caller that edits the returned list edits this bean.
 */
package com.example.jmai.net.bean;

import java.util.List;

/**
 * Industry buy list page (getIndustryBuy; also userBrowseList, userCollectList, userRelease).
 */
public class IndustryBuyListBeans {
    /**
     * An int field left unset reads as 0, so a missing state cannot be told apart from a state of
     * 0.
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

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * total is kept apart from records, so records.size() need not match it; for example a
         * page of 10 records can come with a total of 23.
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
            private int id;
            private String title;
            private String areaName;
            /**
             * Dates and the cover image URL stay as raw strings; no parsing happens here.
             */
            private String createTime;
            private String coverImg;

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

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }
        }
    }
}
