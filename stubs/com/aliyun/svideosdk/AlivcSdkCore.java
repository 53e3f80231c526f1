/* Stand-in for the short-video SDK (not served): keeps the called members; it reads, crops and grabs nothing, and reports each request as failed. */
package com.aliyun.svideosdk;

import android.content.Context;

public class AlivcSdkCore {
    public static void register(Context context) { }
}
