package com.example.jmai.push;

/**
 * Extras of a push message. moduleSort picks the kind of post, sort what to open; content is
 * a link, a post id or a subscription id, as text.
 */
public class JpushBeans {
    private int sort;
    private int moduleSort;
    private String content;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getModuleSort() {
        return moduleSort;
    }

    public void setModuleSort(int moduleSort) {
        this.moduleSort = moduleSort;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
