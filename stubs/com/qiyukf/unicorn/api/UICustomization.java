package com.qiyukf.unicorn.api;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public class UICustomization {
    public String rightAvatar;
    public boolean titleCenter;
}
