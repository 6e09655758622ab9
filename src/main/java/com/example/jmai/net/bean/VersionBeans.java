/*
 * Holds a version answer: an int state and a DataBean that pairs an AndroidVersionBean with a
 * download URL kept beside it, not inside it. Unlike the user and detail beans, none of these
 * classes is Serializable.
 */
package com.example.jmai.net.bean;

/**
 * Answer of getVersion: android_version.value1 is the version name, value2 the notes.
 */
public class VersionBeans {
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
        /**
         * Reading the version name takes getData().getAndroid_version().getValue1(), and each
         * object in that chain stays null until its setter runs.
         */
        private AndroidVersionBean android_version;
        /**
         * Kept as text; it is not parsed or checked here.
         */
        private String android_download_url;

        public AndroidVersionBean getAndroid_version() {
            return android_version;
        }

        public void setAndroid_version(AndroidVersionBean android_version) {
            this.android_version = android_version;
        }

        public String getAndroid_download_url() {
            return android_download_url;
        }

        public void setAndroid_download_url(String android_download_url) {
            this.android_download_url = android_download_url;
        }

        public static class AndroidVersionBean {
            private String value1;
            private String value2;

            public String getValue1() {
                return value1;
            }

            public void setValue1(String value1) {
                this.value1 = value1;
            }

            public String getValue2() {
                return value2;
            }

            public void setValue2(String value2) {
                this.value2 = value2;
            }
        }
    }
}
