/*
 * Tests the payment screen: each test registers a user, places a buy-now order, opens the screen
 * the way the order screens do, then drives one payment route. Each route is judged by the toast,
 * the isPay flag of the next started activity and the pay state read back from the server. No
 * WeChat app is present, so WeChat routes end in a not-installed toast, and WeChat's answer is
 * simulated by starting WXPayEntryActivity with a reply intent from wechatReply. server.markPaid
 * changes the order's state between steps, so the same order is checked first unpaid and then
 * paid.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderDetailsBean;
import com.zenbetor.shibangda.surface.mvp.presenter.OnlinePaymentPresenter;
import com.zenbetor.shibangda.wxapi.WXEntryActivity;
import com.zenbetor.shibangda.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class OnlinePaymentActivityTest extends OrderJobBase {

    /** The payment screen as the order screens open it, with the order's price, id and number. */
    private ActivityController<OnlinePaymentActivity> payScreen(String id, String payStatus) {
        // Reads the order back first, so the price and idStr passed on are the server's own
        // values.
        OrderDetailsBean o = call(l -> MainRequest.getOrderDetails(id, l));
        // Built through a controller rather than start, so tests can pause and resume the screen,
        // which the mini-program route uses to check status on return.
        ActivityController<OnlinePaymentActivity> c = Robolectric.buildActivity(OnlinePaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlinePaymentActivity.class)
                        .putExtra("price", o.getRmb_price()).putExtra("id", id).putExtra("pay_type", "1")
                        .putExtra("payStatus", payStatus).putExtra("idStr", o.getIdstr())).setup();
        settle();
        return c;
    }

    /** The payment screen on the mini-program route (pay status "2"), paid with Alipay: the user is away paying. */
    private ActivityController<OnlinePaymentActivity> sentToTheMiniProgram(String id) {
        ActivityController<OnlinePaymentActivity> c = payScreen(id, "2");
        tap(c.get().findViewById(R.id.rl_zfb));
        tap(c.get().findViewById(R.id.tv_submit));
        return c;
    }

    private String payState(String id) {
        OrderDetailsBean o = call(l -> MainRequest.getOrderDetails(id, l));
        // The pay state's name is the display label that the assertions compare.
        return o.getPay().getName();
    }

    /** WeChat's reply as WeChat sends it to the entry activity: the PayResp in the extras, signed. */
    private static Intent wechatReply(int errCode) {
        PayResp resp = new PayResp();
        // errCode is the only field set; toBundle writes it into the extras in the form the SDK
        // reads back.
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + WXEntryActivity.WECHAT_APP_ID;
        int version = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // The message keys imitate what a genuine reply from the WeChat app carries alongside the
        // PayResp extras.
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", version);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras);
    }

    /** Job 3: WeChat (no app here) and Alipay (cancelled) leave the order unpaid; a paid reply shows success. */
    @Test
    public void payByWechatAndAlipay() {
        userWithAddress("13800000085");
        String id = placeOrder();
        OnlinePaymentActivity a = payScreen(id, "1").get();
        // Submit with no row chosen tries WeChat, which gives the not-installed toast.
        tap(a.findViewById(R.id.tv_submit));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        tap(a.findViewById(R.id.rl_zfb));
        tap(a.findViewById(R.id.tv_submit));
        // String.valueOf turns a missing toast into "null", so the wait condition never throws.
        runUntil(() -> "支付取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Intent failed = shadowOf(a).getNextStartedActivity();
        // The default is true, so this passes only if isPay is present and false.
        assertEquals(false, failed.getBooleanExtra("isPay", true));
        assertEquals("未支付", payState(id));

        // A fresh screen for the same order; markPaid is set before the reply so the server
        // reports it paid.
        OnlinePaymentActivity b = payScreen(id, "1").get();
        server.markPaid(id);
        // setup runs the entry activity, whose ERR_OK reply reaches screen b.
        Robolectric.buildActivity(WXPayEntryActivity.class, wechatReply(BaseResp.ErrCode.ERR_OK)).setup();
        settle();
        assertTrue(b.isFinishing());
        Intent paid = shadowOf(b).getNextStartedActivity();
        // Starting the success screen with b's intent checks what b passed on.
        OrderPaySuccessActivity done = start(OrderPaySuccessActivity.class, paid);
        assertEquals("支付成功", ((TextView) done.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("已支付", payState(id));
        runUntil(() -> ((RecyclerView) done.findViewById(R.id.rcv_data)).getAdapter().getItemCount() > 0);
    }

    /** The mini-program route (pay status "2"): UnifyPay leaves it unpaid; back on the screen the status check tells. */
    @Test
    public void miniProgramStatusCheck() {
        userWithAddress("13800000086");
        String id = placeOrder();
        ActivityController<OnlinePaymentActivity> c = sentToTheMiniProgram(id);
        OnlinePaymentActivity a = c.get();
        // Pause then resume imitates coming back from the mini program, which is when the status
        // check runs.
        c.pause().resume();
        // Either outcome ends the wait, so the unpaid case is caught whether or not the screen
        // moves on.
        runUntil(() -> shadowOf(a).getNextStartedActivity() != null || a.isFinishing());
        assertEquals("订单尚未支付", ShadowToast.getTextOfLatestToast());
        assertEquals("未支付", payState(id));

        c = sentToTheMiniProgram(id);
        OnlinePaymentActivity b = c.get();
        server.markPaid(id);
        c.pause().resume();
        runUntil(b::isFinishing);
        // The default is false here, so the assert needs isPay present and true.
        assertTrue(shadowOf(b).getNextStartedActivity().getBooleanExtra("isPay", false));
    }

    /** The mini-program route with the network down on the return: the status check fails, and the failure page opens. */
    @Test
    public void miniProgramStatusCheckUnreachable() throws Exception {
        userWithAddress("13800000090");
        String id = placeOrder();
        ActivityController<OnlinePaymentActivity> c = sentToTheMiniProgram(id);
        OnlinePaymentActivity a = c.get();
        // Settle before disconnecting, so only the status check on resume meets the dead network.
        settle();
        disconnect();
        c.pause().resume();
        runUntil(a::isFinishing);
        assertEquals(false, shadowOf(a).getNextStartedActivity().getBooleanExtra("isPay", true));
    }

    /** Friend pays: refused without WeChat; its share data only for an unpaid order. WeChat's cancel fails the pay. */
    @Test
    public void friendPayAndWechatCancel() {
        userWithAddress("13800000087");
        String id = placeOrder();
        OnlinePaymentActivity a = payScreen(id, "1").get();
        tap(a.findViewById(R.id.rl_wx_hy));
        tap(a.findViewById(R.id.tv_submit));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // Reads the private presenter so the friend-pay share data can be requested directly.
        OnlinePaymentPresenter presenter = ReflectionHelpers.getField(a, "presenter");
        presenter.getAnotherPayData(id);
        // This toast differs from the submit tap's one, so it comes from the share-data request
        // itself.
        runUntil(() -> "您还未安装微信客户端".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        Robolectric.buildActivity(WXPayEntryActivity.class, wechatReply(BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
        settle();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // A cancel reply fails the pay: isPay is present and false, given the true default.
        assertEquals(false, shadowOf(a).getNextStartedActivity().getBooleanExtra("isPay", true));

        server.markPaid(id);
        presenter.getAnotherPayData(id);
        // Once the order is paid, the same request is refused with its own toast.
        runUntil(() -> "订单无需代付".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
