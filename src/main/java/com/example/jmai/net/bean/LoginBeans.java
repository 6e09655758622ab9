package com.example.jmai.net.bean;

/**
 * Answer of sendMsg; data is the session id that login sends back.
 */
public class LoginBeans {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
