/*
 * Serializable response holding a list of tea-house records and paging information. Each record
 * holds location, address, contact and region fields, a `surface` attachment and a list of further
 * attachments.
 */
package com.zaldenor.dyfindmodule.api.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeaCityBean implements Serializable {

    public List<HousesBean> result;
    public TeaCityBean.PagedBean4Find paged;

    /**
     * Being static, this record can be created and deserialized without an enclosing
     * `TeaCityBean`.
     */
    public static class HousesBean implements Serializable {
        public String id;
        public double lat;
        public double lon;
        public String name;
        public String shopAddress;
        public String shopNick;
        public String tel;
        /**
         * `dis` is a double beside `lat` and `lon`; nothing in this class sets or derives it.
         */
        public double dis;
        public int createTime;
        public int updateTime;
        public int type;
        public String area;
        public String areaName;
        public String cityName;
        public String townName;
        public String province;
        public String provinceName;
        public TeaCityBean.AttachInfo4Find surface;
        public ArrayList<TeaCityBean.AttachInfo4Find> attachs;
    }

    /**
     * As a non-static inner class, each instance holds a reference to an enclosing `TeaCityBean`.
     * It can only be created from one, and serializing it carries that outer object along.
     */
    public class PagedBean4Find implements Serializable {
        public int pageNum;
        public int totalPages;
        public int totalItems;
    }

    /**
     * Also a non-static inner class, so the same need for an enclosing `TeaCityBean` applies to
     * every `surface` and `attachs` entry.
     */
    public class AttachInfo4Find implements Serializable {
        public String id;
        public String url;
        public String thumb;
        public String large;

        @Override
        public String toString() {
            // Fields are printed in quotes even when they are null. For example, an unset `thumb`
            // appears as `thumb='null'`.
            return "AttachInfo4Find{" +
                    "id='" + id + '\'' +
                    ", url='" + url + '\'' +
                    ", thumb='" + thumb + '\'' +
                    ", large='" + large + '\'' +
                    '}';
        }
    }
}
