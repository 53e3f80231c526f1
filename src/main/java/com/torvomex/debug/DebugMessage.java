/*
 * Serializable record of one captured HTTP exchange, passed between the log screens as an Intent
 * extra.
 */
package com.torvomex.debug;

import java.io.Serializable;

public class DebugMessage implements Serializable {

    public long  startTime;

    public int messageCode;

    public String headers;

    public String requestBody;

    public String requestType;

    public String responseBody;

    public String requestUrl;

    public double elapsedTime;

}
