// Stand-in for the UnionPay (chinaums) unified payment SDK, a billing service that can't be had
// here. No payment app answers: a request is logged and left unpaid, as when the user cancels in
// the payment app.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        Log.i("UnifyPayPlugin", "channel " + request.payChannel + ": no payment app here, left unpaid");
    }
}
