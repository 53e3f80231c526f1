/*
 * Signs a user in, either with a username and password checked by the server or through a
 * third-party account whose uid is then sent to the server. onCreate binds the views, fades in the
 * background image and pre-fills both fields from the locally stored auto-login record. onClick
 * routes each tap to input checks, a network call or another screen. Two response handlers share
 * the login field: handler completes password logins by storing the user, starting push and
 * opening MainActivity, while handler_other does the same for a recognised third-party uid or
 * forwards that uid to Activity_DiSanFangLogin. Third-party sign-in results arrive in
 * onActivityResult, which hands them to the Umeng SSO handler for the matching request code.
 */
package com.dorvevan.dayi.modules.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.sso.UMSsoHandler;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.Login;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.umeng.UmengLogin;
import com.dorvevan.dayi.umeng.UmengType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.http.Header;

public class Activity_Login extends DaYiActivity implements View.OnClickListener {

    private ImageView iv_loginbg;
    private ImageView iv_logo;
    private Button bt_denglu;
    private EditText et_password, et_username;
    private ImageView iv_denglu_dou, iv_denglu_qq, iv_denglu_weibo;
    private TextView tv_wangjimima, tv_zhuce;
    /**
     * Network facade for the login calls; it is created at the start of onCreate, before any
     * listener that uses it is attached.
     */
    private DengLuZhuCe dengLuZhuCe;
    /**
     * Last response received by either handler; a failed password login shows its message.
     */
    private Login login;
    private CheckBox cb_zidongdenglu;
    private ProgressDialog mDialog;
    /**
     * Platform of the last third-party button tapped; it is sent as the "title" extra when
     * handler_other gets STATUS_SUCCESS_TWO.
     */
    private UmengType umengType;
    /**
     * Uid from the last third-party callback, kept so handler_other can forward it as the "id"
     * extra.
     */
    private String login_uid;
   

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dengLuZhuCe = new DengLuZhuCeImpl(this);
        setContentView(R.layout.activity_denglu);
        iv_loginbg = (ImageView) findViewById(R.id.iv_loginbg);
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        bt_denglu = (Button) findViewById(R.id.bt_denglu);
        et_password = (EditText) findViewById(R.id.et_password);
        et_username = (EditText) findViewById(R.id.et_username);
        iv_denglu_dou = (ImageView) findViewById(R.id.iv_denglu_dou);
        iv_denglu_qq = (ImageView) findViewById(R.id.iv_denglu_qq);
        iv_denglu_weibo = (ImageView) findViewById(R.id.iv_denglu_weibo);
        tv_wangjimima = (TextView) findViewById(R.id.tv_wangjimima);
        tv_zhuce = (TextView) findViewById(R.id.tv_zhuce);
        bt_denglu.setOnClickListener(this);
        tv_wangjimima.setOnClickListener(this);
        tv_zhuce.setOnClickListener(this);
        //第三方登录
        iv_denglu_qq.setOnClickListener(this);
        iv_denglu_dou.setOnClickListener(this);
        iv_denglu_weibo.setOnClickListener(this);
        
        // The fade length comes from the platform's long animation time, so the background fades
        // in at system speed.
        int duration = getResources().getInteger(android.R.integer.config_longAnimTime);
        BitmapDisplayer displayer = new FadeInBitmapDisplayer(duration);
        // Disk caching is on and memory caching is off, so the large background bitmap is not kept
        // in the memory cache; power-of-two sampling lets it decode at a reduced size.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
        .cacheOnDisk(true).displayer(displayer).resetViewBeforeLoading(true)
        .cacheInMemory(false)
        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
        .build();
        
