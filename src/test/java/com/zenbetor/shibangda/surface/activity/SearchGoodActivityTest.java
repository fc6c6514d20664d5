/*
 * Tests SearchGoodActivity, which runs its search when the keyboard hides. typeAndHideKeyboard
 * fakes the keyboard by shrinking and restoring the display height. The checks use the item count
 * of homeDataAdapter: 14 goods over two pages with no filter, one hit, no hits, and counts within
 * a category or a shop.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Display;
import android.view.View;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.surface.Gestures;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;

/** Searching goods: the keyword search when the keyboard hides, paged; no hits, an empty list. */
public class SearchGoodActivityTest extends JobTestBase {

    @Test
    public void keywordSearchRunsWhenTheKeyboardHidesPagesAndShowsNoHitsEmpty() {
        // Opened with neither a category nor a shop id.
        final SearchGoodActivity search = open("", "");
        // An empty keyword lists every good.
        typeAndHideKeyboard(search, "");
        runUntil(() -> search.homeDataAdapter.getItemCount() == 10);
        // Drags up by the full height of the list to pull the next page, up to 10 times, until
        // more than the first 10 goods arrive.
        for (int i = 0; i < 10 && search.homeDataAdapter.getItemCount() == 10; i++) {
            Gestures.drag(search.swipeRefresh, -search.swipeRefresh.getHeight());
            settle();
        }
        runUntil(() -> search.homeDataAdapter.getItemCount() == 14);

        typeAndHideKeyboard(search, "大米");
        runUntil(() -> search.homeDataAdapter.getItemCount() == 1);
        search.rcvData.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The single hit opens its goods page with id "101".
        assertEquals("101", shadowOf(search).getNextStartedActivity().getStringExtra("id"));

        typeAndHideKeyboard(search, "榴莲");
        runUntil(() -> search.ll_empty.getVisibility() == View.VISIBLE);
        // With no hits the list is hidden and the empty view shown.
        assertEquals(View.GONE, search.swipeRefresh.getVisibility());
        assertEquals(0, search.homeDataAdapter.getItemCount());
    }

    @Test
    public void aPageThatFailedToLoadComesOnTheNextPull() throws Exception {
        final SearchGoodActivity search = open("", "");
        typeAndHideKeyboard(search, "");
        runUntil(() -> search.homeDataAdapter.getItemCount() == 10);
        aFailedPageComesOnTheNextPull(search.swipeRefresh, search.homeDataAdapter::getItemCount, 14);
    }

    @Test
    public void searchWithinACategoryOrAShop() {
        // Category "2" has four goods and shop "1" has six.
        final SearchGoodActivity category = open("2", "");
        typeAndHideKeyboard(category, "");
        runUntil(() -> category.homeDataAdapter.getItemCount() == 4);
        final SearchGoodActivity shop = open("", "1");
        typeAndHideKeyboard(shop, "");
        runUntil(() -> shop.homeDataAdapter.getItemCount() == 6);
    }

    private static SearchGoodActivity open(String id, String shopId) {
        return start(SearchGoodActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchGoodActivity.class)
                .putExtra("id", id).putExtra("shop_id", shopId));
    }

    /** Types the keyword while the keyboard shows (the visible frame shrinks), then the keyboard hides. */
    private static void typeAndHideKeyboard(SearchGoodActivity activity, String keyword) {
        final Display display = ShadowDisplay.getDefaultDisplay();
        final int height = display.getHeight();
        // Shrinking the display by 300 and dispatching a global layout makes the screen see the
        // keyboard open.
        shadowOf(display).setHeight(height - 300);
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        // The keyword is set while the keyboard is open, so it is in place when the hiding starts
        // the search.
        activity.etInput.setText(keyword);
        // Restoring the height and dispatching again is the keyboard hiding, which the screen
        // takes as the cue to search; idling the looper runs the work this posts.
        shadowOf(display).setHeight(height);
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        ShadowLooper.idleMainLooper();
    }
}
