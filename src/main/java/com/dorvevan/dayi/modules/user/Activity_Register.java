/*
 * Collects a new user's name, phone and residential area, then has the server check the name and
 * phone before moving on to Activity_AuthCode. Tapping the address opens Activity_AreaPick with a
 * region list fetched from the server, plus a Register already holding the typed name and phone.
 * onCreate reads picked regions from the "area" extra and a Register from "message", shows the
 * regions and refills the two fields. The same Register gathers the area, name and phone on
 * bt_next and is handed to Activity_AuthCode once the check passes.
 */
package com.dorvevan.dayi.modules.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.bean.entity.dengluzhuce.HuoQuDiQuLieBiao;
import com.dorvevan.dayi.bean.entity.dengluzhuce.Register;
import com.dorvevan.dayi.bean.entity.dengluzhuce.YanZheng;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;

public class Activity_Register extends DaYiActivity implements View.OnClickListener {
    private Button bt_next;
    private EditText et_phone, et_usernamezhuce;
    private ImageView iv_return;
    private TextView tv_address;
    /**
     * Picked regions in order, as the bt_next loop reads them: province, city, district, then
     * community; null when the screen was started without "area".
     */
    private ArrayList<DiQu> diQus;
    private DengLuZhuCe dengLuZhuCe;
    private Register register;
    /**
     * Handle of the last region-list request, used to stop a second request from starting while
     * one is still running.
     */
    private RequestHandle requestHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dengLuZhuCe = new DengLuZhuCeImpl(this);
        setContentView(R.layout.activity_zhuce);
        bt_next = (Button) findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_usernamezhuce = (EditText) findViewById(R.id.et_usernamezhuce);
        iv_return = (ImageView) findViewById(R.id.iv_return);
        iv_return.setOnClickListener(this);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_address.setOnClickListener(this);
        diQus = getIntent().getParcelableArrayListExtra("area");
        if (diQus != null && !diQus.isEmpty()) {
            for (DiQu diQu : diQus) {
                // Region names are joined with tabs, so tv_address is filled only when at least
                // one region was passed in.
                tv_address.append(diQu.name + "\t");
            }
        }
        register = getIntent().getParcelableExtra("message");
        if (register != null) {
            et_phone.setText(register.telephone);
            et_usernamezhuce.setText(register.username);
        }
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the return button and goes to the login screen with
        // CLEAR_TOP.
        iv_return.performClick();
    }

    @Override
    public void onClick(View v) {
        if (v == iv_return) {
            startActivity(new Intent(this, Activity_Login.class).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
            finish();
        } else if (v == tv_address) {
            // A new request is sent only when none has been made or the last one has finished, so
            // repeated taps while it loads are ignored.
            if (requestHandle == null || requestHandle.isFinished()) {
                requestHandle = dengLuZhuCe.huoQuDiQuLieBiao("0", areaHandler);
            }
        } else if (v == bt_next) {
            if (TextUtils.isEmpty(et_usernamezhuce.getEditableText())) {
                Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(et_phone.getEditableText())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            } else if(TextUtils.isEmpty(tv_address.getText())) {
                Toast.makeText(this, "请输入您的地址", Toast.LENGTH_SHORT).show();
            }else{
                // A Register received from the intent is reused, so fields already set on it are
                // kept.
                if (register == null) {
                    register = new Register();
                }
                register.username = et_usernamezhuce.getEditableText().toString();
                // The index selects the level: with three regions, province, city and district are
                // set and residecommunity keeps its old value; entries past the fourth fall to
                // default and are ignored.
                for (int i = 0; i < diQus.size(); i++) {
                    switch (i) {
                    case 0:
                        register.resideprovince = diQus.get(i).name;
                        break;
                    case 1:
                        register.residecity = diQus.get(i).name;
                        break;
                    case 2:
                        register.residedist = diQus.get(i).name;
                        break;
                    case 3:
                        register.residecommunity = diQus.get(i).name;
                    default:
                        break;
                    }
                }
                register.telephone = et_phone.getEditableText().toString();
                register.residesuite = "";
                /**
                 * 验证用户名及电话号码
                 */
                dengLuZhuCe.yanZheng(et_usernamezhuce.getEditableText()
                        .toString(),
                        et_phone.getEditableText().toString(), regexHandler);
            }
        }
    }

    private DaYiHttpJsonResponseHandler<YanZheng> regexHandler = new DaYiHttpJsonResponseHandler<YanZheng>() {

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                String rawJsonResponse, YanZheng response) {
            // Only errorcode "0" moves on; this screen stays on the stack beneath
            // Activity_AuthCode.
            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                startActivity(new Intent(Activity_Register.this,
                        Activity_AuthCode.class).putExtra("data", register));
                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
            } else {
                showMessage(Activity_Register.this, response.message);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                Throwable throwable, String rawJsonData, YanZheng errorResponse) {
            Toast.makeText(Activity_Register.this, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();

        }

    };

    private DaYiHttpJsonResponseHandler<HuoQuDiQuLieBiao> areaHandler = new DaYiHttpJsonResponseHandler<HuoQuDiQuLieBiao>() {

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                String rawJsonResponse, HuoQuDiQuLieBiao response) {
            // With an empty list nothing happens and no message is shown.
            if (!response.list.isEmpty()) {
                if (register == null) {
                    register = new Register();
                }
                // The current name and phone are copied into register so they travel to the picker
                // with it.
                register.username = et_usernamezhuce.getEditableText()
                        .toString();
                register.telephone = et_phone.getEditableText().toString();
                startActivity(new Intent(Activity_Register.this,
                        Activity_AreaPick.class).putExtra("list", response.list).putExtra("turn_page", Page.REGISTER).putExtra("message", register).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                Throwable throwable, String rawJsonData,
                HuoQuDiQuLieBiao errorResponse) {
            Toast.makeText(Activity_Register.this, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();

        }

    };
}
