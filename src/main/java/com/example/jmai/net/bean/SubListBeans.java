/*
 * Holds the user's subscriptions: state, a DataBean with the records list, and a RecordsBean per
 * subscription pairing each id with its display name, such as infoSort with infoSortName and
 * palteId with palteName. Every class implements Serializable, so a single RecordsBean can be put
 * into an Intent as an extra, and since every field is a primitive or a String, nothing more is
 * needed for that.
 */
package com.example.jmai.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's subscriptions (subscriptionList). A record travels in Intents as recordsBean
 * and record.
 */
public class SubListBeans implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; a record
     * serialized under one shape fails to read back after a field is added or removed.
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

    public static class DataBean implements Serializable {
        /**
         * There is no total field, so the only count here is records.size(), and a null records
         * list must be checked first.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {
            private int id;
            private int infoSort;
            private String infoSortName;
            /**
             * Each id is an int beside its name string; an unset id reads as 0, while its name
             * stays null.
             */
            private int palteId;
            private String palteName;
            private int areasId;
            private String areaName;
            /**
             * keyWord is free text and stays null when never set.
             */
            private String keyWord;
            /**
             * subscriptionState is an int that reads as 0 when unset; subscriptionTime beside it
             * stays unparsed text.
             */
            private int subscriptionState;
            private String subscriptionTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getInfoSort() {
                return infoSort;
            }

            public void setInfoSort(int infoSort) {
                this.infoSort = infoSort;
            }

            public String getInfoSortName() {
                return infoSortName;
            }

            public void setInfoSortName(String infoSortName) {
                this.infoSortName = infoSortName;
            }

            public int getPalteId() {
                return palteId;
            }

            public void setPalteId(int palteId) {
                this.palteId = palteId;
            }

            public String getPalteName() {
                return palteName;
            }

            public void setPalteName(String palteName) {
                this.palteName = palteName;
            }

            public int getAreasId() {
                return areasId;
            }

            public void setAreasId(int areasId) {
                this.areasId = areasId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getKeyWord() {
                return keyWord;
            }

            public void setKeyWord(String keyWord) {
                this.keyWord = keyWord;
            }

            public int getSubscriptionState() {
                return subscriptionState;
            }

            public void setSubscriptionState(int subscriptionState) {
                this.subscriptionState = subscriptionState;
            }

            public String getSubscriptionTime() {
                return subscriptionTime;
            }

            public void setSubscriptionTime(String subscriptionTime) {
                this.subscriptionTime = subscriptionTime;
            }
        }
    }
}
