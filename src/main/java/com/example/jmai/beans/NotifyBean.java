package com.example.jmai.beans;

/**
 * Holder for one notification: its time and its text, both set by the constructor.
 */
public class NotifyBean {
    private String notifyTime;
    private String notifyContent;

    public NotifyBean(String notifyTime, String notifyContent) {
        this.notifyTime = notifyTime;
        this.notifyContent = notifyContent;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    public String getNotifyContent() {
        return notifyContent;
    }
}
