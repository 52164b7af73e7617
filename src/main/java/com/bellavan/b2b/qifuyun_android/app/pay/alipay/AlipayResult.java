package com.bellavan.b2b.qifuyun_android.app.pay.alipay;

import android.text.TextUtils;

/**
 * Parses the string that PayTask.pay returns, of the form
 * resultStatus={9000};memo={...};result={...}.
 */
public class AlipayResult {

    private String resultStatus;

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
        }
    }

    // 取出 key={value} 中的 value
    private String getValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    /**
     * 9000 paid, 8000 pending, 6001 cancelled, 6002 network error, 4000 failed.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
