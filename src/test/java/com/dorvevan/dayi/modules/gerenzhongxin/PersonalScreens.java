package com.dorvevan.dayi.modules.gerenzhongxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;

import org.robolectric.shadows.ShadowLooper;

/** What the tests of the personal centre, friends, messages and sign-up screens share: answers and steps. */
public final class PersonalScreens {
	private PersonalScreens() {
	}

	/** Which profile items the user shows: all to friends only. */
	public static final String PERMISSIONS = "{\"errorcode\":\"0\",\"list\":{\"realname\":1,\"qq\":1,\"birthday\":1,\"residecity\":1,\"field1\":1,"
			+ "\"field2\":1,\"field3\":1,\"field4\":1,\"field5\":1,\"field6\":1,\"field7\":1,\"field8\":1}}";
	/** The user's records: one watched video. */
	public static final String VIDEOS = "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"title\":\"茶艺视频课\",\"score\":5,\"time\":1400000000000}]}";
	/** The user's activities: one charity tea meeting. */
	public static final String DONATIONS = "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"id\":2,\"title\":\"山区助学品茶会\",\"status\":\"进行中\"}]}";
	/** The user's circles: one joined. */
	public static final String CIRCLES = "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"groupid\":4,\"groupname\":\"红茶圈\",\"groupnum\":9,\"topicnum\":2}]}";
	/** The circle activities the user joined. */
	public static final String ACTIVITIES = "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"tid\":5,\"subject\":\"斗茶大赛\",\"place\":\"福州\"}]}";
	/** The user's posts in circles. */
	public static final String POSTS = "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"tid\":6,\"pid\":7,\"subject\":\"我的新帖\"}]}";
	/** The user's coupons: one unused. */
	public static final String COUPONS = "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"id\":8,\"name\":\"十元茶券\",\"shopname\":\"老街茶庄\",\"enddate\":\"2030-01-01\"}]}";
	/** The friends list: 老李 under L. */
	public static final String FRIENDS = "{\"errorcode\":\"0\",\"list\":{\"L\":[{\"uid\":5,\"username\":\"老李\",\"pinyin\":\"L\"}]}}";
	/** The contacts a private message goes to: 老王 under W. */
	public static final String CONTACTS = "{\"errorcode\":\"0\",\"list\":{\"W\":[{\"uid\":6,\"username\":\"老王\",\"pinyin\":\"W\"}]}}";
	/** 老李's first page of dynamics. */
	public static final String LI_DYNAMICS = "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[{\"newsId\":1,\"userid\":5,\"username\":\"老李\","
			+ "\"message\":\"今天喝普洱\",\"forwardnews\":[]}]}";
	/** 老李's first page of diaries. */
	public static final String LI_DIARIES = "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[{\"blogid\":8,\"userid\":\"5\","
			+ "\"username\":\"老李\",\"blogtitle\":\"访茶记\",\"blogdetail\":\"武夷山三日\",\"imglist\":[]}]}";

	/** The answers signing up takes: the provinces (福建, with no cities below), the phone check and the texted code 1234. */
	public static OlderScreens signUpAnswers(OlderScreens s) {
		return s.answer("getArea/13", "{\"errorcode\":\"0\",\"list\":{}}")
				.answer("getArea/0", "{\"errorcode\":\"0\",\"list\":{\"F\":[{\"id\":13,\"name\":\"福建\",\"pinyin\":\"fujian\"}]}}")
				.answer("yanzheng", "{\"errorcode\":\"0\"}")
				.answer("getauthcode/13900000000", "{\"errorcode\":\"0\",\"authcode\":\"1234\",\"tel\":\"13900000000\"}");
	}

	/** The main screen on its personal centre tab, showing the user 茶友甲. */
	public static MainActivity myPage(OlderScreens s) throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		main.findViewById(R.id.rb_wode).performClick();
		OlderScreens.shows(main, "茶友甲");
		return main;
	}

	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Taps the first entry of the first group of the expandable list {@code listId}. */
	public static void tapFirstChild(Activity a, int listId) {
		ExpandableListView list = (ExpandableListView) a.findViewById(listId);
		int pos = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
	}

	/** Waits up to 10 s until the screen no longer shows {@code text}. */
	public static void gone(Activity a, String text) throws Exception {
		for (int i = 0; i < 500 && OlderScreens.texts(a.getWindow().getDecorView()).contains(text); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		String shown = OlderScreens.texts(a.getWindow().getDecorView());
		assertFalse(shown, shown.contains(text));
	}

	/** Waits up to 10 s until the screen set its result to OK. */
	public static void resultOk(Activity a) throws Exception {
		for (int i = 0; i < 500 && shadowOf(a).getResultCode() != Activity.RESULT_OK; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	/** Waits up to 10 s until the answer checked {@code box}. */
	public static void checked(CheckedTextView box) throws Exception {
		for (int i = 0; i < 500 && !box.isChecked(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(box.isChecked());
	}
}
