/* Stand-in for the short-video SDK (not served): keeps the called members. */
package com.aliyun.svideosdk;

import android.content.Context;

public class AlivcSdkCore {
    public static void register(Context context) { }
}
