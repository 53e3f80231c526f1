/*
 * Opens the profile from the personal centre tab, then taps its birthday, residence, gender and
 * tea-type rows one after another. Each editor is expected to show the visibility label 仅好友, set
 * by the selectInfoJson answer for every field. The birthday check also reads the date picker to
 * confirm that the stored birth date reached it.
 */
package com.dorvevan.dayi.modules.gerenzhongxin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.DatePicker;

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

/** The profile's birthday, residence, gender and tea-type editors, opened from the profile's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class GeRenZiLiaoEditorsTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// Unlike PersonalScreens.PERMISSIONS, this visibility map includes gender, and the gender
		// editor below is expected to show 仅好友 from it.
		s.answer("myCenterAdd/getMyInfo", "{\"errorcode\":\"0\",\"username\":\"茶友甲\",\"level\":\"LV3\"}")
				.answer("myCenter/myInfo", "{\"errorcode\":\"0\",\"list\":[{\"map\":{\"userid\":22345,\"username\":\"茶友甲\","
						+ "\"realname\":\"张三丰\",\"sex\":1,\"birthyear\":1990,\"birthmonth\":5,\"birthday\":6,\"address\":\"福建-福州-鼓楼\",\n"
						+ "\"teaidentity\":[\"茶农\"],\"activity\":[\"品茶会\"],\"teaHobby\":[\"普洱\"]}}]}")
				.answer("selectInfoJson", "{\"errorcode\":\"0\",\"list\":{\"realname\":1,\"qq\":1,\"gender\":1,\"birthday\":1,\"residecity\":1,\"field1\":1,"
						+ "\"field2\":1,\"field3\":1,\"field4\":1,\"field5\":1,\"field6\":1,\"field7\":1,\"field8\":1}}");
	}

	@Test
	public void editorsShowTheProfileAndItsVisibility() throws Exception {
		MainActivity main = PersonalScreens.myPage(s);
		main.findViewById(R.id.iv_gerenziliao_gerenzhongxin).performClick();
		Activity profile = s.next(main, "张三丰");

		profile.findViewById(R.id.rl_birthday).performClick();
		// s.next returns the birthday editor, and the picker is read from that editor.
		DatePicker picker = (DatePicker) s.next(profile, "仅好友").findViewById(R.id.datepicker);
		// DatePicker months are zero-based, so birthmonth 5 in the answer reads back as getMonth
		// 4: the stored 1990, 5, 6 becomes 1990-4-6.
		assertEquals("1990-4-6", picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDayOfMonth());

		profile.findViewById(R.id.rl_juzhudi_gerenziliao).performClick();
		// The residence editor must show both the stored address and the visibility label.
		OlderScreens.shows(s.next(profile, "福建-福州-鼓楼"), "仅好友");

		profile.findViewById(R.id.rl_gender).performClick();
		s.next(profile, "仅好友");

		profile.findViewById(R.id.rl_yinchapianhao_gerenziliao).performClick();
		s.next(profile, "仅好友");
	}
}
