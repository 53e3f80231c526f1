package com.dorvevan.dayi.modules.rizhi;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A diary, reached from the home tab's banner: its page shows the server's diary, and a like turns its button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class RiZhiScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	/** The diary the home tab's banner opens, as the server answers it. */
	static final String DIARY = "{\"errorcode\":\"0\",\"list\":[{\"blogid\":9444,\"blogtitle\":\"品茶日记\","
			+ "\"blogdetail\":\"<p>今日品岩茶</p>\",\"username\":\"日记作者\",\"userid\":55221,\"commentnum\":3,\"heartnum\":4,\"level\":\"LV5\"}]}";

	@Before
	public void setUp() throws Exception {
		s.answer("riZhiXiangQingServiceM/22345/9444", DIARY)
				.answer("riZhiZanByTypeM/22345/9444", "{\"errorcode\":\"0\"}");
	}

	@Test
	public void bannerOpensTheDiaryAndALikeTurnsItsButton() throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		ViewPager banner = (ViewPager) main.findViewById(R.id.viewpager);
		OlderScreens.find(banner, ImageView.class).performClick();
		RiZhiXiangQingActivity diary = (RiZhiXiangQingActivity) s.next(main, "日记作者");
		OlderScreens.shows(diary, "3评论");
		// A tap while another of the screen's requests is still out is ignored: tap until the like is sent.
		for (int i = 0; i < 50 && !OlderScreens.texts(diary.getWindow().getDecorView()).contains("已赞"); i++) {
			diary.findViewById(R.id.tv_dianzan).performClick();
			Thread.sleep(200);
			ShadowLooper.idleMainLooper();
		}
		OlderScreens.shows(diary, "已赞");
	}

	/** The diaries' square whose list the server refuses shows its empty text instead of loading for ever. */
	@Test
	public void aRefusedSquareShowsItsEmptyText() throws Exception {
		s.open(RiZhiActivity.class, null, "暂无日志广场信息");
	}
}
