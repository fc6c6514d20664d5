// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, a billing service that can't be had
// here. No Alipay app or server answers: every payment ends unpaid, as when the user cancels in
// the Alipay cashier. Only the members that the app calls.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays an order string. Meant to run off the main thread, like the SDK's. Answers
     * resultStatus "6001" (cancelled by the user), an empty result and the memo "支付未完成".
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Log.i("PayTask", "Alipay order from " + (activity == null ? "?" : activity.getLocalClassName())
                + ": no Alipay here, left unpaid");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
