/*
 * Holds an Alipay authorisation answer. The constructor copies three entries of the raw map, then
 * splits result on '&' and '=' to fill three more fields, optionally stripping surrounding double
 * quotes. The getters only read what the constructor set.
 */
package com.dalsanor.withbiz.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of an Alipay authorisation: resultStatus, result and memo, with result_code,
 * auth_code and alipay_open_id read out of result ("k=v&k=v").
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        // With no result string the three parsed fields stay null.
        if (TextUtils.isEmpty(result)) return;
        for (String pair : result.split("&")) {
            // Splits at the first '=' only, so a value may contain '='; a pair without '=' is
            // skipped. For example, auth_code="A1=B" with removeBrackets gives A1=B.
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // The length check keeps a lone '"' as it is.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                value = value.substring(1, value.length() - 1);
            }
            switch (key) {
                case "result_code": resultCode = value; break;
                case "auth_code": authCode = value; break;
                case "alipay_open_id": alipayOpenId = value; break;
                default: break;
            }
        }
    }

    public String getResultStatus() { return resultStatus; }

    public String getResult() { return result; }

    public String getMemo() { return memo; }

    public String getResultCode() { return resultCode; }

    public String getAuthCode() { return authCode; }

    public String getAlipayOpenId() { return alipayOpenId; }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
