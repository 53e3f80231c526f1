package com.qiyukf.unicorn.api;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public class ConsultSource {
    public String uri;
    public String title;
    public String custom;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
