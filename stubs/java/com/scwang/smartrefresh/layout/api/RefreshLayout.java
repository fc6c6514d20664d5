// Stands in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout
// (com.scwang.smartrefresh.layout, not served): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout that refreshes on a pull down and loads more on a pull up; the app ends each with a
 * finish call once its request has answered.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Turns loading more (pull up, and reaching the end of the content) on or off; on by default. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends a running refresh; success only changes the text shown while the header closes. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a running load-more; success only changes the text shown while the footer closes. */
    RefreshLayout finishLoadMore(boolean success);
}
