/*
 * Tests of the cart page of MainActivity. openCart fills the cart through server calls, opens
 * MainActivity and keeps it and the cart page in the main and page fields that every test then
 * uses. line(n) reaches one spec row through three nested RecyclerViews (shops, their goods, each
 * goods' specs). The tests check totals, the tab badge, the saved cart count, the toasts and the
 * intent sent to order confirmation.
 */
package com.zenbetor.shibangda.surface.fragment;

import static com.zenbetor.shibangda.surface.activity.Taps.tap;
import static com.zenbetor.shibangda.surface.activity.Taps.text;
import static com.zenbetor.shibangda.surface.activity.Taps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.activity.ScreenTestBase;
import com.zenbetor.shibangda.surface.activity.ConfirmOrderActivity;
import com.zenbetor.shibangda.surface.activity.MainActivity;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingBean;
import com.zenbetor.shibangda.utils.sp.SPShopNumUtils;

import java.util.List;

import org.junit.Test;

/** The cart page of the main screen: its lines, quantities, the badge, deleting and checking out. */
public class ShoppingFragmentTest extends ScreenTestBase {

    private MainActivity main;
    private View page;

    /** Logs in, fills the cart (5kg rice ×2, 5L oil ×1) and opens the cart page from the tab bar. */
    private void openCart(String phone) {
        loginNewUser(phone);
        call(l -> MainRequest.getSupplierGoodsSub("101", "[{\"sku_id\":\"1011\",\"nums\":\"2\"}]", l));
        call(l -> MainRequest.getSupplierGoodsSub("102", "[{\"sku_id\":\"1021\",\"nums\":\"1\"}]", l));
        main = start(MainActivity.class, new Intent());
        // Index 2 is passed to openCartPage; the tests rely on the page it returns.
        page = openCartPage(main, 2);
    }

    /** The spec row of the cart's n-th goods (all in the first shop). */
    private View line(int n) {
        // settle first, so that rebinding caused by the previous tap has happened before the
        // children are read.
        settle();
        // getChildAt reads attached children, so n counts visible rows of the first shop, not
        // adapter positions.
        final View shop = ((RecyclerView) page.findViewById(R.id.rcv_data)).getChildAt(0);
        final View goods = ((RecyclerView) shop.findViewById(R.id.rcv_data)).getChildAt(n);
        return ((RecyclerView) goods.findViewById(R.id.rcv_data)).getChildAt(0);
    }

    @Test
    public void changingQuantitiesThenCheckingOut() {
        openCart("13800000021");
        // The badge and saved count are 2, the number of cart lines, although rice ×2 and oil ×1
        // make 3 units.
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.tv_home_tab4_num));
        assertEquals(2, SPShopNumUtils.instance().getShopNum());
        assertEquals("￥218.80", text(page, R.id.tv_total_money));
        tap(line(1).findViewById(R.id.iv_num_plus));
        // One more oil raises the total by 357.80 − 218.80 = 139.00.
        assertEquals("￥357.80", text(page, R.id.tv_total_money));
        tap(page.findViewById(R.id.tv_settlement));
        final Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("1", confirm.getStringExtra("is_cart"));
        // The checkout intent carries the oil line at its new quantity of 2; the message of
        // assertTrue shows the whole extra when it fails.
        assertTrue(confirm.getStringExtra("sup_goods"), confirm.getStringExtra("sup_goods").contains("\"sku_id\":\"1021\",\"nums\":\"2\""));
    }

    @Test
    public void quantitiesStayWithinOneAndTheStock() {
        openCart("13800000022");
        final EditText oil = line(1).findViewById(R.id.et_num);
        // Minus at 1 keeps 1, and typing 0 is turned back to 1.
        tap(line(1).findViewById(R.id.iv_num_reduce));
        assertEquals("1", oil.getText().toString());
        oil.setText("0");
        assertEquals("1", oil.getText().toString());
        oil.setText("80");
        // Plus at 80 keeps 80, the highest value the field allows. Typing 81 is still accepted,
        // and the stock check then comes at checkout as a toast.
        tap(line(1).findViewById(R.id.iv_num_plus));
        assertEquals("80", oil.getText().toString());
        oil.setText("81");
        tap(page.findViewById(R.id.tv_settlement));
        toast("鲁花花生油 库存不足");
    }

    @Test
    public void deletingTheSelectedLines() {
        openCart("13800000023");
        // The first tap on select-all clears the selection, which shows the lines start selected:
        // deleting and checking out then both ask to select goods.
        tap(page.findViewById(R.id.ll_all));
        tap(page.findViewById(R.id.tv_delete));
        toast("请选择商品");
        tap(page.findViewById(R.id.tv_settlement));
        toast("请选择商品");
        tap(page.findViewById(R.id.ll_all));
        tap(page.findViewById(R.id.tv_delete));
        // Deleting needs the confirm dialog's yes button, found on the activity rather than on the
        // page.
        tap(main.findViewById(R.id.tv_dialog_yes));
        toast("删除成功");
        runUntil(() -> page.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // An empty cart hides the badge, sets the saved count to 0 and leaves the server's cart
        // empty.
        assertEquals(View.GONE, main.findViewById(R.id.tv_home_tab4_num).getVisibility());
        assertEquals(0, SPShopNumUtils.instance().getShopNum());
        final List<ShoppingBean> cart = call(MainRequest::getShoppingList);
        assertTrue(cart.isEmpty());
    }
}
