/*
 * Exercises the goods details screen for goods "101" and "104" against the test shop server. Each
 * test opens the screen with an "id" extra and reads its views, then taps through its bottom
 * sheets. It checks the server's record afterwards by calling the request layer directly. The cart
 * sheet tests type into quantity boxes and use plus and minus, following typed values with a
 * keyboard open and close. One test puts a relay server in front of the shop server to hold the
 * details response back, proving that buying waits for it.
 */
package com.zenbetor.shibangda.surface.activity;

import static com.zenbetor.shibangda.surface.activity.Taps.inLayer;
import static com.zenbetor.shibangda.surface.activity.Taps.keyboard;
import static com.zenbetor.shibangda.surface.activity.Taps.tap;
import static com.zenbetor.shibangda.surface.activity.Taps.text;
import static com.zenbetor.shibangda.surface.activity.Taps.toast;
import static com.zenbetor.shibangda.surface.activity.Taps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.server.ShopServer;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Goods details: the page, collecting, claiming a coupon, adding to the cart and sharing. */
public class GoodsDetailsActivityTest extends ScreenTestBase {

    private GoodsDetailsActivity open(String id) {
        // The screen reads the goods id from the "id" extra.
        return start(GoodsDetailsActivity.class, new Intent().putExtra("id", id));
    }

    /** Opens the add-to-cart sheet and gives its first spec row. */
    private static View firstRowOfTheCartSheet(GoodsDetailsActivity a) {
        tap(a.findViewById(R.id.tv_add_shopping));
        // The sheet's views exist only once it is shown, so its list is found through the layer
        // holding its submit button; settle lets rows lay out before row 0 is read.
        final RecyclerView rcv = inLayer(a.findViewById(R.id.tv_submit), R.id.rcv_data);
        settle();
        return rcv.getChildAt(0);
    }

    private GoodsDetailsBean details() {
        // Reads the details as the logged-in user, which is how the collected flag and coupon
        // claim state come back from the server.
        return call(l -> MainRequest.getGoodsDetails("101", l));
    }