        ImageLoader.getInstance().displayImage(
                "drawable://" + R.drawable.older_login_background, iv_loginbg,
                options);
        UserInfoDAO userInfoDAO = new UserInfoDAO(this);
        //查询自动登录的用户信息
        Map<String, String> userMapLogin = userInfoDAO.queryAutoLoginInfo();
        // An empty map means no stored record, and both fields stay blank; otherwise the
        // "username" and "password" values fill them.
        if(!userMapLogin.isEmpty()){
            et_username.setText(userMapLogin.get("username"));
            et_password.setText(userMapLogin.get("password"));
        }
    }

    /**
     * Handles the response to the password login fired from onClick; onStart and onFinish wrap the
     * request in a blocking progress dialog.
     */
    private GsonHttpResponseHandler<Login> handler = new GsonHttpResponseHandler<Login>(
            this, Login.class) {
        @Override
        public void onSuccess(int statusCode, Header[] headers,
                String rawJsonResponse, Login response, boolean fromCache) {
            login = response;
            // Only an errorcode equal to STATUS_SUCCESS counts as a login; any other code shows
            // the server's message and leaves the user on this screen.
            if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
                User.getInstance().setUserId(mContext, response.uid);
                User.getInstance().setUserName(mContext, response.username);
                UserInfoDAO userInfoDAO = new UserInfoDAO(mContext);
                // 将登陆成功后的用户名密码以及uid保存在本地
                userInfoDAO.updateUserLoginInfo(String.valueOf(response.uid),
                        login.username,
                        et_password.getEditableText().toString(),true);
                userInfoDAO.updatePhoneNum(String.valueOf(response.uid), response.mobile);
                // Push registration reads the uid back from User, so it has to run after setUserId
                // above.
                PushManager.startWork(mContext, 1, User.getInstance().getUserId(mContext));
                // SINGLE_TOP reuses MainActivity if it is already on top, and finish removes this
                // screen so Back does not return to the login form.
                startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                finish();
            } else {
                showMessage(mContext, login.message);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                Throwable throwable, String rawJsonData, Login errorResponse) {
            showMessage(mContext, R.string.load_data_failure);
        }

        @Override
        public void onStart() {
            super.onStart();
            Log.d("test", String.valueOf(this.getRequestURI()));
            // cancelable is false and outside touches are disabled, so the user cannot dismiss the
            // dialog while the request runs; only onFinish closes it.
            mDialog = ProgressDialog.show(mContext, null,
                    "正在登录...", false, false);
            mDialog.setCanceledOnTouchOutside(false);
        }

        public void onFinish() {
            super.onFinish();
            // The guard covers a finish callback that arrives without onStart having assigned the
            // dialog.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        };

    };
    
    /**
     * Handles the server's answer for all three third-party logins. A success code signs the user
     * in directly, STATUS_SUCCESS_TWO passes the platform and uid to Activity_DiSanFangLogin, and
     * any other code shows the message.
     */
    private GsonHttpResponseHandler<Login> handler_other = new GsonHttpResponseHandler<Login>(
            this, Login.class) {

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                String rawJsonResponse, Login response, boolean fromCache) {
            login = response;
            if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
                User.getInstance().setUserId(mContext, response.uid);
                
                startActivity(new Intent(mContext, MainActivity.class));
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                finish();
                User.getInstance().setUserId(mContext, response.uid);
                User.getInstance().setUserName(mContext, response.username);
                // No password exists for a third-party account, so an empty string is stored in
                // its place.
                UserInfoDAO userInfoDAO = new UserInfoDAO(mContext);
                //将登陆成功后的用户名密码以及uid保存在本地
                userInfoDAO.updateUserLoginInfo(String.valueOf(response.uid),
                        response.username,
                        "",true);
            }else if(TextUtils.equals(response.errorcode, STATUS_SUCCESS_TWO)){
                // umengType and login_uid were set in onClick before the request was sent, so they
                // match the platform of this response.
                startActivity(new Intent(mContext, Activity_DiSanFangLogin.class).putExtra("title", umengType).putExtra("id", login_uid));
                overridePendingTransition(android.R.anim.fade_in , android.R.anim.fade_out);
                finish();
            }else {
                showMessage(mContext, response.message);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                Throwable throwable, String rawJsonData, Login errorResponse) {
            showMessage(mContext, R.string.load_data_failure);
        }

    };

    @Override
    public void onClick(View v) {
        boolean isDev = false;
        // When isDev is true, the network is skipped and a fixed local account is stored and
        // opened directly.
        if (v == bt_denglu) {
            //开发者模式, 用于调试
            if(isDev){
                User.getInstance().setUserId(this, 1);
                User.getInstance().setUserName(this, "admin");
                UserInfoDAO userInfoDAO = new UserInfoDAO(this);
                //将登陆成功后的用户名密码以及uid保存在本地
                userInfoDAO.updateUserLoginInfo(String.valueOf(1),
                        "admin",
                        "123456",true);
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                finish();
            }else{
                //正常登录,网络访问
                if (TextUtils.isEmpty(et_username.getEditableText())) {
                    Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_password.getEditableText())) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    dengLuZhuCe.login(et_username.getEditableText().toString(),
                            et_password.getEditableText().toString(), handler);
                }
            }
        } else if (v == tv_zhuce) {
            // The login screen is finished here; Activity_Register returns to it by starting it
            // again with CLEAR_TOP.
            startActivity(new Intent(this, Activity_Register.class));
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            finish();
        } else if (v == tv_wangjimima) {
            // Unlike registration, this screen stays on the stack, so leaving the forgot-password
            // screen lands back here.
            startActivity(new Intent(this, Activity_ForgetPassword.class).putExtra("title", "忘记密码"));
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        }else if(v == iv_denglu_qq){
            // umengType is set before the login starts so handler_other can read it when the
            // server answers.
            umengType = UmengType.QQ;
            UmengLogin.getInstance().QQLogin(this,new UmengLogin.OnCallBackUidListener() {
                
                @Override
                public void otherLogin(final String uid) {
                    // The uid is stored before the request so the STATUS_SUCCESS_TWO branch can
                    // pass it on.
                    login_uid = uid;
                    dengLuZhuCe.otherLoginQQ(uid, handler_other);
                }
            });
            // The analytics event is sent when the button is tapped, whether or not the login
            // later succeeds.
            Map<String ,String> map = new HashMap<String, String>();
            map.put("plantform", "tencentQQ");
            MobclickAgent.onEvent(this, "user_register_source", map);
        }else if(v == iv_denglu_dou){
            umengType = UmengType.DOUBAN;
            UmengLogin.getInstance().doubanLogin(this,new UmengLogin.OnCallBackUidListener() {
                
                @Override
                public void otherLogin(final String uid) {
                    login_uid = uid;
                    dengLuZhuCe.otherLoginDouban(uid, handler_other);
                }
            });
            Properties properties = new Properties();
            try {
                // A missing resource or a read error is only printed, and the Douban login started
                // above continues.
                properties.load(getResources().openRawResource(R.raw.douban));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Map<String ,String> map = new HashMap<String, String>();
            map.put("plantform", "douban");
            MobclickAgent.onEvent(this, "user_register_source", map);
        }else if(v == iv_denglu_weibo){
            umengType = UmengType.SINA;
            UmengLogin.getInstance().sinaWeiboLogin(this,new UmengLogin.OnCallBackUidListener() {
                
                @Override
                public void otherLogin(final String uid) {
                    login_uid = uid;
                    dengLuZhuCe.otherLoginSina(uid, handler_other);
                }
            });
            Map<String ,String> map = new HashMap<String, String>();
            map.put("plantform", "sinaweibo");
            MobclickAgent.onEvent(this, "user_register_source", map);
        }
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delegates every key to the default handling, so Back just closes this screen.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 第三方登录回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The lookup is keyed by requestCode; it returns null for results that do not belong to an
        // SSO flow, and those are ignored.
        UMSsoHandler ssoHandler = UMServiceFactory
                .getUMSocialService("com.umeng.login").getConfig().getSsoHandler(
                requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

}
