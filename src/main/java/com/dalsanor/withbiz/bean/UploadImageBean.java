package com.dalsanor.withbiz.bean;

import java.io.Serializable;

/** A picture chosen for upload: where it is, and the compressed copy that is sent. */
public class UploadImageBean implements Serializable {
    public String path;
    public String compressPath;

    public UploadImageBean() {
    }

    public UploadImageBean(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }
}
