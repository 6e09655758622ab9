package com.example.jmai.beans;

import com.example.jmai.net.bean.QuotationDetailsBeans;

import java.util.List;

/**
 * A later page of a shop's quotes (getShopDetail, read when loading more): its state and msg, and
 * the quotes read from data.records, with the same fields as QuotationDetailsBeans' quiteInfo
 * records.
 */
public class QuotationDetailsBeansMore {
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
        private List<QuotationDetailsBeans.DataBean.QuiteInfoBean.RecordsBean> records;

        public List<QuotationDetailsBeans.DataBean.QuiteInfoBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<QuotationDetailsBeans.DataBean.QuiteInfoBean.RecordsBean> records) {
            this.records = records;
        }
    }
}
