/*
 * Holds one captured HTTP exchange: status, duration, url, a nested request (method, endpoint and
 * JSON body) and a nested response (JSON body). It has setters only, so the values leave the
 * object through Gson serialising its private fields, with the field names as the JSON keys.
 */
package com.torvomex.debug;

import com.google.gson.JsonObject;

/**
 * One captured exchange as the debug page reads it (serialised with Gson).
 */
public class DebugJsonString {

    private int status;
    private double duration;
    private String url;
    private RequestBean request;
    private ResponseBean response;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequest(RequestBean request) {
        this.request = request;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public static class RequestBean {
        private String method;
        private String endpoint;
        /**
         * Kept as a Gson tree, so it serialises as nested JSON rather than as an escaped string.
         */
        private JsonObject body;

        public void setMethod(String method) {
            this.method = method;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public void setBody(JsonObject body) {
            this.body = body;
        }
    }

    public static class ResponseBean {
        private JsonObject body;

        public void setBody(JsonObject body) {
            this.body = body;
        }
    }
}
