/*
 * Lets the user set a new password for the phone number passed in "tel": it sends both typed
 * entries to the server and returns to the login screen on success. The response is read as raw
 * bytes and parsed with Gson here, so malformed JSON is caught and reported on this screen.
 */
package com.dorvevan.dayi.modules.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.UpdatePassword;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;

import org.apache.http.Header;

public class Activity_ResetPassword extends DaYiActivity implements View.OnClickListener {
    private ImageView iv_return;
    private EditText et_password,et_repeat_password;
    private Button bt_confirm;
    private DengLuZhuCe dengLuZhuCe;
    /**
     * Read once in onCreate and passed unchanged to updatePassword; it is null if the "tel" extra
     * is absent.
     */
    private String telnum;
    private UpdatePassword password;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dengLuZhuCe = new DengLuZhuCeImpl(this);
        setContentView(R.layout.activity_chongshemima);
        bt_confirm = (Button)findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(this);
        et_password = (EditText)findViewById(R.id.et_password);
        et_repeat_password = (EditText)findViewById(R.id.et_repeat_password);
        iv_return = (ImageView)findViewById(R.id.iv_return);
        iv_return.setOnClickListener(this);
        telnum = getIntent().getStringExtra("tel");
        
    }
    
    

    @Override
    public void onClick(View v) {
        if(v == iv_return){
            finish();
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        }else if(v == bt_confirm){
            // Only emptiness is checked, new entry first; both values are then sent unchanged to
            // updatePassword.
            if(TextUtils.isEmpty(et_password.getEditableText())){
                Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            }else if(TextUtils.isEmpty(et_repeat_password.getEditableText())){
                Toast.makeText(this, "请确认新密码", Toast.LENGTH_SHORT).show();
            }
            else{
                dengLuZhuCe.updatePassword(telnum, et_password.getEditableText().toString(), et_repeat_password.getEditableText().toString(), handler);
            }
        }
    }
    
    
    
    private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                // Gson returns null for an empty body, which the null check below handles by
                // showing nothing.
                password = new Gson().fromJson(new String(responseBody),
                        UpdatePassword.class);
                if(password != null){
                    // On errorcode "0" the login screen is brought forward with CLEAR_TOP and this
                    // one closes; the server message is shown in both outcomes.
                    if(password.errorcode.equals(String.valueOf(0))){
                        startActivity(new Intent(Activity_ResetPassword.this, Activity_Login.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                        finish();
                    }
                    Toast.makeText(Activity_ResetPassword.this, password.message, Toast.LENGTH_SHORT).show();
                }
            } catch (JsonSyntaxException e) {
                // Reached when the body is not valid JSON for UpdatePassword.
                Toast.makeText(Activity_ResetPassword.this, R.string.load_data_failure, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                byte[] responseBody, Throwable error) {
            // Covers transport errors and error status codes; the status code is also printed to
            // standard output.
            Toast.makeText(Activity_ResetPassword.this, R.string.network_error,
            Toast.LENGTH_SHORT).show();
              error.printStackTrace();
              System.out.println("返回码："+statusCode);
        }

    };
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back uses the same fade as the return button.
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    
}
