package com.example.jmai.beans;

import com.example.jmai.net.bean.QuotationDetailsBeans;

import java.util.List;

/**
 * A later page of a shop's quotes (getShopDetail, read when loading more). The quotes are read
 * from data.records, with the same fields as QuotationDetailsBeans' quiteInfo records.
 */
public class QuotationDetailsBeansMore {
    private DataBean data;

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
