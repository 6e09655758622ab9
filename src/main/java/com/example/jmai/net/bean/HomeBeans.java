/*
 * Holds the home screen reply: a status code and a DataBean that groups several independent parts,
 * each null until set. The banner and webNews lists, the area ids, three loose strings and three
 * wrappers of recent posts sit side by side. Each wrapper holds only a records list and no total,
 * unlike the paged list beans. None of these classes is Serializable, so the feed cannot be put
 * into a Bundle whole.
 */
package com.example.jmai.net.bean;

import java.util.List;

/**
 * Home feed (getAppHome): banner image URLs, news (value1 text, value2 link), the area of
 * the site name and the newest auction, company and industry trade posts.
 */
public class HomeBeans {
    /**
     * A primitive int, so it reads 0 until set, which is the same as a real status of 0.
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

    /**
     * Any part of the feed can be null. A caller must check each part before use instead of
     * assuming the whole feed arrived.
     */
    public static class DataBean {
        /**
         * Plain strings, one per banner entry. No image type or size is kept, and the list is null
         * until set.
         */
        private List<String> banner;
        /**
         * Null until set; each entry is a WebNewsBean holding two strings.
         */
        private List<WebNewsBean> webNews;
        private AreaBean area;
        /**
         * android_version, android_download and readme are stored as raw text, with no parsing or
         * comparison here.
         */
        private String android_version;
        private String android_download;
        private String readme;
        /**
         * The three post wrappers below differ only in their row type, and each returns its
         * records list as given.
         */
        private AnctionInfoBean anctionInfo;
        private CompanyInfoBean companyInfo;
        /**
         * This third group of posts uses a different set of row fields from the other two; see
         * RecordsBeanXX.
         */
        private IndustryTradeInfoBean industryTradeInfo;

        public List<String> getBanner() {
            return banner;
        }

        public void setBanner(List<String> banner) {
            this.banner = banner;
        }

        public List<WebNewsBean> getWebNews() {
            return webNews;
        }

        public void setWebNews(List<WebNewsBean> webNews) {
            this.webNews = webNews;
        }

        public AreaBean getArea() {
            return area;
        }

        public void setArea(AreaBean area) {
            this.area = area;
        }

        public String getAndroid_version() {
            return android_version;
        }

        public void setAndroid_version(String android_version) {
            this.android_version = android_version;
        }

        public String getAndroid_download() {
            return android_download;
        }

        public void setAndroid_download(String android_download) {
            this.android_download = android_download;
        }

        public String getReadme() {
            return readme;
        }

        public void setReadme(String readme) {
            this.readme = readme;
        }

        public AnctionInfoBean getAnctionInfo() {
            return anctionInfo;
        }

        public void setAnctionInfo(AnctionInfoBean anctionInfo) {
            this.anctionInfo = anctionInfo;
        }

        public CompanyInfoBean getCompanyInfo() {
            return companyInfo;
        }

        public void setCompanyInfo(CompanyInfoBean companyInfo) {
            this.companyInfo = companyInfo;
        }

        public IndustryTradeInfoBean getIndustryTradeInfo() {
            return industryTradeInfo;
        }

        public void setIndustryTradeInfo(IndustryTradeInfoBean industryTradeInfo) {
            this.industryTradeInfo = industryTradeInfo;
        }

        /**
         * Both values are plain strings, and neither is checked or parsed here.
         */
        public static class WebNewsBean {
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

        /**
         * Holds only two ints, areaId and parentId, so a missing value reads 0. There is no name
         * field in this class.
         */
        public static class AreaBean {
            private int areaId;
            private int parentId;

            public int getAreaId() {
                return areaId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Wraps only a records list. With no total, the caller cannot tell how many posts exist
         * beyond those returned.
         */
        public static class AnctionInfoBean {
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * Has the same fields as the list beans' rows but is a separate class. These rows
             * cannot be passed to code typed for AuctionListBeans rows without copying.
             */
            public static class RecordsBean {
                private int id;
                private String title;
                private String createTime;
                /**
                 * endTime is text, and nothing here checks whether that time has passed.
                 */
                private String endTime;
                private String areaName;
                private String industryName;
                /**
                 * Text, not parsed into a number.
                 */
                private String startPrice;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public String getIndustryName() {
                    return industryName;
                }

                public void setIndustryName(String industryName) {
                    this.industryName = industryName;
                }

                public String getStartPrice() {
                    return startPrice;
                }

                public void setStartPrice(String startPrice) {
                    this.startPrice = startPrice;
                }
            }
        }

        /**
         * Has the same shape as AnctionInfoBean but is typed with RecordsBeanX, so the two lists
         * are not interchangeable.
         */
        public static class CompanyInfoBean {
            private List<RecordsBeanX> records;

            public List<RecordsBeanX> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBeanX> records) {
                this.records = records;
            }

            /**
             * Matches AnctionInfoBean.RecordsBean field for field, but changing one class does not
             * change the other.
             */
            public static class RecordsBeanX {
                private int id;
                private String title;
                private String createTime;
                private String endTime;
                private String areaName;
                private String industryName;
                private String startPrice;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public String getIndustryName() {
                    return industryName;
                }

                public void setIndustryName(String industryName) {
                    this.industryName = industryName;
                }

                public String getStartPrice() {
                    return startPrice;
                }

                public void setStartPrice(String startPrice) {
                    this.startPrice = startPrice;
                }
            }
        }

        /**
         * Its rows differ from those of the other two wrappers: they have no end time, industry or
         * price, but they do have a cover image.
         */
        public static class IndustryTradeInfoBean {
            private List<RecordsBeanXX> records;

            public List<RecordsBeanXX> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBeanXX> records) {
                this.records = records;
            }

            /**
             * Has fewer fields than the other two row types, so code that reads startPrice or
             * endTime cannot take these rows.
             */
            public static class RecordsBeanXX {
                private int id;
                private String title;
                private String areaName;
                /**
                 * createTime is a plain string, and no format is enforced on it.
                 */
                private String createTime;
                /**
                 * A single string, left null for a row that has no cover image.
                 */
                private String coverImg;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getCoverImg() {
                    return coverImg;
                }

                public void setCoverImg(String coverImg) {
                    this.coverImg = coverImg;
                }
            }
        }
    }
}
