/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served in this form. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
