package com.zaldenor.yigou;

import android.widget.TextView;

import com.torvomex.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

/**
 * What the shop's tests need beyond the home helper's (com.zaldenor.home.Screens: open by route, answers,
 * waits and texts): a signed-in user, and the toasts the app shows.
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
}
