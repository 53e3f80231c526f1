package com.dalsanor.withbiz.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.unionpay.UPPayAssistEx;

/**
 * Hands the order (tn, mode) to the UnionPay plug-in and shows its answer; the paying screen checks
 * the order state with the server when it comes back.
 */
public class UnionPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        String tn = getIntent().getStringExtra("tn");
        String mode = getIntent().getStringExtra("mode");
        int ret = UPPayAssistEx.startPay(this, null, null, tn, mode);
        if (ret != UPPayAssistEx.PLUGIN_VALID) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result = data == null ? null : data.getStringExtra("pay_result");
        String msg;
        if ("success".equalsIgnoreCase(result)) {
            msg = "支付成功";
        } else if ("cancel".equalsIgnoreCase(result)) {
            msg = "用户取消了支付";
        } else {
            msg = "支付失败";
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }
}
