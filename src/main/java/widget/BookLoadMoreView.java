/*
 * Load-more footer for a book list: it points the loading, failed and end states at views in
 * view_book_load_more, and each time the footer is bound it rewrites their three texts through
 * ReaderTextUtils.convertText, so they follow the simplified or traditional setting.
 */
package widget;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lemomomel.yuedu.R;
import com.torbeto.lemo.reader.ReaderTextUtils;

/**
 * 书单列表底部的加载更多：加载中、加载失败（点击重试）、没有更多，文字跟随简繁体设置
 */
public class BookLoadMoreView extends LoadMoreView {

    @Override
    public void convert(BaseViewHolder holder) {
        // super.convert runs first to show the view for the current state; the texts are set
        // afterwards, so they replace whatever the layout holds.
        super.convert(holder);
        ((TextView) holder.getView(R.id.load_more_loading_text)).setText(ReaderTextUtils.convertText("正在加载..."));
        ((TextView) holder.getView(R.id.load_more_load_fail_view)).setText(ReaderTextUtils.convertText("加载失败，点击重试"));
        ((TextView) holder.getView(R.id.load_more_load_end_view)).setText(ReaderTextUtils.convertText("没有更多了"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_book_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
