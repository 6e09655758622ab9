/*
 * Holds the upload answer: a numeric state, a message and the list of stored image URLs, read
 * through plain getters and setters with no checking or copying of the list.
 */
package com.example.jmai.net.bean;

import java.util.List;

/**
 * Answer of uploadImgs; data holds the URLs of the stored images.
 */
public class ImgBeans {
    private int state;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
