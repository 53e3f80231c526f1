package com.igexin.sdk.message;

import java.io.Serializable;

/* Stand-in for the push SDK (not served): only the members the app calls; no push channel exists, so binds fail. */
public class GTPushMessage implements Serializable {
    private String appid, taskId, messageId, pkgName, clientId;

    public String getAppid() { return appid; }

    public void setAppid(String v) { appid = v; }

    public String getTaskId() { return taskId; }

    public void setTaskId(String v) { taskId = v; }

    public String getMessageId() { return messageId; }

    public void setMessageId(String v) { messageId = v; }

    public String getPkgName() { return pkgName; }

    public void setPkgName(String v) { pkgName = v; }

    public String getClientId() { return clientId; }

    public void setClientId(String v) { clientId = v; }
}
