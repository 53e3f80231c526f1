package com.igexin.sdk.message;

/* Stand-in for the push SDK (not served): only the members the app calls; no push channel exists, so binds fail. */
public class SetTagCmdMessage extends GTCmdMessage {
    private String sn, code;

    public String getSn() { return sn; }

    public void setSn(String v) { sn = v; }

    public String getCode() { return code; }

    public void setCode(String v) { code = v; }
}
