package com.zaldenor.dy_module_teamoments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.bean.SearchTopicBean;
import com.zaldenor.dy_module_teamoments.activity.PublishActivity;
import com.zaldenor.home.Screens;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Test helper for the feed's screens: a feed as the server lists it, the publish page, and the texts, rows, toasts and dialogs shown. */
final class FeedScreens {
    private FeedScreens() {
    }

    /** A list entry of type 1 (a feed) by user "u" + id. */
    static String feed(String id, String content, String user) {
        return "{\"type\":1,\"feedDto\":{\"id\":\"" + id + "\",\"content\":\"" + content + "\",\"mediasType\":1,\"publishTime\":1000,"
                + "\"userDto\":{\"userId\":\"u" + id + "\",\"userName\":\"" + user + "\"}}}";
    }

    /** Extras of string values, given as key, value, key, value... */
    static Bundle extras(String... keysAndValues) {
        Bundle extras = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) extras.putString(keysAndValues[i], keysAndValues[i + 1]);
        return extras;
    }

    /** The publish page as a topic's page opens it, for topic t1 "春茶时节". */
    static PublishActivity openFromTopic() {
        SearchTopicBean topic = new SearchTopicBean("春茶时节");
        topic.setId("t1");
        topic.setCanEdit(false);
        Bundle extras = new Bundle();
        extras.putSerializable("key_from_topic", topic);
        extras.putInt("fromWhere", 3);
        return Screens.open("/dy_module_tea_moments/PublishActivity", PublishActivity.class, extras);
    }

    /** The upload token: the storage is this server. Already expired, so the storage client asks for it again on each upload. */
    static MockResponse token(MockWebServer server) {
        return Screens.ok("{\"result\":{\"accessKeyId\":\"ak\",\"accessKeySecret\":\"sk\",\"securityToken\":\"st\",\"expiration\":\"2000-01-01T00:00:00Z\","
                + "\"oss\":{\"bucketName\":\"feed-bucket\",\"cateId\":\"1\",\"workflowId\":\"w1\",\"endpoint\":\"http://127.0.0.1:" + server.getPort() + "\"}}}");
    }

    /** Whether text is part of the visible texts. */
    static boolean showsPart(Activity activity, String text) {
        ShadowLooper.idleMainLooper();
        return String.join("|", Screens.texts(activity.getWindow().getDecorView())).contains(text);
    }

    /** The row (the list's direct child) that shows text. */
    static View row(View root, String text) {
        for (TextView t : textViews(root)) {
            if (text.contentEquals(t.getText())) {
                View v = t;
                while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
                return v;
            }
        }
        throw new AssertionError(text + " not shown");
    }

    private static List<TextView> textViews(View root) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(textViews(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The latest toast's text ("" before any). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join("|", Screens.texts(t.getView()));
    }

    /** The showing latest dialog's texts ("" when none shows). */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : String.join("|", Screens.texts(d.getWindow().getDecorView()));
    }
}
