package com.dalsanor.withbiz.bean;

import java.io.Serializable;
import java.util.List;

/** The lower part of the discovery page: recommended tea products and tea teachers. */
public class DiscoveryHomeDataInfo implements Serializable {
    public List<Recommend> recommendTeaProducts;
    public List<Recommend> recommendTeaTeachers;

    public static class Recommend implements Serializable {
        public List<Detail> details;
    }

    public static class Detail implements Serializable {
        public String bizId;
        public String bizTitle;
        public String bizLabel;
        public String bizDesc;
        public AttachInfo surface;
    }
}
