package com.qiyukf.unicorn.api;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
