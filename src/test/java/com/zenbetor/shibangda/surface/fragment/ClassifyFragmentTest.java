/*
 * Drives the categories tab of MainActivity, reading ClassifyFragment and ClassifyTabFragment
 * fields directly: the tab list, the per-tab pages and their adapters and lists. categories opens
 * the tab and waits for four tabs. Each tab page then loads four goods rows, and assertHeaders
 * checks their sticky headers by laying the window out and reading each row's top decoration
 * height. A second test covers a refresh that fails while the network is down.
 */
package com.zenbetor.shibangda.surface.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.activity.MainActivity;
import com.zenbetor.shibangda.surface.activity.Taps;
import com.zenbetor.shibangda.widgat.StickyDecoration;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Categories: the tabs, each tab's goods grouped under sticky subcategory headers. */
public class ClassifyFragmentTest extends JobTestBase {

    @Test
    public void tabsAndTheirGoodsUnderStickyHeaders() {
        final MainActivity main = start(MainActivity.class, null);
        final ClassifyFragment classify = categories(main);
        // Tab 0's page holds four goods rows in three subcategories, which its side text adapter
        // lists.
        final ClassifyTabFragment grains = (ClassifyTabFragment) classify.fragmentList.get(0);
        runUntil(() -> grains.classifyDataAdapter.getItemCount() == 4);
        assertEquals(3, grains.classifyTabTextAdapter.getItemCount());
        // Rows 0 to 2 each start a group, while row 3 continues the 面粉挂面 group and has no header.
        assertHeaders(grains.rcvData, "大米", "食用油", "面粉挂面", null);

        // The second tab: its page with its own groups (water, drinks, beer).
        classify.rcvTab.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, classify.viewPager.getCurrentItem());
        final ClassifyTabFragment drinks = (ClassifyTabFragment) classify.fragmentList.get(1);
        runUntil(() -> drinks.classifyDataAdapter.getItemCount() == 4);
        // Here row 2 has no header because it continues the 饮料 group, and row 3 starts the beer
        // group.
        assertHeaders(drinks.rcvData, "饮用水", "饮料", null, "啤酒");

        classify.etInput.performClick();
        ShadowLooper.idleMainLooper();
        // After the switch to tab 1, the search box starts an activity with the "id" extra "2".
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    /** The network drops as a tab is pulled down: the refresh ends; pulled again once it is back, it refreshes. */
    @Test
    public void aFailedRefreshEndsAndTheNextOneLoads() throws Exception {
        final MainActivity main = start(MainActivity.class, null);
        final ClassifyTabFragment grains = (ClassifyTabFragment) categories(main).fragmentList.get(0);
        runUntil(() -> grains.classifyDataAdapter.getItemCount() == 4);
        disconnect();
        // A refresh with the network down must still end, since pull waits for the label to leave
        // its refreshing text, and the four rows stay.
        Taps.pull(grains.swipeRefresh, false);
        assertEquals(4, grains.classifyDataAdapter.getItemCount());
        reconnect();
        Taps.pull(grains.swipeRefresh, false);
        // The refresh after reconnecting reloads the same four rows rather than appending them.
        assertEquals(4, grains.classifyDataAdapter.getItemCount());
    }

    /** The categories page, its tabs loaded. */
    private static ClassifyFragment categories(MainActivity main) {
        main.findViewById(R.id.ll_home_tab2).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping ll_home_tab2 shows the categories page; the tabs load after a request, hence the
        // wait for four.
        final ClassifyFragment classify = pageOf(main, ClassifyFragment.class);
        runUntil(() -> classify.classifyTabAdapter.getItemCount() == 4);
        return classify;
    }

    /** Each row's header: the group's name above its first row, none above the others. */
    private static void assertHeaders(RecyclerView list, String... headers) {
        final View root = list.getRootView();
        for (int pos = 0; pos < headers.length; pos++) {
            list.scrollToPosition(pos);
            // After each scroll the root is measured and laid out at its current size, so the row
            // has a view holder and its decoration offsets are computed.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            final View row = list.findViewHolderForAdapterPosition(pos).itemView;
            // A top decoration taller than zero marks a header; its name then comes from item
            // decoration 0, the StickyDecoration.
            final int header = list.getLayoutManager().getTopDecorationHeight(row);
            assertEquals("header of row " + pos, headers[pos] != null, header > 0);
            if (headers[pos] != null) {
                assertEquals(headers[pos], ((StickyDecoration) list.getItemDecorationAt(0)).getStickyHeaderName(pos));
            }
        }
    }
}
