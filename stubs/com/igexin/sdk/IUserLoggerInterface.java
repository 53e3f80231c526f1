package com.igexin.sdk;

/* Stand-in for the push SDK (not served): only the members the app calls; no push channel exists, so binds fail. */
public interface IUserLoggerInterface {
    void log(String message);
}
