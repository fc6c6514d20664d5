/*
 * Starts ShopListActivity and RecommendActivity directly, with no extras, and checks their lists:
 * rank numbers and the head highlight in the shop list, and the title and empty grid of the
 * recommend screen.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;

import org.junit.Test;

/** The two screens that nothing starts: each opens and shows what its code fills in. */
public class ShopListActivityTest extends JobTestBase {

    @Test
    public void shopListShowsTenRankedRowsAndRecommendAnEmptyGrid() {
        final ShopListActivity shops = start(ShopListActivity.class, null);
        final RecyclerView list = shops.findViewById(R.id.rcv_data);
        assertEquals(10, list.getAdapter().getItemCount());
        // Rows are read through their view holders: position 0 shows rank "1" with the head
        // background visible, while position 3 shows "4" with it gone.
        final View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_head_bg).getVisibility());
        final View fourth = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("4", ((TextView) fourth.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(View.GONE, fourth.findViewById(R.id.iv_head_bg).getVisibility());

        final RecommendActivity recommend = start(RecommendActivity.class, null);
        assertEquals("推荐", ((TextView) recommend.findViewById(R.id.abs_tv_title)).getText().toString());
        // Recommend shows its title in the action bar, yet its grid adapter has no items.
        assertEquals(0, ((RecyclerView) recommend.findViewById(R.id.rcv_data)).getAdapter().getItemCount());
    }
}
