/*
 * Static pass-throughs that set a SwipeRefreshLayout's refresh listener and turn its spinner on or
 * off.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新控件的监听与状态设置
 */
public final class SwipeRefreshHelper {

    public static void setOnRefreshListener(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        layout.setOnRefreshListener(listener);
    }

    /**
     * Passing false hides the spinner once a refresh has finished.
     */
    public static void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
        layout.setRefreshing(refreshing);
    }
}
