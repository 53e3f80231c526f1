/*
 * Drives the charity screens of XianAiXinActivity2 under Robolectric, against JSON answers
 * registered on the OlderScreens rule's server. setUp answers each path the screens request and
 * then opens the activity. Each test clicks through from there and checks the texts the next
 * screen shows. The donation test builds its own activity through a controller so that it can
 * rebuild it.
 */
package com.dorvevan.dayi.modules.xianaixin;

import static com.dorvevan.dayi.modules.weibo.PostingScreens.clickFirst;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.QuanZiFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Offering love: charity events and their page, and the volunteers' circles (the circle screens) with a circle's topics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class XianAiXinScreensTest {
	/**
	 * Being a JUnit rule on a per-test instance, a fresh OlderScreens wraps each test and owns the
	 * fake server and screen helpers.
	 */
	@Rule
	public final OlderScreens s = new OlderScreens();
	private XianAiXinActivity2 love;

	@Before
	public void setUp() throws Exception {
		// Answers are keyed by request path. The event list and the detail share activity id 41,
		// so tapping the listed event leads to the publicWelfareDetail/41 request.
		s.answer("offerlove/publicWelfare/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"activityid\":41,"
				+ "\"activityname\":\"春季植树\",\"starttime\":\"3-12\",\"endtime\":\"3-13\"}]}")
				.answer("publicWelfareDetail/41", "{\"errorcode\":\"0\",\"list\":[{\"activityid\":41,\"state\":1,\"catid\":2,"
						+ "\"activityname\":\"春季植树\",\"initiate\":\"爱心社\",\"address\":\"西湖公园\",\"commentCount\":0}]}")
				.answer("yiYouTongChengHuiLieBiao/22345/1/2/0", "{\"errorcode\":\"0\",\"pagenum\":1,\"count\":1,\"result\":[{\"fid\":51,"
						+ "\"name\":\"茶乡义工队\",\"membernum\":9,\"threads\":1}]}")
				.answer("quanZiGuanLi/51/22345", "{\"errorcode\":\"0\",\"result\":[{\"fid\":51,\"name\":\"茶乡义工队\","
						+ "\"foundername\":\"老王\",\"membernum\":9,\"threads\":1,\"inCircle\":1}]}")
				.answer("jinRiHuaTiLieBiao/51/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"result\":[{\"tid\":7,\"subject\":\"周末去茶园\","
						+ "\"author\":\"老王\",\"replies\":2}]}");
		love = s.open(XianAiXinActivity2.class, null, "春季植树");
	}

	@Test
	public void anEventOpensItsPage() throws Exception {
		// The pager's list holds the single event 41 answered above, so its first row is that
		// event.
		clickFirst(OlderScreens.find(love.findViewById(R.id.viewpager), ListView.class));
		Activity page = s.next(love, "爱心社发起");
		OlderScreens.shows(page, "进行中");
		OlderScreens.shows(page, "西湖公园");
	}

	@Test
	public void aVolunteerCircleOpensWithItsTopics() throws Exception {
		((ViewPager) love.findViewById(R.id.viewpager)).setCurrentItem(2);
		// Setting the item only schedules the page change. Idling the main looper lets the third
		// page's fragment build and show the answered circle.
		ShadowLooper.idleMainLooper();
		OlderScreens.shows(love, "茶乡义工队");
		// The circle list sits in QuanZiFragment's own view, so it is looked up through the
		// fragment manager. If several fragments match, the last one wins.
		ListView list = null;
		for (Fragment f : love.getSupportFragmentManager().getFragments())
			if (f instanceof QuanZiFragment) list = OlderScreens.find(f.getView(), ListView.class);
		clickFirst(list);
		Activity circle = s.next(love, "圈主：老王");
		OlderScreens.shows(circle, "周末去茶园");
		OlderScreens.shows(circle, "加入");
	}

	@Test
	public void theDonationPageWithItsImagesSurvivesTurningTheDevice() throws Exception {
		// The answer is registered inside this test, so only this test gets the donation answer,
		// with its one image url.
		s.answer("charityMoney/22345", "{\"errorcode\":\"0\",\"list\":[{\"foundationname\":\"助学基金\",\"detail\":\"资助山区学生\","
				+ "\"totalcredits\":900,\"uidcredits\":50,\"list\":[{\"imageurl\":\"http://localhost/a.jpg\"}]}]}");
		// The activity is built through a controller rather than s.open so that the test can call
		// recreate on it.
		ActivityController<XianAiXinActivity2> c = Robolectric.buildActivity(XianAiXinActivity2.class).setup();
		OlderScreens.shows(c.get(), "助学基金");
		// recreate destroys and rebuilds the activity as a configuration change does. c.get() then
		// returns the new instance, which must show the foundation name again.
		c.recreate();
		OlderScreens.shows(c.get(), "助学基金");
	}
}
