/*
 * Holds a flat list of areas, each with an areaId, a name and a parentId; the class has no level
 * field, so whether the list holds provinces or cities depends only on the request made.
 */
package com.example.jmai.net.bean;

import java.util.List;

/**
 * Areas (getAreasMap): provinces, or the cities of one province.
 */
public class SelectCityBeans {
    private int state;
    private String msg;
    /**
     * A null data list means nothing was set, while an empty list means no areas.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int areaId;
        private String areaName;
        /**
         * parentId reads as 0 when absent.
         */
        private int parentId;

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
    }
}
