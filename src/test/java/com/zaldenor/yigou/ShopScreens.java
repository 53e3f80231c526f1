package com.zaldenor.yigou;

import android.os.Bundle;
import android.widget.TextView;

import com.torvomex.utils.SPUtils;
import com.zaldenor.home.Screens;

import okhttp3.mockwebserver.MockResponse;

import org.robolectric.RuntimeEnvironment;

/**
 * What the shop's tests need beyond the home helper's (com.zaldenor.home.Screens: open by route, answers,
 * waits and texts): a signed-in user, the toasts the app shows, screens' extras and answers several tests share.
 */
final class ShopScreens {
    private ShopScreens() {
    }

    /** A signed-in user on a device with an id, as the app's start leaves them. */
    static void signIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "isLogin", true);
        SPUtils.putString(RuntimeEnvironment.getApplication(), com.torvomex.base.CommonConstants.ANDROID_DEVICEID, "device-1");
    }

    /** The text of the latest toast; the app's toasts carry it in their own view. */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString()
                : String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Extras from key, value pairs: an Integer value is put as an int, any other as a String. */
    static Bundle extras(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Integer) {
                b.putInt((String) kv[i], (Integer) kv[i + 1]);
            } else {
                b.putString((String) kv[i], (String) kv[i + 1]);
            }
        }
        return b;
    }

    /** One goods item of a goods list answer (search, category). */
    static String goods(String id, String name) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"shopItemType\":1,\"finalPrice\":88}";
    }

    /** The pay page's data for the order (/PE0519). */
    static MockResponse beforePay(String price, String title) {
        return Screens.ok("{\"results\":{\"orderPrice\":" + price + ",\"orderNo\":\"N1\",\"orderTitle\":\"" + title + "\","
                + "\"orderInvalidTime\":1900000,\"sysTime\":1000000}}");
    }

    /** The pay channels (/PE0515): UnionPay alone, chosen by default. */
    static MockResponse payChannels() {
        return Screens.ok("{\"results\":[{\"payType\":3,\"isDefault\":true,\"productCode\":\"yl\"}]}");
    }

    /** Waits out the app's double-tap guard: its buttons take one tap each half second. */
    static void waitOutTapGuard() {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
