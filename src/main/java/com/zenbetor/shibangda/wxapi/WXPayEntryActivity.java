/*
 * Receives WeChat payment results and turns them into app events. onCreate stores the shared
 * IWXAPI in api and hands it the launching intent; onNewIntent reuses that field, so it depends on
 * onCreate having run first. onResp maps errCode to an OrderPayEvent status: 200 for success, 1
 * for cancel, 2 for denied, 3 otherwise. Success also posts a ShoppingEvent.
 */
package com.zenbetor.shibangda.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dm.lib.utils.LogUtils;
import com.dm.lib.utils.ToastMaker;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenbetor.shibangda.base.App;
import com.zenbetor.shibangda.eventbas.OrderPayEvent;
import com.zenbetor.shibangda.eventbas.ShoppingEvent;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
  private static final String TAG = "WXPayEntryActivity";
  public static final String ACTION = "WECHAT_PAY";
  private IWXAPI api;

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
    api = App.getIWXAPI();
    api.handleIntent(getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  /**
   * Requests from WeChat are ignored here; only payment responses are acted on.
   */
  @Override
  public void onReq(BaseReq req) {
  }

  @Override
  public void onResp(BaseResp resp) {
    LogUtils.e(TAG, "onPayFinish, errCode = " + resp.errCode);
    String result = "";
    // For example, ERR_USER_CANCEL posts OrderPayEvent(1) and sets the cancel text for the toast.
    switch (resp.errCode) {
      case BaseResp.ErrCode.ERR_OK:
        LogUtils.e(TAG, "成功支付 = " + resp.errCode);
        new ShoppingEvent().post();
        new OrderPayEvent(200).post();
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        new OrderPayEvent(1).post();
        LogUtils.e(TAG, "支付取消 = " + resp.errCode);
        result = "支付取消";
        break;
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        new OrderPayEvent(2).post();
        LogUtils.e(TAG, "拒绝支付 = " + resp.errCode);
        result = "拒绝支付";
        break;
      default:
        new OrderPayEvent(3).post();
        LogUtils.e(TAG, "支付返回 = " + resp.errCode);
        result = "支付返回";
        break;
    }
    // Only the success branch leaves result empty, so a completed payment shows no toast.
    if (!TextUtils.isEmpty(result)) {
      ToastMaker.showShort(result);
    }
    finish();
  }
}
