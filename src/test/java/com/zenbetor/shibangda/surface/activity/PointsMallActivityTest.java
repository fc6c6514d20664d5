/*
 * Tests the points mall against the catalogue the server serves. The first test follows the whole
 * path: the profile tab's points label, the mall opened with that intent, the goods for the
 * default city code 029, the details intent of the first good and the rules page in WebActivity.
 * The second calls MainRequest.getPointsMall directly; its arguments are the hot flag, keyword,
 * city code, zero-based page and page size. The third enlarges the catalogue through
 * serveCatalogue so that the list spans two pages.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallBean;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Points mall: opened from the profile tab with its points, the goods list and the rules page. */
public class PointsMallActivityTest extends JobTestBase {

    @Test
    public void mallOpensFromProfileListsTheCitysGoodsAndTheRules() {
        loginNewUser("13800003001");
        final MainActivity main = start(MainActivity.class, null);
        // The points label is filled when the server answers, with 500 for a new user, so the
        // click waits for it.
        runUntil(() -> "500".contentEquals(((TextView) main.findViewById(R.id.tv_integral)).getText()));
        main.findViewById(R.id.rl_integral).performClick();
        // The looper is run so that any work the click posted is done before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        final Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PointsMallActivity.class.getName(), open.getComponent().getClassName());
        // The mall is started with the very intent the profile tab sent, so the 500 shown must
        // have travelled in that intent.
        final PointsMallActivity mall = start(PointsMallActivity.class, open);
        assertEquals("500", ((TextView) mall.findViewById(R.id.tv_integral)).getText().toString());

        // Xi'an (029, the default city): the nationwide bag and Xi'an's two, not Shenzhen's tea.
        final RecyclerView goods = mall.findViewById(R.id.rcv_data);
        runUntil(() -> goods.getAdapter().getItemCount() == 3);
        final View first = goods.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("食邦达定制帆布袋", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("300", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        first.performClick();
        final Intent details = shadowOf(mall).getNextStartedActivity();
        assertEquals(PointsMallDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the good as a serializable bean and the balance as a string.
        assertEquals("P1", ((PointsMallBean) details.getSerializableExtra("data")).getGood_id());
        assertEquals("500", details.getStringExtra("points"));

        mall.findViewById(R.id.tv_rule).performClick();
        ShadowLooper.idleMainLooper();
        final Intent rules = shadowOf(mall).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra("url").endsWith("/pages/points-rule"));
        final WebActivity page = start(WebActivity.class, rules);
        // The web view loads exactly the URL it was given.
        assertEquals(rules.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void hotAndKeywordFiltersAndPagesNarrowTheList() {
        loginNewUser("13800003002");
        final List<PointsMallBean> hot = call(l -> MainRequest.getPointsMall("1", "", "029", 0, 10, l));
        assertEquals(2, hot.size());
        // The hot flag "1" leaves two goods in Xi'an, with P3 second.
        assertEquals("P3", hot.get(1).getGood_id());
        final List<PointsMallBean> tea = call(l -> MainRequest.getPointsMall("0", "柠檬", "0755", 0, 10, l));
        assertEquals(1, tea.size());
        assertEquals("P4", tea.get(0).getGood_id());
        // The same keyword finds P4 in city 0755 but nothing in 029, so goods are filtered by city
        // as well as by keyword.
        final List<PointsMallBean> none = call(l -> MainRequest.getPointsMall("0", "柠檬", "029", 0, 10, l));
        assertEquals(0, none.size());
        // Pages are zero-based: with Xi'an's three goods and a page size of 2, page 0 holds two
        // goods and page 1 the third.
        final List<PointsMallBean> secondPage = call(l -> MainRequest.getPointsMall("0", "", "029", 1, 2, l));
        assertEquals(1, secondPage.size());
    }

    @Test
    public void aPageThatFailedToLoadComesOnTheNextPull() throws Exception {
        // Eleven more nationwide goods: Xi'an's list has fourteen, two pages.
        serveCatalogue(catalogue -> {
            for (int i = 0; i < 11; i++) {
                // Each copy of the first good gets a new id, giving 3 + 11 = 14 goods for Xi'an: a
                // first page of 10, then 4.
                final JsonObject bag = catalogue.getAsJsonArray("points_goods").get(0).getAsJsonObject().deepCopy();
                bag.addProperty("id", "P1-" + i);
                catalogue.getAsJsonArray("points_goods").add(bag);
            }
        });
        loginNewUser("13800003003");
        final PointsMallActivity mall = start(PointsMallActivity.class, new Intent().putExtra("points", "500"));
        final RecyclerView goods = mall.findViewById(R.id.rcv_data);
        runUntil(() -> goods.getAdapter().getItemCount() == 10);
        // The helper is given the swipe layout, a live item count and the full total of 14.
        aFailedPageComesOnTheNextPull(mall.swipeRefresh, goods.getAdapter()::getItemCount, 14);
    }
}
