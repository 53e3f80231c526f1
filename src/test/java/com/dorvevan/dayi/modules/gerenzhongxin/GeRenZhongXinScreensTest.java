/*
 * Drives the main screen's personal centre tab through the OlderScreens rule. setUp registers one
 * canned server answer per path fragment. click opens the tab through PersonalScreens.myPage and
 * taps one of its controls. Each test then passes the activity to s.next with a text that the next
 * screen must show. The profile test goes one level deeper: it taps each profile row in turn and
 * checks the screen that row opens.
 */
package com.dorvevan.dayi.modules.gerenzhongxin;

import android.app.Activity;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao.GeRenZiLiaoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The personal centre tab and the screens its buttons open, each showing the server's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class GeRenZhongXinScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();
	/**
	 * Profile answer used by the avatar test. Its username, realname, qq, weibo, weixin and hobby
	 * values are the texts the row screens are expected to show, and each list field holds one
	 * entry.
	 */
	private static final String PROFILE = "{\"errorcode\":\"0\",\"list\":[{\"map\":{\"userid\":22345,\"username\":\"茶友甲\","
			+ "\"realname\":\"张三丰\",\"qq\":\"10086\",\"weibo\":\"wb_chayou\",\"weixin\":\"wx_chayou\",\"teayear\":\"五年\","
			+ "\"hobby\":\"读书\",\"sex\":1,\"birthyear\":1990,\"birthmonth\":5,\"birthday\":6,\"address\":\"福建-福州-鼓楼 \","
			+ "\"cellphone\":\"13800000000\",\"teaidentity\":[\"茶农\"],\"activity\":[\"品茶会\"],\"teaHobby\":[\"普洱\"]}}]}";

	@Before
	public void setUp() throws Exception {
		// Calls chain because answer returns the rule. The myInfo and selectInfoJson answers feed
		// the profile screen; DongTai, selectMyAlbum and myCollectionList feed the dynamics,
		// photos and collections screens the tests open.
		s.answer("myCenterAdd/getMyInfo", "{\"errorcode\":\"0\",\"username\":\"茶友甲\",\"level\":\"LV3\",\"gznum\":7,\"dtnum\":1,\"news\":1,\"album\":1}")
				.answer("myCenter/myInfo", PROFILE)
				.answer("selectInfoJson", PersonalScreens.PERMISSIONS)
				.answer("myCenter/DongTai", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[{\"newsId\":1,\"userid\":22345,\"username\":\"茶友甲\",\"message\":\"新茶到了\",\"forwardnews\":[]}]}")
				.answer("selectMyAlbum", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[{\"photoAlbumName\":\"春茶相册\",\"photoAlbumid\":3,\"picnum\":2}]}")
				.answer("myCollectionList", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[{\"collectionid\":1,\"newsId\":9,\"type\":1,\"username\":\"老李\",\"detail\":\"收藏的茶文\"}]}");
	}

	/**
	 * Returns the main activity rather than the screen the click starts, since s.next is given the
	 * activity the tap was made on.
	 */
	private Activity click(int id) throws Exception {
		MainActivity main = PersonalScreens.myPage(s);
		View(main, id).performClick();
		return main;
	}

	/**
	 * For the four listed ids the view itself takes the tap. For any other id the tap goes to the
	 * view's parent, the layout that holds the text view.
	 */
	private static android.view.View View(Activity a, int id) {
		android.view.View v = a.findViewById(id);
		return id == R.id.btDongtai || id == R.id.btNews || id == R.id.btPhotos || id == R.id.iv_gerenziliao_gerenzhongxin
				? v : (android.view.View) v.getParent();
	}

	@Test
	public void dynamicsShowTheUsersPosts() throws Exception {
		s.next(click(R.id.btDongtai), "新茶到了");
	}

	@Test
	public void photosShowTheAlbums() throws Exception {
		s.next(click(R.id.btPhotos), "春茶相册");
	}

	@Test
	public void collectionsShowTheCollectedItems() throws Exception {
		s.next(click(R.id.tv_wodeshoucang), "收藏的茶文");
	}

	@Test
	public void profileAndItsEditorsShowTheProfile() throws Exception {
		// The cast also checks that the avatar tap started the profile activity itself, not only
		// some screen showing the real name 张三丰.
		GeRenZiLiaoActivity profile = (GeRenZiLiaoActivity) s.next(click(R.id.iv_gerenziliao_gerenzhongxin), "张三丰");
		// rows and shown are paired by index, so both arrays must keep the same length and order.
		int[] rows = {R.id.rl_username, R.id.rl_realname, R.id.rl_qq_gerenziliao, R.id.rl_weibo, R.id.rl_weixinhao_gerenziliao,
				R.id.rl_chaling_gerenziliao, R.id.rl_hobby, R.id.rl_chayoushenfen_gerenziliao, R.id.rl_activity};
		// the option screens show the item's visibility, which the permission answer sets to friends only
		String[] shown = {"茶友甲", "张三丰", "10086", "wb_chayou", "wx_chayou", "仅好友", "读书", "仅好友", "仅好友"};
		for (int i = 0; i < rows.length; i++) {
			// Every row is tapped on the same profile activity. Each round checks the screen that
			// tap started for the text at the same index.
			profile.findViewById(rows[i]).performClick();
			s.next(profile, shown[i]);
		}
	}
}
