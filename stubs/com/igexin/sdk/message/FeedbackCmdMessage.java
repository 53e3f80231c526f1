package com.igexin.sdk.message;

/* Stand-in for the push SDK (not served): only the members the app calls; no push channel exists, so binds fail. */
public class FeedbackCmdMessage extends GTCmdMessage {
    private String actionId, result;
    private long timeStamp;

    public String getActionId() { return actionId; }

    public void setActionId(String v) { actionId = v; }

    public String getResult() { return result; }

    public void setResult(String v) { result = v; }

    public long getTimeStamp() { return timeStamp; }

    public void setTimeStamp(long v) { timeStamp = v; }
}
