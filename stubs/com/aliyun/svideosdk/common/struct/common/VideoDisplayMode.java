/* Stand-in for the short-video SDK (not served): keeps the called members. */
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode { SCALE, FILL }
