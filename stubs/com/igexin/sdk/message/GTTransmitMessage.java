package com.igexin.sdk.message;

/* Stand-in for the push SDK (not served): only the members the app calls; no push channel exists, so binds fail. */
public class GTTransmitMessage extends GTPushMessage {
    private byte[] payload;

    public byte[] getPayload() { return payload; }

    public void setPayload(byte[] v) { payload = v; }
}
