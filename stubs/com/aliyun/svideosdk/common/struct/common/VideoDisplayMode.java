/* Stand-in for the short-video SDK (not served): keeps the called members; it reads, crops and grabs nothing, and reports each request as failed. */
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode { SCALE, FILL }
