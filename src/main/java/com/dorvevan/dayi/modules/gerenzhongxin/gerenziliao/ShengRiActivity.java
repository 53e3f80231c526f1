/*
 * Edits the user's birthday and who may see it. onCreate starts the visibility fetch, then seeds
 * the date picker from the GeRenXinXiList passed as "data", using today's date for any part stored
 * as zero. Picker changes update birthyear, birthmonth and birthday, and confirm sends those with
 * profile. On errorcode "0" the sent date is copied into the list, which is returned with
 * RESULT_OK before the screen closes.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.enumclass.Type;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXiList;
import com.dorvevan.dayi.bean.entity.wode.QuanXianInfo;
import com.dorvevan.dayi.bean.entity.wode.ShengRi;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.Calendar;
import java.util.Locale;

import org.apache.http.Header;

public class ShengRiActivity extends DaYiActivity implements View.OnClickListener, DatePicker.OnDateChangedListener {
    private ImageView iv_return;
    private TextView tv_confirm, tv_profile;
    private DatePicker picker;
    private Calendar cal;
    /**
     * Confirm sends this date, and the picker changes it only through onDateChanged.
     */
    private int birthyear, birthmonth, birthday;
    //接口
    private WoDe woDe;
    //接口参数
    private Profile profile = Profile.Public;
    //用户是否已在菜单中选择
    private boolean profileChosen;
    //接口集和
    private GeRenXinXiList geRenXinXiList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        woDe = new WoDeImpl(this);
        setContentView(R.layout.activity_gerenzhongxin_gerenziliao_birthday);
        iv_return = findViewById(R.id.iv_return);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_profile = findViewById(R.id.tv_profile);
        picker = findViewById(R.id.datepicker);
        iv_return.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_profile.setOnClickListener(this);
        // The handler may call loadProfile twice, once from cache and once from the network.
        // Neither call overwrites a menu choice the user has already made.
        woDe.getUserQuanXian(User.getInstance().getUserId(this), new QuanXianHandler(this) {
            @Override
            public void loadProfile(QuanXianInfo quanXianInfo) {
                if (profileChosen) {
                    return;
                }
                profile = Profile.parse(quanXianInfo.birthday);
                tv_profile.setText(profile.name);
            }
        });
        // The caller must put a GeRenXinXiList under "data", because the lines below read its
        // fields without a null check.
        geRenXinXiList = getIntent().getParcelableExtra("data");
        cal = Calendar.getInstance(Locale.getDefault());
        // Each part falls back on its own: stored 1990, 0, 15 gives 1990, the current month, 15.
        birthyear = geRenXinXiList.birthyear == 0 ? cal.get(Calendar.YEAR) : geRenXinXiList.birthyear;
        // birthmonth is 1-based, Calendar.MONTH is 0-based
        birthmonth = geRenXinXiList.birthmonth == 0 ? cal.get(Calendar.MONTH) + 1 : geRenXinXiList.birthmonth;
        birthday = geRenXinXiList.birthday == 0 ? cal.get(Calendar.DAY_OF_MONTH) : geRenXinXiList.birthday;
        // Dates after now cannot be picked.
        picker.setMaxDate(System.currentTimeMillis());
        // Passing this registers onDateChanged. For example, birthmonth 3 is passed as picker
        // month 2, which is March.
        picker.init(birthyear, birthmonth - 1, birthday, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_confirm:
                // Sends the held fields, not the picker's state, tagged Type.Birth; birthHandler
                // gets the result.
                woDe.updateBirthday(User.getInstance().getUserId(this), birthyear, birthmonth, birthday, profile, Type.Birth, birthHandler);
                break;
            case R.id.tv_profile:
                openOptionsMenu();
                break;
            default:
                break;
        }
    }


    /**
     * As a field initializer it exists before onCreate runs. A reply with any code other than "0"
     * is ignored with no message, and only onFailure tells the user.
     */
    private DaYiHttpJsonResponseHandler<ShengRi> birthHandler = new DaYiHttpJsonResponseHandler<ShengRi>() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ShengRi response) {
            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                showMessage(ShengRiActivity.this, "生日修改成功");
                // The list changes only after the server accepts the date, so the caller gets back
                // the date that was saved.
                geRenXinXiList.birthyear = birthyear;
                geRenXinXiList.birthmonth = birthmonth;
                geRenXinXiList.birthday = birthday;
                setResult(RESULT_OK, new Intent().putExtra("data", geRenXinXiList));
                finish();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, ShengRi errorResponse) {
            showMessage(ShengRiActivity.this, "修改失败");
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_all:
                // Each branch sets profileChosen, so any later loadProfile returns early.
                profileChosen = true;
                profile = Profile.Public;
                tv_profile.setText(profile.name);
                break;
            case R.id.menu_friends:
                profileChosen = true;
                profile = Profile.Friends;
                tv_profile.setText(profile.name);
                break;
            case R.id.menu_identity:
                profileChosen = true;
                profile = Profile.Registered;
                tv_profile.setText(profile.name);
                break;
            case R.id.menu_secret:
                profileChosen = true;
                profile = Profile.Secret;
                tv_profile.setText(profile.name);
                break;

            default:
                break;
        }
        // Runs for every item, handled or not; the unmatched default changes nothing here.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        birthyear = year;
        birthmonth = monthOfYear + 1;
        birthday = dayOfMonth;
    }

}
