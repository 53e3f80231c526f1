/*
 * Opens WXEntryActivity the way the app does, through its ARouter path with a SHARE_TITLE. It
 * takes the intent ARouter asked the application to start and builds the activity from that
 * intent. setUp resets ARouter for this test's application first. One test reads the share sheet's
 * WeChat label and then hands onReq a request whose extInfo names a route and its data, expecting
 * the screen to finish and that route to be started with the data as extras. The other expects a
 * successful share answer to finish the screen.
 */
package com.dorvevan.dayi.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.databinding.ShareDialogBinding;
import com.dorvevan.dayi.mainui.MainTabActivity;
import com.dorvevan.dayi.testing.Routes;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The WeChat entry screen: the share sheet it shows, and what WeChat hands it (a mini program's page path, a share's answer). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ZalteZa.DayiApplication.class)
public class WXEntryActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Must run before any navigation, since ARouter's statics would otherwise still belong to
        // an earlier test's application.
        Routes.init(app);
    }

    private WXEntryActivity open() {
        // navigation() without a context still reaches the shadow application's list of started
        // activities, where open() looks for the intent.
        ARouter.getInstance().build("/dy_module_app1/WXEntryActivity").withString("SHARE_TITLE", "t").navigation();
        Intent started = Routes.nextStarted(app);
        assertNotNull(started);
        // Building the activity from the routed intent gives it the SHARE_TITLE extra, as a real
        // start would.
        return Robolectric.buildActivity(WXEntryActivity.class, started).setup().get();
    }

    private static ShareDialogBinding binding(WXEntryActivity activity) throws Exception {
        // Reads the activity's private view binding by its field name, so renaming that field
        // breaks these tests.
        Field f = WXEntryActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        return (ShareDialogBinding) f.get(activity);
    }

    @Test
    public void pagePathFromWeChatOpensThatRouteWithItsData() throws Exception {
        WXEntryActivity activity = open();
        // The host's package manager has no WeChat app installed, so the sheet shows its
        // not-installed label.
        assertEquals("未安装", binding(activity).weixinText.getText().toString());

        WXAppExtendObject ext = new WXAppExtendObject();
        ext.extInfo = "{\"path\":\"/dy_module_main/MainTabPage\",\"data\":\"{\\\"authType\\\":0,\\\"from_where\\\":\\\"TabDiscover\\\"}\"}";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(ext);
        activity.onReq(req);

        assertTrue(activity.isFinishing());
        Intent next = Routes.nextStarted(app);
        // The path "/dy_module_main/MainTabPage" must resolve to MainTabActivity.
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TabDiscover", next.getStringExtra("from_where"));
        assertEquals("{\"authType\":0,\"from_where\":\"TabDiscover\"}", next.getStringExtra("data"));
    }

    @Test
    public void shareAnswerClosesTheSheet() {
        WXEntryActivity activity = open();
        BaseResp resp = new SendMessageToWX.Resp();
        // ERR_OK is the success code, so this is the answer to a completed share.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        activity.onResp(resp);
        assertTrue(activity.isFinishing());
    }
}
