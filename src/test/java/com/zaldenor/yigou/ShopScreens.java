package com.zaldenor.yigou;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.testing.Routes;
import com.torvomex.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;

/** Test helper for the shop screens: open by route, sign in, wait, read the texts and toasts shown. */
final class ShopScreens {
    private ShopScreens() {
    }

    /** True once the shop's route table is in the build. */
    static boolean routed() {
        try {
            Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$dy_module_yigou");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens a screen by its ARouter path. While the route table is still left out of the build, it
     * starts the class that table names for the path, with the same extras.
     */
    static <T extends Activity> T open(String path, Class<T> cls, Bundle extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        Routes.init(app);
        signedInUserService();
        if (routed()) {
            ARouter.getInstance().build(path).with(extras).navigation();
            intent = Routes.nextStarted(app);
            if (!cls.getName().equals(intent.getComponent().getClassName())) {
                throw new AssertionError(path + " opened " + intent.getComponent());
            }
        } else {
            intent = new Intent(app, cls).putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * A screen that is in the build only once the feed part's classes it uses are (order and
     * after-sale details): its test is skipped until then.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends androidx.fragment.app.FragmentActivity> built(String name) {
        try {
            return (Class<? extends androidx.fragment.app.FragmentActivity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            org.junit.Assume.assumeTrue(name + " is not in the build yet", false);
            return null;
        }
    }

    /** The signed-in user's ids, as the account part's UserService gives them. */
    public static class SignedInUser implements com.sysavan.settingsmodule.api.service.UserService {
        @Override public String getUid(android.content.Context c) { return "u1"; }
        @Override public String getSid(android.content.Context c) { return "s1"; }
        @Override public String getUCid(android.content.Context c) { return "c1"; }
        @Override public void onRefreshUserInfo(android.content.Context c) { }
        @Override public void putUserIDs(android.content.Context c, String uid, String sid, String ucId) { }
        @Override public com.sysavan.settingsmodule.api.bean.UserInfo getUser(android.content.Context c) {
            return com.torvomex.utils.GsonUtils.fromJson(SPUtils.getString(c, "USERINFO", ""), com.sysavan.settingsmodule.api.bean.UserInfo.class);
        }
        @Override public void destoryWebView() { }
        @Override public void init(android.content.Context c) { }
    }

    /**
     * While the account part's route table is left out of the build, the shop's user-id look-ups
     * get the signed-in user from this test service under the same path.
     */
    @SuppressWarnings("unchecked")
    private static void signedInUserService() {
        try {
            Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$dy_module_mine_common");
            return;
        } catch (ClassNotFoundException absent) {
            // registered below
        }
        try {
            java.lang.reflect.Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            routes.setAccessible(true);
            ((java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta>) routes.get(null)).put(
                    "/dy_module_mine_common/UserService", com.alibaba.android.arouter.facade.model.RouteMeta.build(
                            com.alibaba.android.arouter.facade.enums.RouteType.PROVIDER, SignedInUser.class,
                            "/dy_module_mine_common/UserService", "dy_module_mine_common", null, -1, Integer.MIN_VALUE));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A signed-in user on a device with an id, as the app's start leaves them. */
    static void signIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "isLogin", true);
        SPUtils.putString(RuntimeEnvironment.getApplication(), com.torvomex.base.CommonConstants.ANDROID_DEVICEID, "device-1");
    }

    static MockResponse ok(String datas) {
        return new MockResponse().setBody("{\"succeed\":1,\"returnCode\":\"0\",\"datas\":" + datas + "}");
    }

    static MockResponse fail(String code, String msg) {
        return new MockResponse().setBody("{\"succeed\":0,\"returnCode\":\"" + code + "\",\"returnMsg\":\"" + msg + "\"}");
    }

    /** Runs the main looper until the condition holds; answers come on other threads. */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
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

    static boolean shows(Activity activity, String text) {
        ShadowLooper.idleMainLooper();
        return texts(activity.getWindow().getDecorView()).contains(text);
    }
}
