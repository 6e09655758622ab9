package com.example.jmai.net.bean;

/**
 * Plain answer with a text data field (collect, subscriptions, uploads, createShop: the
 * new shop id).
 */
public class DataBeans {
    private int state;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