    @Test
    public void showsTheGoodsWithItsShop() {
        final GoodsDetailsActivity a = open("101");
        final View d = a.getWindow().getDecorView();
        // The price is shown without a currency sign, while the original cost carries one.
        assertEquals("39.90", text(d, R.id.tv_price));
        assertEquals("￥45.00", text(d, R.id.tv_original_cost));
        assertEquals("东北五常大米 五常产区 粒粒饱满", text(d, R.id.tv_introduce));
        assertEquals("运费5元  满99元免运费", text(d, R.id.tv_freight));
        assertEquals("满200减15", text(d, R.id.tv_promotion));
        assertEquals("平台通用券 满199减20", text(d, R.id.tv_minus_coupon));
        assertEquals("西安粮油批发中心", text(d, R.id.tv_name));
        assertEquals("3200件", text(d, R.id.tv_num_1));
        // The banner's second child holds one view per picture, two for this goods.
        assertEquals(2, ((ViewGroup) ((ViewGroup) a.findViewById(R.id.iv_banner)).getChildAt(1)).getChildCount());
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.rcv_data)).getAdapter().getItemCount());
        tap(a.findViewById(R.id.tv_shop));
        // The shop button starts the shop screen with the goods' shop id "1".
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void collectingFlipsTheHeartFromTheServer() {
        loginNewUser("13800000001");
        final GoodsDetailsActivity a = open("101");
        final TextView heart = a.findViewById(R.id.iv_group_collection);
        tap(heart);
        toast("收藏成功");
        // The server records the collect: the flag is "1" after the first tap and "0" after the
        // second, so the same button toggles both ways.
        assertEquals("1", details().getGoodsInfo().getIs_record());
        // The heart is the top compound drawable; runUntil is needed because the icon changes only
        // after the server answers.
        runUntil(() -> shadowOf(heart.getCompoundDrawables()[1]).getCreatedFromResId() == R.mipmap.iv_shop_collection_s);
        tap(heart);
        toast("收藏成功");
        assertEquals("0", details().getGoodsInfo().getIs_record());
        runUntil(() -> shadowOf(heart.getCompoundDrawables()[1]).getCreatedFromResId() == R.mipmap.iv_group_collection);
    }

    @Test
    public void claimingACouponUpdatesMyCount() {
        loginNewUser("13800000002");
        final MainActivity main = start(MainActivity.class, new Intent());
        // The main screen is started first so its coupon count can be watched going from zero to
        // one after a claim on another screen.
        assertEquals("0张", text(main.getWindow().getDecorView(), R.id.tv_coupon_num));
        final GoodsDetailsActivity a = open("101");
        tap(a.findViewById(R.id.tv_coupon));
        final RecyclerView rcv = inLayer(a.findViewById(R.id.tv_close), R.id.rcv_data);
        settle();
        tap(rcv.getChildAt(0).findViewById(R.id.tv_receive));
        toast("领取成功");
        runUntil(() -> "1张".equals(text(main.getWindow().getDecorView(), R.id.tv_coupon_num)));
        // On the server, the goods' first coupon is now marked drawn for this user.
        assertEquals(1, details().getCoupon().get(0).getIs_draw());
    }

    @Test
    public void addingToTheCartSendsTheChosenQuantitiesThenTheCartOpens() {
        loginNewUser("13800000003");
        final MainActivity main = start(MainActivity.class, new Intent());
        final GoodsDetailsActivity a = open("101");
        tap(a.findViewById(R.id.tv_add_shopping));
        final RecyclerView rcv = inLayer(a.findViewById(R.id.tv_submit), R.id.rcv_data);
        settle();
        ((EditText) rcv.getChildAt(0).findViewById(R.id.et_num)).setText("3");
        // Row 0 gets its value by typing alone; row 1 below combines typing with the buttons.
        keyboard(a, true);
        keyboard(a, false);
        final View row = rcv.getChildAt(1);
        final EditText num = row.findViewById(R.id.et_num);
        num.setText("7");
        // From 7, plus gives 8, minus gives 7, and plus gives 8 again, the value asserted next.
        tap(row.findViewById(R.id.iv_num_plus));
        tap(row.findViewById(R.id.iv_num_reduce));
        tap(row.findViewById(R.id.iv_num_plus));
        assertEquals("8", num.getText().toString());
        tap(a.findViewById(R.id.tv_submit));
        toast("加入成功");
        // The server's cart, first shop and first goods, lists its SKU lines in the order the
        // sheet sent them.
        final List<ShoppingBean.GoodlistDTO.GoodsAttrDTO> cart = call(MainRequest::getShoppingList).get(0).getGoodlist().get(0).getGoodsAttr();
        // SKU 1011 carries the typed 3 and SKU 1012 the 8 reached with the buttons.
        assertEquals("1011 3", cart.get(0).getId() + " " + cart.get(0).getNums());
        assertEquals("1012 8", cart.get(1).getId() + " " + cart.get(1).getNums());

        tap(a.findViewById(R.id.iv_group_shopping));
        final Intent again = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        // Index 3 is the page behind the fourth tab, the tab whose badge counts cart goods in
        // MainActivityTest.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        // The start brings the running main screen forward instead of a new one on Home.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, a.getPackageManager().resolveActivity(again, 0).activityInfo.launchMode);
    }

    @Test
    public void quantitiesStayWithinZeroAndTheStockAndOneMustBeAboveZero() {
        loginNewUser("13800000004");
        final GoodsDetailsActivity a = open("104");
        final View row = firstRowOfTheCartSheet(a);
        final EditText num = row.findViewById(R.id.et_num);
        tap(row.findViewById(R.id.iv_num_reduce));
        // Minus leaves the box at 0: the lower bound is zero, not one.
        assertEquals("0", num.getText().toString());
        tap(a.findViewById(R.id.tv_submit));
        // A sheet where every quantity is zero is refused with a toast and stays open.
        toast("请输入购买数量");
        assertNotNull("the sheet stays open", a.findViewById(R.id.tv_submit));
        num.setText("40");
        tap(row.findViewById(R.id.iv_num_plus));
        // Plus at 40 leaves 40, so the box is capped at this SKU's stock.
        assertEquals("40", num.getText().toString());
        tap(a.findViewById(R.id.tv_submit));
        toast("加入成功");
        // The sheet's close is waited for by running the main looper a simulated second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull("the sheet has closed", a.findViewById(R.id.tv_submit));
        // A fresh sheet with one more unit is refused, since the 40 already in the cart use up the
        // stock; the toast names the goods.
        final View again = firstRowOfTheCartSheet(a);
        tap(again.findViewById(R.id.iv_num_plus));
        tap(a.findViewById(R.id.tv_submit));
        toast("陈克明鸡蛋挂面 1kg×10包 库存不足");
    }

    /** The SKUs arrive before the details (held back here): buying waits for the details, then orders from the goods' shop. */
    @Test
    public void buyingWaitsForTheDetails() throws Exception {
        // The relay forwards every request to the test shop server at this base URL.
        final URL shop = new URL(server.baseUrl());
        final CountDownLatch details = new CountDownLatch(1);
        final MockWebServer front = new MockWebServer();
        front.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                // Only the details request waits on the latch; the SKU request passes at once,
                // giving the SKUs-first order the test needs.
                if (r.getPath().endsWith("supplier_goods_detail")) details.await();
                try {
                    return forward(new URL(shop, r.getPath()), r);
                } catch (IOException e) {
                    // A relay failure reaches the app as a 502.
                    return new MockResponse().setResponseCode(502);
                }
            }
        });
        front.start();
        // The app takes its API base from this property, so keeping the same path under the
        // relay's host routes every request through it.
        System.setProperty(ShopServer.API_URL_PROPERTY, front.url(shop.getPath()).toString());
        try {
            final GoodsDetailsActivity a = open("101");
            // The SKUs have arrived while the details are still held back.
            until(() -> a.goodsDetailsSkus != null);
            tap(a.findViewById(R.id.tv_purchase));
            // Buying now opens no sheet because the details have not loaded.
            assertNull("no sheet before the details", a.findViewById(R.id.tv_submit));
            // Releasing the latch lets the details through; the price filling in shows they have
            // been applied.
            details.countDown();
            until(() -> "39.90".equals(text(a.getWindow().getDecorView(), R.id.tv_price)));
            tap(a.findViewById(R.id.tv_purchase));
            final RecyclerView rcv = inLayer(a.findViewById(R.id.tv_submit), R.id.rcv_data);
            settle();
            ((EditText) rcv.getChildAt(0).findViewById(R.id.et_num)).setText("2");
            keyboard(a, true);
            keyboard(a, false);
            tap(a.findViewById(R.id.tv_submit));
            until(() -> shadowOf(a).peekNextStartedActivity() != null);
            // The order screen receives a JSON list with one supplier entry, whose id is the
            // goods' shop "1".
            assertEquals("[{\"id\":\"1\",\"pay_type\":\"1\",\"send_type\":\"1\"}]",
                    shadowOf(a).getNextStartedActivity().getStringExtra("supplier"));
        } finally {
            // Counting down again here frees a dispatcher still blocked if the test failed before
            // the release.
            details.countDown();
            front.shutdown();
        }
    }

    /** Passes the app's request on to the shop server and hands back its answer. */
    private static MockResponse forward(URL to, RecordedRequest r) throws IOException {
        final HttpURLConnection c = (HttpURLConnection) to.openConnection();
        c.setRequestMethod(r.getMethod());
        for (String name : r.getHeaders().names()) {
            // Only the app's "YZ-" headers and the content type are copied; headers such as Host
            // are left for the connection to set.
            if (name.startsWith("YZ-") || name.equalsIgnoreCase("Content-Type")) c.setRequestProperty(name, r.getHeader(name));
        }
        final byte[] body = r.getBody().readByteArray();
        // The output stream is opened only when there is a body, because doing so on a GET turns
        // it into a POST.
        if (body.length > 0) {
            c.setDoOutput(true);
            c.getOutputStream().write(body);
        }
        // getInputStream throws for codes of 400 and above, so such bodies are read from the error
        // stream.
        final InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new MockResponse().setResponseCode(c.getResponseCode()).setHeader("Content-Type", c.getContentType())
                .setBody(new Buffer().readFrom(in));
    }

    /** On a dense screen the description's font is the 15sp text size: the web view scales it by the density itself. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void theDescriptionFontIsTheTextSizeOnADenseScreen() {
        final GoodsDetailsActivity a = open("101");
        // Under xxhdpi the default font size is still 15, not 15 multiplied by the density.
        assertEquals(15, ((WebView) a.findViewById(R.id.wv_web)).getSettings().getDefaultFontSize());
    }

    @Test
    public void anEmptyQuantityBoxCountsAsZero() {
        loginNewUser("13800000005");
        final GoodsDetailsActivity a = open("101");
        final View row = firstRowOfTheCartSheet(a);
        final EditText num = row.findViewById(R.id.et_num);
        // An empty box is read as zero: plus then gives 1 and minus gives 0.
        num.setText("");
        tap(row.findViewById(R.id.iv_num_plus));
        assertEquals("1", num.getText().toString());
        num.setText("");
        tap(row.findViewById(R.id.iv_num_reduce));
        assertEquals("0", num.getText().toString());
    }

    @Test
    public void anEmptySpecListOpensAnEmptySheet() {
        loginNewUser("13800000006");
        final GoodsDetailsActivity a = open("101");
        // Calls the screen's SKU callback directly with an empty list, replacing the specs it
        // loaded.
        a.getSupplierGoodsSkuSuccess(0, new ArrayList<>());
        tap(a.findViewById(R.id.tv_add_shopping));
        final RecyclerView rcv = inLayer(a.findViewById(R.id.tv_submit), R.id.rcv_data);
        assertEquals(0, rcv.getAdapter().getItemCount());
        tap(a.findViewById(R.id.tv_submit));
        // With no rows nothing is above zero, so submitting gives the same toast as all-zero rows.
        toast("请输入购买数量");
    }

    @Test
    public void sharingWithoutWechatSaysSo() {
        final GoodsDetailsActivity a = open("101");
        tap(a.findViewById(R.id.tv_share));
        settle();
        // The share layer shows the goods' short name.
        assertEquals("东北五常大米", text(inLayer(a.findViewById(R.id.tv_goods_share_wx), R.id.ll_share), R.id.tv_name));
        tap(a.findViewById(R.id.tv_goods_share_wx));
        // No WeChat app is installed in the test environment, so sharing only shows a toast.
        toast("您还没有安装微信");
    }
}
