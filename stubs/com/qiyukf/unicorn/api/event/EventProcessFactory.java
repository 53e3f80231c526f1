package com.qiyukf.unicorn.api.event;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
