/*
 * Loads one category's books page by page into a RecyclerView with swipe-to-refresh and load-more.
 * processLogic() reads the arguments built by newInstance(), binds views, sets up the adapter and
 * fetches the first page. isSort picks loadSortData over loadData for every fetch, and isTop picks
 * the ranked row layout. currentPage and dataList are shared by all three triggers: page 1 clears
 * the list, while later pages append and ask for rows from dataList.size() onward. Each request
 * sends signed parameters and ends by stopping the refresh spinner and updating the adapter's
 * load-more state.
 */
package com.torbeto.lemo.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import api.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.BookCityMultiItem;
import com.torbeto.lemo.bean.BookListBean;
import com.torbeto.lemo.bean.RankSortBean;
import com.torbeto.lemo.language.LocaleAwareFragment;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.madapter.BookViewAdapter;
import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;

import app.util2.AppHelper;

import widget.BookLoadMoreView;

import observer.LoadingObserver;

import refresh.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a paged book list for one category, either as a sorted list or a ranking list, chosen by
 * the arguments from newInstance().
 */
@SuppressLint("NonConstantResourceId")
public class BookListFragment extends LocaleAwareFragment {

    @BindView(R.id.recycler)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipe_ass)
    protected SwipeRefreshLayout swipeLayout;

    /**
     * Adapter over dataList; rows are added to dataList and the adapter is then told through
     * notifyDataSetChanged().
     */
    private BaseQuickAdapter<BookCityMultiItem, BaseViewHolder> mAdapter;
    /**
     * Only compared with 1 (first page versus later page) and incremented by load-more; the
     * request offset comes from dataList.size(), not from this number.
     */
    private int currentPage = 1;
    private final List<BookCityMultiItem> dataList = new ArrayList<>();
    private boolean isSort = false;
    private boolean isTop = false;
    private RankSortBean sortBean;
    /**
     * Set in processLogic(); onDestroyView() checks it for null before unbinding.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order1_cm_list;
    }

    @Override
    protected String loadingText() {
        return ReaderTextUtils.convertText("正在加载...");
    }

    @Override
    public void onDestroyView() {
        //解绑
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected void processLogic() {
        // Binding runs before the argument check, so views are bound even without arguments; in
        // that case nothing is set up or loaded.
        unbinder = ButterKnife.bind(this, rootView);
        Bundle data = getArguments();
        if (null == data) return;
        sortBean = (RankSortBean) data.getSerializable("sortBean");
        // isTop is stored under the key "bangdan"; these keys must match the ones newInstance()
        // writes.
        isSort = data.getBoolean("isSort");
        isTop = data.getBoolean("bangdan");
        initView();
        if (isSort){
            loadSortData();
        }else {
            loadData();
        }
    }

    private void initSwipeRefresh() {
        if (swipeLayout != null){
            swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
            SwipeRefreshHelper.setOnRefreshListener(swipeLayout, () -> {
                // Resetting to page 1 makes the next success clear dataList and restart the offset
                // at 0.
                currentPage = 1;
                if (isSort)loadSortData();
                else loadData();
            });
        }
    }

    private void initView() {
        BookViewAdapter adapter = new BookViewAdapter(dataList);
        mAdapter = adapter;
        if (!isSort)adapter.setRef("top");
        else adapter.setRef("cate");
        mAdapter.setLoadMoreView(new BookLoadMoreView());
        // Load-more follows isSort like the first page and the swipe refresh, so later pages come
        // from the same endpoint as the first.
        mAdapter.setOnLoadMoreListener(() -> {
            if (recyclerView != null) {
                // The page number is bumped inside the delayed task, 300 ms later, not when the
                // listener fires.
                recyclerView.postDelayed(() -> {
                            currentPage++;
                            if (isSort) loadSortData();
                            else loadData();
                        }
                        , 300);
            }
        }, recyclerView);
        // Load-more starts disabled; the first page's onSuccess switches it on.
        mAdapter.setEnableLoadMore(false);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        initSwipeRefresh();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("channel", "store");
        params.put("limit", "20");
        params.put("nci", AppHelper.getSimCarrierType());
        params.put("nsc", AppHelper.getVpnState());
        params.put("class_id", sortBean.getId());
        // Page 1 asks from offset 0; a later page asks from the number of rows held, for example
        // 20 after a first page of 20, then 40.
        params.put("start", currentPage == 1? "0" : "" + dataList.size());
        // Seconds since the epoch.
        params.put("timestamp", "" + System.currentTimeMillis() / 1000);
        Map<String, String> headers = new HashMap<>();
        // The signature is made from params as they stand here, so every request parameter is put
        // in before this line; the common parameters are added to the headers after signing.
        headers.put("sign", AppHelper.signParams(params));
        headers = AppHelper.addCommonParams(headers);
        // Only the first page passes VIEW_LOADING to the observer; later pages pass
        // VIEW_NO_LOADING. bindToLifecycle() ties the subscription to this fragment's lifecycle.
        ApiClient.getInstance().getBookList(headers, params).compose(ApiClient.applySchedulers())
                .compose(this.bindToLifecycle()).subscribe(new LoadingObserver<BaseResultBean<BookListBean>>(
                        this, currentPage == 1? LoadingObserver.ViewState.VIEW_LOADING
                        : LoadingObserver.ViewState.VIEW_NO_LOADING
        ) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(@NonNull BaseResultBean<BookListBean> bookListBeanBaseResultBean) {
                SwipeRefreshHelper.setRefreshing(swipeLayout, false);
                // A refresh or first load replaces the list; later pages append to it.
                if (currentPage == 1) dataList.clear();
                if (bookListBeanBaseResultBean.getData().getBooks() != null)
                    for (int i = 0; i < bookListBeanBaseResultBean.getData().getBooks().size(); i++) {
                        BookCityMultiItem item;
                        // The view type chooses the row layout in the adapter: RANK for ranking
                        // lists and ONECONTENT for plain lists.
                        if(isTop)item = new BookCityMultiItem(BookCityMultiItem.RANK);
                        else item = new BookCityMultiItem(BookCityMultiItem.ONECONTENT);
                        // The rank follows the rows already listed, so page 2 goes on from the
                        // last rank of page 1.
                        bookListBeanBaseResultBean.getData().getBooks().get(i).setTopPos(dataList.size() + 1);
                        item.setBookbean(bookListBeanBaseResultBean.getData().getBooks().get(i));
                        dataList.add(item);
                    }
                mAdapter.notifyDataSetChanged();
                // A page of more than 5 books keeps load-more open, and 5 or fewer ends it. With
                // limit 20, a page of 20 calls loadMoreComplete(), while a page of 3 calls
                // loadMoreEnd().
                if (bookListBeanBaseResultBean.getData().getBooks() != null && bookListBeanBaseResultBean.getData().getBooks().size() > 5) {
                    if (currentPage == 1) mAdapter.setEnableLoadMore(true);
                    mAdapter.loadMoreComplete();
                } else {
                    // Enabled here too, so a short first page, which arrives while load-more is
                    // still off, reaches loadMoreEnd() with load-more on.
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                SwipeRefreshHelper.setRefreshing(swipeLayout, false);
                // a later page that failed: its load-more row offers a retry
                if (currentPage > 1) mAdapter.loadMoreFail();
                super.onError(e);
            }
        });
    }

    /**
     * Same request as loadData(), but sent to getSortBookList with the category id as "cid"
     * instead of "class_id"; every row uses the ONECONTENT layout and gets no rank.
     */
    private void loadSortData() {
        Map<String, String> params = new HashMap<>();
        params.put("channel", "store");
        params.put("limit", "20");
        params.put("nci", AppHelper.getSimCarrierType());
        params.put("nsc", AppHelper.getVpnState());
        params.put("cid", sortBean.getId());
        params.put("start", currentPage == 1? "0" : "" + dataList.size());
        params.put("timestamp", "" + System.currentTimeMillis() / 1000);
        Map<String, String> headers = new HashMap<>();
        headers.put("sign", AppHelper.signParams(params));
        headers = AppHelper.addCommonParams(headers);
        ApiClient.getInstance().getSortBookList(headers, params).compose(ApiClient.applySchedulers())
                .compose(this.bindToLifecycle()).subscribe(new LoadingObserver<BaseResultBean<BookListBean>>(
                        this, currentPage == 1? LoadingObserver.ViewState.VIEW_LOADING
                        : LoadingObserver.ViewState.VIEW_NO_LOADING
        ) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(@NonNull BaseResultBean<BookListBean> bookListBeanBaseResultBean) {
                SwipeRefreshHelper.setRefreshing(swipeLayout, false);
                // Here load-more is enabled on every first page, before the result is checked.
                if (currentPage == 1){ dataList.clear(); mAdapter.setEnableLoadMore(true);}
                if (bookListBeanBaseResultBean.getData().getBooks() != null)
                    for (int i = 0; i < bookListBeanBaseResultBean.getData().getBooks().size(); i++) {
                        BookCityMultiItem item = new BookCityMultiItem(BookCityMultiItem.ONECONTENT);
                        item.setBookbean(bookListBeanBaseResultBean.getData().getBooks().get(i));
                        dataList.add(item);
                    }
                mAdapter.notifyDataSetChanged();
                // Any non-empty page keeps load-more open and only an empty page ends it, unlike
                // the more-than-5 rule in loadData().
                if (bookListBeanBaseResultBean.getData().getBooks() != null && bookListBeanBaseResultBean.getData().getBooks().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                SwipeRefreshHelper.setRefreshing(swipeLayout, false);
                // a later page that failed: its load-more row offers a retry
                if (currentPage > 1) mAdapter.loadMoreFail();
                super.onError(e);
            }
        });
    }

    /**
     * isTop only changes the row layout and ranks in loadData(); loadSortData() never reads it.
     */
    public static BookListFragment newInstance(RankSortBean sortBean, boolean isSort, boolean isTop)
    {
        BookListFragment fragment = new BookListFragment();
        Bundle args = new Bundle();
        args.putSerializable("sortBean", sortBean);
        args.putBoolean("isSort", isSort);
        args.putBoolean("bangdan", isTop);
        fragment.setArguments(args);
        return fragment;
    }
}
