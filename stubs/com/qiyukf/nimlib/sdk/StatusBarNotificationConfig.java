package com.qiyukf.nimlib.sdk;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public class StatusBarNotificationConfig {
}
