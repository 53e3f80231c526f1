/*
 * Edits one text field of the profile together with its visibility. The protected title, type,
 * value, store and profileField pick the field, here the WeChat ID, so a subclass can override all
 * five together. onCreate fills the edit box from the GeRenXinXiList passed as "data" and starts
 * the visibility fetch. Confirm copies the text into sentValue and sends it. A success stores that
 * text back in the list, which is returned with RESULT_OK.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.enumclass.Type;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXiList;
import com.dorvevan.dayi.bean.entity.wode.QuanXianInfo;
import com.dorvevan.dayi.bean.entity.wode.XiuGaiGeRenXinXi;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class WeiXinHaoActivity extends DaYiActivity implements View.OnClickListener{
    private TextView tv_title,tv_confirm,tv_profile;
    private ImageView iv_return,iv_quxiao;
    private EditText et_value;
    //接口
    private WoDe woDe;
    //接口参数
    private Profile profile;
    /**
     * Any menu choice sets it, and after that loadProfile, from cache or network, leaves profile
     * alone.
     */
    private boolean profileChosen;
    /**
     * Taken at confirm time so the handler stores the text that was sent, even if the box changes
     * while the request is running.
     */
    private String sentValue;
    //接口集合
    private GeRenXinXiList geRenXinXiList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        woDe = new WoDeImpl(this);
        setContentView(R.layout.activity_gerenzhongxin_gerenziliao_xiugaiqqhao);
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_confirm=(TextView)findViewById(R.id.tv_confirm);
        iv_return=(ImageView)findViewById(R.id.iv_return);
        iv_quxiao=(ImageView)findViewById(R.id.iv_quxiao);
        et_value=(EditText)findViewById(R.id.et_value);
        tv_profile=(TextView)findViewById(R.id.tv_profile);
        tv_title.setText(title());
        tv_confirm.setOnClickListener(this);
        iv_return.setOnClickListener(this);
        iv_quxiao.setOnClickListener(this);
        tv_profile.setOnClickListener(this);
        // This extra must be present, because value reads a field of it without a null check.
        geRenXinXiList= (GeRenXinXiList) getIntent().getParcelableExtra("data");
       et_value.setText(value(geRenXinXiList));
       woDe.getUserQuanXian(User.getInstance().getUserId(this), new QuanXianHandler(this) {
        @Override
        public void loadProfile(QuanXianInfo quanXianInfo) {
             if (profileChosen) {
                 return;
             }
             // profileField chooses which number of the visibility info applies to this screen's
             // field.
             profile = Profile.parse(profileField(quanXianInfo));
             tv_profile.setText(profile.name);
        }
       });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_return:
            finish();
            break;
        case R.id.tv_confirm:
            sentValue = et_value.getEditableText().toString();
            // Sends the copied text under type(), with Friends when no visibility is known yet.
            woDe.xiuGaiGeRenXinXi(User.getInstance().getUserId(this), sentValue, type(), profile != null ? profile : Profile.Friends, handler);
            break;
        case R.id.tv_profile:
            openOptionsMenu();
            break;
        case R.id.iv_quxiao:
            // setText(null) leaves the box empty, and nothing is sent until confirm.
            et_value.setText(null);
            break;
        default:
            break;
        }
        
        
    }
    /** What this screen edits; the Weibo account's screen edits another field the same way. */
    protected String title() {
        return "修改微信号";
    }

    /**
     * Names the edited field in the update request. value, store and profileField must refer to
     * the same field so the box, the saved list and the visibility label agree.
     */
    protected Type type() {
        return Type.Weixin;
    }

    /**
     * Text shown on opening; a null value shows an empty box.
     */
    protected String value(GeRenXinXiList list) {
        return list.weixin;
    }

    /**
     * Called only after errorcode "0", with the sent text.
     */
    protected void store(GeRenXinXiList list, String value) {
        list.weixin = value;
    }

    protected int profileField(QuanXianInfo info) {
        return info.field2;
    }

    /**
     * On errorcode "0", the text that was sent is stored as
     * weixin. Other codes leave the screen open silently.
     */
    private DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi> handler = new DaYiHttpJsonResponseHandler<XiuGaiGeRenXinXi>() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, XiuGaiGeRenXinXi response) {
            if(TextUtils.equals(response.errorcode,String.valueOf(0))){
                showMessage(WeiXinHaoActivity.this, "修改成功");
                store(geRenXinXiList, sentValue);
                setResult(RESULT_OK,new Intent().putExtra("data", geRenXinXiList));
                finish();
            }
        }
        // A reply that parses but carries another errorcode goes to onSuccess, not here.
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, XiuGaiGeRenXinXi errorResponse) {
            showMessage(WeiXinHaoActivity.this, "修改失败");
        }
    };
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch sets profileChosen, so a later loadProfile cannot undo the choice.
        switch (item.getItemId()) {
            case R.id.menu_all:
                profile = Profile.Public;
                profileChosen = true;
                tv_profile.setText(profile.name);
                break;
            case R.id.menu_friends:
                profile = Profile.Friends;
                profileChosen = true;
                tv_profile.setText(profile.name);
                break;
            case R.id.menu_identity:
                profile = Profile.Registered;
                profileChosen = true;
                tv_profile.setText(profile.name);
                break;
            case R.id.menu_secret:
                profile = Profile.Secret;
                profileChosen = true;
                tv_profile.setText(profile.name);
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
