/*
 * Follows the manual path of the anti-fake query. The capture screen is built with the teapot
 * turn_page and starts the manual input screen, which must carry the same turn_page. An empty code
 * raises a toast and sends nothing. A typed code is sent to the verdict path on the rule's server,
 * and the started verdict screen shows the server's message.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.two_dimensional_code_test.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The anti-fake query: a code typed in (the scanner has no camera here) is checked by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class Activity_InputTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Test
	public void scannerOffersTheManualEntryWhichShowsTheServersVerdict() throws Exception {
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
				new Intent().putExtra("turn_page", Page.ZISHAHUCHAXUN)).setup().get();
		// The manual-entry control is found by position, as the second child of the root view
		// under the content frame. A layout change that moves it breaks this lookup.
		ViewGroup root = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
		root.getChildAt(1).performClick();
		Intent manual = shadowOf(capture).getNextStartedActivity();
		assertEquals(Activity_Input.class.getName(), manual.getComponent().getClassName());
		assertEquals(Page.ZISHAHUCHAXUN, manual.getSerializableExtra("turn_page"));
		Activity_Input input = Robolectric.buildActivity(Activity_Input.class, manual).setup().get();

		input.findViewById(R.id.bt_confirm).performClick();
		assertEquals("请输入防伪查询码", ShadowToast.getTextOfLatestToast());
		// The server has received no request, so the empty-code check runs before anything is
		// sent.
		assertEquals(0, s.server.getRequestCount());

		// The answer is set only now, after the empty tap, and only for the code typed next.
		s.answer("zishahu/istrue/A1B2C3", "{\"errorcode\":\"0\",\"message\":\"此紫砂壶为正品\"}");
		((EditText) input.findViewById(R.id.et_code)).setText("A1B2C3");
		input.findViewById(R.id.bt_confirm).performClick();
		// takeRequest waits up to ten seconds for the request. Its path is the typed code appended
		// to the teapot verdict prefix.
		assertEquals("/tae/1/classes/fangwei/zishahu/istrue/A1B2C3",
				s.server.takeRequest(10, TimeUnit.SECONDS).getPath());
		// started yields the verdict screen's intent. The queue is then empty, so the tap started
		// exactly one screen.
		Intent result = OlderScreens.started(input);
		assertEquals(Activity_Authenticity.class.getName(), result.getComponent().getClassName());
		assertNull(shadowOf(input).getNextStartedActivity());
		Activity_Authenticity verdict = Robolectric.buildActivity(Activity_Authenticity.class, result).setup().get();
		assertEquals("此紫砂壶为正品", ((TextView) verdict.findViewById(R.id.tv_result)).getText().toString());
	}
}
