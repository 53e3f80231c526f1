package com.igexin.sdk.message;

/* Stand-in for the push SDK (not served): only the members the app calls; no push channel exists, so binds fail. */
public class GTCmdMessage extends GTPushMessage {
    private int action;

    public int getAction() { return action; }

    public void setAction(int v) { action = v; }
}
