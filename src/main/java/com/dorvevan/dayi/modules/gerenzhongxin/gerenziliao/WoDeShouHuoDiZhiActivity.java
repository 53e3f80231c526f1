/*
 * Edits the user's shipping address, reached in two ways. Opened without "data", it makes an empty
 * ShouHuoDiZhi and fetches the saved address, filling the form from cache and then from the
 * network. Opened with "data", it prefills from that extra and from the chosen areas in "result".
 * Tapping the area field fetches the area list and opens AreaPickActivity, carrying the typed
 * name, phone and postcode. Confirm requires all five fields, submits them, and on errorcode "0"
 * returns to GeRenZiLiaoActivity.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.bean.entity.dengluzhuce.HuoQuDiQuLieBiao;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.wode.DeliveryAddress;
import com.dorvevan.dayi.bean.entity.wode.GetProfile;
import com.dorvevan.dayi.bean.entity.wode.ShouHuoDiZhi;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class WoDeShouHuoDiZhiActivity extends DaYiActivity implements View.OnClickListener {
    private TextView tv_confirm, tv_quxiao, tv_profile;
    /**
     * All five are EditTexts, so confirm reads each with getEditableText.
     */
    private EditText tv_diqu, et_shouhuoren, et_tel, et_xiangxidizhi, et_youbian;
    //接口
    private WoDe woDe;
    //接口参数
    private Profile profile;
    //接口集合
    private ShouHuoDiZhi shouHuoDiZhi;
    /**
     * Areas of the address, taken from the "result" extra or rebuilt from a fetched firstAdd.
     */
    private ArrayList<DiQu> diQus;
    private RequestHandle requestHandle;
    private GetProfile getProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        woDe = new WoDeImpl(this);
        setContentView(R.layout.activity_gerenzhongxin_gerenziliao_wodeshouhuodizhi);
        tv_diqu = (EditText) findViewById(R.id.tv_diqu);
        et_shouhuoren = (EditText) findViewById(R.id.et_shouhuoren);
        et_tel = (EditText) findViewById(R.id.et_tel);
        et_xiangxidizhi = (EditText) findViewById(R.id.et_xiangxidizhi);
        et_youbian = (EditText) findViewById(R.id.et_youbian);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_profile = (TextView) findViewById(R.id.tv_profile);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        tv_quxiao.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_profile.setOnClickListener(this);
        tv_diqu.setOnClickListener(this);
        shouHuoDiZhi = getIntent().getParcelableExtra("data");
        // No "data" means there is no form to restore. shouHuoDiZhi still gets an object so
        // areaHandler can fill it before opening the picker.
        if (null == shouHuoDiZhi) {
            shouHuoDiZhi = new ShouHuoDiZhi();
            woDe.getMyAddress(User.getInstance().getUserId(this), addressHandler);
        } else {
            // Name, phone and postcode are prefilled, and the area from the picker's "result"
            // path. The detailed address field stays empty.
            et_shouhuoren.setText(shouHuoDiZhi.realname);
            et_tel.setText(shouHuoDiZhi.phone);
            et_youbian.setText(shouHuoDiZhi.code);
            // The area list chosen in the picker; tv_diqu shows DiQu.path of it.
            diQus = getIntent().getParcelableArrayListExtra("result");
            tv_diqu.setText(DiQu.path(diQus));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quxiao:
                finish();
                break;
            case R.id.tv_confirm:
                // Checks run in this order: name, area, detailed address, phone, postcode. The
                // first empty one shows its toast and stops, so nothing is sent. Text of only
                // spaces is not empty and passes.
                if (TextUtils.isEmpty(et_shouhuoren.getEditableText())) {
                    Toast.makeText(this, "请填写收货人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_diqu.getEditableText())) {
                    Toast.makeText(this, "请填写地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_xiangxidizhi.getEditableText())) {
                    Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_tel.getEditableText())) {
                    Toast.makeText(this, "请填写联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_youbian.getEditableText())) {
                    Toast.makeText(this, "请填写邮政编码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Arguments go as area, detailed address, postcode, phone, name, and this order
                // must match updateMyAddress. The area is sent as the displayed text, not as
                // diQus.
                woDe.updateMyAddress(User.getInstance().getUserId(this), tv_diqu.getEditableText().toString(), et_xiangxidizhi.getEditableText().toString(), et_youbian.getEditableText().toString(), et_tel.getEditableText().toString(), et_shouhuoren.getEditableText().toString(), editHandler);
                break;
            case R.id.tv_profile:
                openOptionsMenu();
                break;
            case R.id.tv_diqu:
                // Every tap sends a new area-list request with "0", and only a successful reply
                // opens the picker.
                new DengLuZhuCeImpl(this).huoQuDiQuLieBiao("0", areaHandler);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the form from the last saved reply, then again from the network reply.
     */
    private DaYiHttpJsonResponseHandler<DeliveryAddress> addressHandler = new DaYiHttpJsonResponseHandler<DeliveryAddress>() {
        @Override
        public void onStart() {
            // Cached bytes go through parsing and onSuccess as if a 200 reply had arrived, before
            // the request returns.
            final NetWorkCacheDAO dao = new NetWorkCacheDAO(WoDeShouHuoDiZhiActivity.this);
            final byte[] cache = dao.readCache(getRequestURI());
            if (NetWorkCacheDAO.isNotEmpty(cache)) {
                sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), cache);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, DeliveryAddress errorResponse) {
            throwable.printStackTrace();
        }

        @Override
        public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, DeliveryAddress response) {
            if (TextUtils.equals(response.errorcode, WoDeShouHuoDiZhiActivity.STATUS_SUCCESS)) {
                // The cache is written before the fields and only for a success code, so a failed
                // reply does not replace a good cached one.
                new NetWorkCacheDAO(WoDeShouHuoDiZhiActivity.this).writeCache(getRequestURI(), rawJsonResponse.getBytes());
                et_shouhuoren.setText(response.realname);
                tv_diqu.setText(response.firstAdd);
                et_tel.setText(response.phone);
                et_xiangxidizhi.setText(response.lastAdd);
                et_youbian.setText(String.valueOf(response.code));
                diQus = new ArrayList<DiQu>();
                // diQus is rebuilt from firstAdd split on "-": "A-B-C" gives three DiQu named A, B
                // and C, with no other field set.
                for (String cityname : response.firstAdd.split("-")) {
                    DiQu diQu = new DiQu();
                    diQu.name = cityname;
                    diQus.add(diQu);
                }
                return;
            }
            // Any other code shows the server message and leaves the form as it was.
            showMessage(WoDeShouHuoDiZhiActivity.this, response.message);
        }
    };

    private DaYiHttpJsonResponseHandler<HuoQuDiQuLieBiao> areaHandler = new DaYiHttpJsonResponseHandler<HuoQuDiQuLieBiao>() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, HuoQuDiQuLieBiao response) {
            // Saves the typed name, phone and postcode into shouHuoDiZhi, which goes to the picker
            // as "data". The detailed address is not saved, which is why it comes back empty.
            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                shouHuoDiZhi.code = et_youbian.getEditableText().toString();
                shouHuoDiZhi.phone = et_tel.getEditableText().toString();
                shouHuoDiZhi.realname = et_shouhuoren.getEditableText().toString();
                // The fetched area list goes as "area".
                startActivity(new Intent(WoDeShouHuoDiZhiActivity.this, AreaPickActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("area", response.list).putExtra("data", shouHuoDiZhi));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, HuoQuDiQuLieBiao errorResponse) {
            throwable.printStackTrace();
        }
    };
    private DaYiHttpJsonResponseHandler<Message> editHandler = new DaYiHttpJsonResponseHandler<Message>() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                // FLAG_ACTIVITY_CLEAR_TOP finishes activities above a running GeRenZiLiaoActivity
                // in the task, and then this screen finishes too.
                startActivity(new Intent(WoDeShouHuoDiZhiActivity.this, GeRenZiLiaoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
            // No return follows finish(), so the server message shows on success as well as on any
            // other code.
            showMessage(WoDeShouHuoDiZhiActivity.this, response.message);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
            // Reached on a transport or parse failure, and the form keeps its text for another
            // try.
            Toast.makeText(WoDeShouHuoDiZhiActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
            throwable.printStackTrace();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sets profile and a fixed label. This screen loads no visibility setting and has no
        // profileChosen flag.
        switch (item.getItemId()) {
            case R.id.menu_all:
                profile = Profile.Public;
                tv_profile.setText("所有人");
                break;
            case R.id.menu_friends:
                profile = Profile.Friends;
                tv_profile.setText("仅好友");
                break;
            case R.id.menu_identity:
                profile = Profile.Registered;
                tv_profile.setText("仅注册用户");
                break;
            case R.id.menu_secret:
                profile = Profile.Secret;
                tv_profile.setText("保密");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
