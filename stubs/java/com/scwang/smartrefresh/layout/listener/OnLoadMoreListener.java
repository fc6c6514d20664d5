// Stands in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
// (com.scwang.smartrefresh.layout, not served).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user has pulled up at the end of the content, or scrolled it to its end, so that
 * the next page should be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
