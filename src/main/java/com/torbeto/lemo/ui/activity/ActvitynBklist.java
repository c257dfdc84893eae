/*
 * Shows a paged list of books for one category passed in the launching intent. processLogic binds
 * the views, reads the category, builds the adapter and fetches the first page. Pull-to-refresh
 * resets to page 1 and load-more advances the page, and both go through loadData. loadData's
 * success callback either replaces or appends to datalist, which the adapter shares.
 */
package com.torbeto.lemo.ui.activity;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import api.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.BookCityMultiItem;
import com.torbeto.lemo.bean.BookListBean;
import com.torbeto.lemo.bean.RankSortBean;
import com.torbeto.lemo.language.LocaleAwareAppCompatActivity;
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
 * 分类详情列表
 */
public class ActvitynBklist extends LocaleAwareAppCompatActivity {
    @BindView(R.id.swipe_ass)
    protected SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    protected RecyclerView recyclerView;
    /**
     * currentPage only separates the first page (offset 0, list replaced) from later ones, because
     * the request offset itself comes from datalist's size.
     */
    private int currentPage = 1;
    private int pageNum = 10;
    BaseQuickAdapter<BookCityMultiItem, BaseViewHolder> madapter;
    /**
     * The adapter holds this same list instance, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<BookCityMultiItem> datalist = new ArrayList<>();
    RankSortBean sortBean;

    private void initSwipeRefresh() {
        if (swipeLayout != null) {
            //设置刷新时动画的颜色
            swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
            SwipeRefreshHelper.setOnRefreshListener(swipeLayout, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Resetting to 1 makes loadData request from offset 0 and clear datalist on
                    // success.
                    currentPage = 1;
                    loadData();
                }
            });
        }
    }

    private void initView() {
        madapter = new BookViewAdapter(datalist);
        ((BookViewAdapter)madapter).setRef("top");
        madapter.setLoadMoreView(new BookLoadMoreView());
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (recyclerView != null) {
                    // The page counter advances and the load starts only after a 300 ms delay on
                    // the recycler.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentPage++;
                            loadData();
                        }
                    }, 300);
                }
            }
        }, recyclerView);
        // Load-more stays off until the first page succeeds, so the listener cannot fire against
        // an empty list.
        madapter.setEnableLoadMore(false);
        recyclerView.setAdapter(madapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initSwipeRefresh();
    }

    @Override
    protected String loadingText() {
        return ReaderTextUtils.convertText("正在加载...");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_page3_cmn_list;
    }

    private void loadData() {
        Map<String, String> pbody = new HashMap<>();
        pbody.put("channel", "store");
        pbody.put("limit", "20");
        pbody.put("nci", AppHelper.getSimCarrierType());
        pbody.put("nsc", AppHelper.getVpnState());
        pbody.put("class_id", sortBean.getId());
        // Offset example: with 20 books already shown, a load-more sends start 20, while the first
        // page and any refresh send 0.
        pbody.put("start", currentPage == 1 ? "0" : datalist.size()+"" );
        pbody.put("timestamp", System.currentTimeMillis() / 1000 + "");
        Map<String, String> pheader = new HashMap<>();
        // The signature covers only the body, and the common parameters are added to the header
        // after signing.
        pheader.put("sign", AppHelper.signParams(pbody));
        pheader = AppHelper.addCommonParams(pheader);
        ApiClient.getInstance().getClassBooks(pheader, pbody)
                .compose(ApiClient.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new LoadingObserver<BaseResultBean<BookListBean>>(this) {
                    @Override
                    public void onSuccess(BaseResultBean<BookListBean> o) {
                        SwipeRefreshHelper.setRefreshing(swipeLayout, false);
                        // A first-page result replaces the list and turns load-more on.
                        if (currentPage == 1) {
                            datalist.clear();
                            madapter.setEnableLoadMore(true);
                        }
                      if (o.getData().getBooks() != null) for (int i = 0; i < o.getData().getBooks().size(); i++){
                          BookCityMultiItem tmp = new BookCityMultiItem(BookCityMultiItem.ONECONTENT);
                          tmp.setBookbean(o.getData().getBooks().get(i));
                          datalist.add(tmp);
                      }
                        madapter.notifyDataSetChanged();
                        // An empty or missing page marks the end, so the footer stops offering
                        // more. Otherwise the footer is released for the next request.
                        if (o.getData().getBooks() == null || o.getData().getBooks().size() <=0){
                            madapter.setEnableLoadMore(true);
                            madapter.loadMoreEnd();
                        }else madapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed first page only stops the refresh spinner and leaves any
                        // earlier items in place.
                        SwipeRefreshHelper.setRefreshing(swipeLayout, false);
                        // a later page that failed: its load-more row offers a retry
                        if (currentPage > 1) madapter.loadMoreFail();
                    }
                });
    }

    @Override
    protected void processLogic() {
        ButterKnife.bind(this);
        // The intent must carry a RankSortBean under sortBean. Its title labels the screen and its
        // id is sent as class_id on every request.
        sortBean = (RankSortBean)getIntent().getSerializableExtra("sortBean");
        setTopTitle(sortBean.getTitle());
        // initView needs the views bound above, and it must build the adapter before loadData's
        // callback uses it.
        initView();
        loadData();
    }

}
