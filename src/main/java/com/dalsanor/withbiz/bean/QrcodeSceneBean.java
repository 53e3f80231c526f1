package com.dalsanor.withbiz.bean;

import java.io.Serializable;

/** What a scanned code leads to: the business it names, or a page to open. */
public class QrcodeSceneBean implements Serializable {
    public int type;
    public String bizId;
    public String codeInfo;
    /** 1 or 2: how jumpPageUrl is opened. */
    public int jumpType;
    public String jumpPageUrl;
    public Integer applyScope;
}
