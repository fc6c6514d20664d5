/*
 * Handles WeChat SDK callbacks through the app's shared IWXAPI: onCreate and onNewIntent both pass
 * the intent to handleIntent, which calls back onReq or onResp on this activity. A successful
 * SendAuth response posts a LoginStateWX event carrying the authorization code. Every response
 * ends with a toast and finish(). The public static mutable TYPE is prefixed to the success text,
 * so whatever value other code last assigned appears there.
 */
package com.zenbetor.shibangda.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dm.lib.utils.LogUtils;
import com.dm.lib.utils.ToastMaker;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.App;
import com.zenbetor.shibangda.eventbas.LoginStateWX;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static String TYPE = "";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getIWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent() calls consistent with the intent
        // being handled now.
        setIntent(intent);
        App.getIWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        ToastMaker.showShort("result");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e(WXEntryActivity.class.getSimpleName(), "baseResp");
        String result = "";
        // The cancel and denied branches only set text for SendAuth responses, so other response
        // types keep result empty.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                try {
                    if (baseResp instanceof SendAuth.Resp) {
                        // Failures while posting the code are only printed, so the toast and
                        // finish() below still run.
                        new LoginStateWX(((SendAuth.Resp) baseResp).code).post();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                result = TYPE + "成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (baseResp instanceof SendAuth.Resp) {
                    result = getString(R.string.binding_to_cancel);

                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (baseResp instanceof SendAuth.Resp) {
                    result = getString(R.string.rejected_binding);
                }
                break;
            default:
                result = getString(R.string.binding_to_return);
                break;
        }
        ToastMaker.showShort(result);
        // Closing here keeps this activity from staying on screen once the response is handled.
        finish();
    }
}
