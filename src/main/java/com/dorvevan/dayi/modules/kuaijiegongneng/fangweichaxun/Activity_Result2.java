/*
 * Shows the result of a scanned anti-counterfeit code. The "result" extra is stripped of a known
 * prefix, the remaining code is queried through FangWeiChaXun, and the returned product name,
 * batch, spec and production date are shown. A second query, started by the confirm button with a
 * code the user types, checks authenticity and, on a parsed reply, opens Activity_Authenticity
 * with the reply text. Views must be bound by findView before init runs, because init writes to
 * them through initView. scanResult holds the stripped code used by init, initView and
 * adapterView.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.fangweichaxun.CaYeChaXuInfo;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.network.BaseUrl;
import com.dorvevan.dayi.network.fangweichaxun.FangWeiChaXun;
import com.dorvevan.dayi.network.fangweichaxun.FangWeiChaXunImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class Activity_Result2 extends BaseActivity implements
        View.OnClickListener, BaseUrl {

    private Button bt_confirm;
    private TextView tv_shencanggueige;
    private TextView tv_name;
    private TextView tv_shengchangriqi;
    private TextView tv_pici;
    private TextView tv_bianma;
    private EditText et_code;
    private TextView iv_fanhui_shezhi;
    /**
     * 显示提示信息
     */
    private TextView tv_show_1;
    private TextView tv_show_phone;
    private TextView tv_show_email;
    /**
     * 接收传递的值
     */
    private String scanResult;
    /**
     * Handles the product query. An errorcode equal to the string "0" means success and fills the
     * views. Any other value shows the server message and closes the screen, so no half-filled
     * page stays open.
     */
    private DaYiHttpJsonResponseHandler<CaYeChaXuInfo> queryHandler = new DaYiHttpJsonResponseHandler<CaYeChaXuInfo>() {
        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              String rawJsonResponse, CaYeChaXuInfo response) {
            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                adapterView(response);
            } else {
                showMessage(Activity_Result2.this, response.message);
                finish();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              Throwable throwable, String rawJsonData,
                              CaYeChaXuInfo errorResponse) {
            // On a transport failure the screen stays open, showing only the code and help texts
            // set by initView.
            throwable.printStackTrace();
            showMessage(Activity_Result2.this,R.string.network_error);
        }
    };
    private FangWeiChaXun fangWeiChaXun;
    /**
     * Handles the authenticity check by parsing the raw body itself. A null parse result, such as
     * from an empty body, does nothing.
     */
    private AsyncHttpResponseHandler authHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                Message message = new Gson().fromJson(new String(responseBody), Message.class);
                if (message != null) {
                    // The server's message text is forwarded as the "result" extra, so the next
                    // screen receives it exactly as sent.
                    startActivity(new Intent(Activity_Result2.this, Activity_Authenticity.class).putExtra("result", message.message));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    toast(message.message);
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON only shows a load-failure toast, and this screen stays open.
                Toast.makeText(Activity_Result2.this, R.string.load_data_failure, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            Toast.makeText(Activity_Result2.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            error.printStackTrace();
        }
    };

    @Override
    public void findView() {
        setContentView(R.layout.activity_fangwei_chaxun_details2);
        bt_confirm = (Button) findViewById(R.id.bt_confirm);
        et_code = (EditText) findViewById(R.id.et_code);
        iv_fanhui_shezhi = (TextView) findViewById(R.id.iv_fanhui_shezhi);
        tv_bianma = (TextView) findViewById(R.id.tv_bianma);
        tv_shencanggueige = (TextView) findViewById(R.id.tv_shencangueige);
        tv_pici = (TextView) findViewById(R.id.tv_pici);
        tv_shengchangriqi = (TextView) findViewById(R.id.tv_shengchangriqi);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_show_1 = (TextView) findViewById(R.id.tv_show_1);
        tv_show_email = (TextView) findViewById(R.id.tv_show_email);
        tv_show_phone = (TextView) findViewById(R.id.tv_show_phone);
    }

    @Override
    public void registeredEvents() {
        bt_confirm.setOnClickListener(this);
        iv_fanhui_shezhi.setOnClickListener(this);
    }


    @Override
    public void init() {
        fangWeiChaXun = new FangWeiChaXunImpl(this);
        scanResult = getIntent().getStringExtra("result");
        //截取出相对应的产业码
        for (String index : FangWeiChaXun_ChaYe_Sub) {
            // For each prefix in FangWeiChaXun_ChaYe_Sub that the current value starts with,
            // indexOf returns 0, so the substring drops exactly that prefix; with a prefix "AB-",
            // "AB-1234" becomes "1234". Later prefixes are tested against the already shortened
            // value, so more than one prefix can be removed.
            if (scanResult.startsWith(index)) {
                scanResult = scanResult.substring(scanResult.indexOf(index) + index.length());
            }
        }

        // An unchanged value means no prefix matched, so the code is rejected and the screen
        // closes before any request is sent. The return keeps initView and the query from running
        // after finish.
        if (TextUtils.equals(scanResult, getIntent().getStringExtra("result"))) {
            Toast.makeText(this, "您查询的产品不合法", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The code and help texts are shown before the request, so the page is not blank while the
        // query loads.
        initView();
        fangWeiChaXun.chaYeChaXun(scanResult, queryHandler);
    }

    private void initView() {
        tv_show_1.setText("如需帮助，请在上班时间直拨" + getString(R.string.hotline1));
        tv_show_phone.setText("客服热线：" + getString(R.string.hotline2));
        tv_show_email.setText("投诉邮箱：" + getString(R.string.tousuyouxiang));
        tv_bianma.setText(scanResult);
    }

    private void adapterView(CaYeChaXuInfo entry) {
        // Rewrites the code view with the same stripped value that initView already set.
        tv_bianma.setText(scanResult);
        tv_name.setText(entry.productName);
        tv_pici.setText(entry.pici);
        tv_shencanggueige.setText(entry.guige);
        tv_shengchangriqi.setText(entry.ProduceDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                // An empty field sends no request. Whitespace-only input counts as non-empty and
                // is sent as typed.
                if (TextUtils.isEmpty(et_code.getEditableText())) {
                    Toast.makeText(this, "请输入防伪查询码", Toast.LENGTH_SHORT).show();
                } else {
                    fangWeiChaXun.chaYeZhenWei(et_code.getEditableText().toString(), authHandler);
                }
                break;
            case R.id.iv_fanhui_shezhi:
                finish();
                showAnim();
                break;
            default:
                break;
        }

    }
}
