/*
 * A home-screen fragment that fetches book listings from the server one page at a time and shows
 * them as typed rows in a four-column grid. show(isMale) stores the audience flag, and
 * processLogic binds views, builds the adapter and grid, then loads page 1. loadData sends a
 * signed request for currentPage, and its success callback either rebuilds or appends to datalist.
 * datalist is the same list the adapter renders and the span lookup reads. Pull-to-refresh resets
 * currentPage to 1, while load-more increments it after a 300 ms delay.
 */
package com.torbeto.lemo.ui.homeFragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import api.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.BookBean;
import com.torbeto.lemo.bean.BookCity;
import com.torbeto.lemo.bean.BookCityMultiItem;
import com.torbeto.lemo.bean.BookFourTitleBean;
import com.torbeto.lemo.language.LocaleAwareFragment;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.madapter.BookViewAdapter;
import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;
import com.torbeto.vfrtr.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.AppHelper;

import refresh.SwipeRefreshHelper;

import observer.LoadingObserver;

public class BookMallchild extends LocaleAwareFragment {
    @BindView(R.id.swipe_ass)
    protected SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    protected RecyclerView recyclerView;
    
    /**
     * Set by ButterKnife.bind in processLogic and released in onDestroyView.
     */
    Unbinder unbinder;
    BookViewAdapter madapter;
    /**
     * One-based page sent with each request; the value 1 also makes onSuccess clear datalist and
     * add banner, recommend and frame-header rows.
     */
    private int currentPage=1;
    private int pageNum=10;
    /**
     * Read from the fragment arguments; it picks gid "1" (true) or "2" (false) and is passed to
     * the adapter.
     */
    private boolean isMale;
    /**
     * This exact list instance is handed to the adapter, so onSuccess edits it in place and then
     * calls notifyDataSetChanged.
     */
    private List<BookCityMultiItem> datalist=new ArrayList<>();
    /**
     * Running sum of vertical scroll deltas, used as an approximate scroll offset for the
     * background switch.
     */
    private int scrollY=0;
    private int counter=0;
    private int countStr(String strSrc,String strKey){
        if(strSrc==null){
            return 0;
        }
        if(strSrc.indexOf(strKey)==-1){
            return 0;
        }else{
            counter++;
        }
        countStr(strSrc.substring(strSrc.indexOf(strKey)+strKey.length()), strKey);
        return counter;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.bookcitychild_thread3_frag;
    }
    private  void initHeadView(){

    }
    /**
     * Skips setup when the swipe layout was not bound.
     */
    private void initSwipeRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
            SwipeRefreshHelper.setOnRefreshListener(swipeLayout, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Page 1 makes onSuccess clear datalist and re-enable load-more.
                    currentPage=1;
                    loadData();

                }
            });
        }
    }
    private void initView() {

        madapter = new BookViewAdapter(datalist);
        madapter.setMale(isMale);
        madapter.setRef("mall");
        madapter.setPage("mall");
        // Each load-more request waits 300 ms before incrementing currentPage, so a page after the
        // first is appended rather than replacing the list.
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(recyclerView!=null) {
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

        // Load-more stays off until the first page arrives, and onSuccess turns it on when it
        // handles page 1.
        madapter.setEnableLoadMore(false);
        recyclerView.setAdapter(madapter);
        // The grid has 4 spans per row, and the lookup below divides them by item type.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        // item type 3 takes a quarter of the row, type 5 half, everything else the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // The size checks send positions with no datalist entry, such as extra adapter
                // rows, to the full-width case.
                if(datalist.size()>position&&datalist.get(position).getItemType()==BookCityMultiItem.FOURCONTENT){
                    return 1;
                }
                else if(datalist.size()>position&&datalist.get(position).getItemType()==BookCityMultiItem.TWOTITLE){
                    return 2;
                }
                return 4;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull  RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: after scrolling down by more than 180 dp in total the list turns white,
                // and scrolling back above that point makes it transparent again.
                scrollY+=dy;
                if(scrollY> DensityUtils.dp2px(180.0F)){
                    recyclerView.setBackgroundColor(Color.WHITE);
                }else{
                    recyclerView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
        initSwipeRefresh();

    }
    /**
     * Every request parameter must be in params before signParams runs, because the sign header is
     * computed over that map.
     */
    private void loadData(){
        Map<String, String> params = new HashMap<>();
        params.put("channel", "store");
        params.put("gid",isMale?"1":"2");
        params.put("nci", AppHelper.getSimCarrierType());
        params.put("nsc", AppHelper.getVpnState());
        params.put("page",""+currentPage);
        // Unix time in whole seconds.
        params.put("timestamp", "" + System.currentTimeMillis()/1000);
        Map<String, String> headMap = new HashMap<>();
        headMap.put("sign", AppHelper.signParams(params));
        Map<String, String> headers = AppHelper.addCommonParams(headMap);
        // The full loading view is requested only while datalist is empty, so refreshes and later
        // pages load without it.
        ApiClient.getInstance().fetchBookCity(headers,params).compose(ApiClient.applySchedulers())
                .compose(bindToLifecycle()).subscribe(new LoadingObserver<BaseResultBean<BookCity>>(this,datalist.size()==0?LoadingObserver.ViewState.VIEW_LOADING: LoadingObserver.ViewState.VIEW_NO_LOADING,
                LoadingObserver.ErrorState.VIEW_ERROR) {
            @Override
            public void onSuccess(BaseResultBean<BookCity> bookCityBaseResultBean) {
                SwipeRefreshHelper.setRefreshing(swipeLayout, false);
                // Calls the fragment's own onSuccess, not this observer method.
                BookMallchild.this.onSuccess();
                // For page 1 the list is replaced, and load-more is switched on once the first
                // page has arrived.
                if(currentPage==1){
                    datalist.clear();
                    madapter.setEnableLoadMore(true);
                }
                // A banner row is added only on page 1 and only when the banner list is non-empty.
                if(currentPage==1&&bookCityBaseResultBean.getData().getBanner()!=null&&bookCityBaseResultBean.getData().getBanner().size()>0) {
                    BookCityMultiItem bookCityMultiItem=new BookCityMultiItem(BookCityMultiItem.BANNER);
                    bookCityMultiItem.setBannerList(bookCityBaseResultBean.getData().getBanner());
                    datalist.add(bookCityMultiItem);
                }
                // Each recommended book becomes a full-width ONECONTENT row.
                if(currentPage==1&&bookCityBaseResultBean.getData().getRecommend()!=null) {
                    for (int i = 0; i < bookCityBaseResultBean.getData().getRecommend().size(); i++) {
                        BookCityMultiItem bookCityMultiItem = new BookCityMultiItem(BookCityMultiItem.ONECONTENT);
                        bookCityMultiItem.setBookbean(bookCityBaseResultBean.getData().getRecommend().get(i));
                        datalist.add(bookCityMultiItem);
                    }
                }
                // The index i of each frame decides how its books are laid out; a header row for
                // the frame is added only when currentPage is at most 1.
                if(bookCityBaseResultBean.getData().getFrame()!=null){
                    for(int i=0;i<bookCityBaseResultBean.getData().getFrame().size();i++){
                        if(currentPage<=1) {
                            BookCityMultiItem multiItem = new BookCityMultiItem(BookCityMultiItem.FOURTITLE);

                            BookFourTitleBean titleBean=new BookFourTitleBean();
                            titleBean.setName(bookCityBaseResultBean.getData().getFrame().get(i).getName());
                            titleBean.setTitle(bookCityBaseResultBean.getData().getFrame().get(i).getTitle());
                            counter=0;
                            if(i==0){
                                titleBean.setDesc("");
                            }
                            else if(i==2||i==5||i==7){
                                titleBean.setDesc("");
                            }
                            else{
                                titleBean.setDesc("");
                            }
                            multiItem.setFourTitleBean(titleBean);
                            datalist.add(multiItem);
                        }
                        if(bookCityBaseResultBean.getData().getFrame().get(i).getBooks()!=null){
                            // Frame 0 on page 1: the first book is a full-width ONERANK row and
                            // the rest are half-width TWOTITLE rows with zero-based hotPos.
                            // Example: five books give one full row and two rows of two.
                            if(i==0&&currentPage==1){
                                for(int j=0;j<bookCityBaseResultBean.getData().getFrame().get(i).getBooks().size();j++){
                                    BookCityMultiItem bookCityMultiItem=j==0? new BookCityMultiItem(BookCityMultiItem.ONERANK):new BookCityMultiItem(BookCityMultiItem.TWOTITLE);

                                    bookCityMultiItem.setBookbean(bookCityBaseResultBean.getData().getFrame().get(i).getBooks().get(j));
                                    bookCityMultiItem.getBookbean().setHotPos(j);
                                    datalist.add(bookCityMultiItem);
                                }
                            }
                            else if((i==3||i==4)&&currentPage==1){
                                for(int j=0;j<bookCityBaseResultBean.getData().getFrame().get(i).getBooks().size();j++){
                                    BookCityMultiItem bookCityMultiItem=new BookCityMultiItem(BookCityMultiItem.FOURCONTENT);
                                    BookBean bookBean=bookCityBaseResultBean.getData().getFrame().get(i).getBooks().get(j);
                                    bookBean.setTopPos(j+1);
                                    bookCityMultiItem.setBookbean(bookCityBaseResultBean.getData().getFrame().get(i).getBooks().get(j));
                                    datalist.add(bookCityMultiItem);
                                }
                            }

                            else if(i==2&&currentPage==1){
                                for(int j=0;j<bookCityBaseResultBean.getData().getFrame().get(i).getBooks().size();j++){
                                    BookCityMultiItem bookCityMultiItem=new BookCityMultiItem(BookCityMultiItem.FOURCONTENT);
                                    bookCityMultiItem.setBookbean(bookCityBaseResultBean.getData().getFrame().get(i).getBooks().get(j));
                                    datalist.add(bookCityMultiItem);
                                }
                            }
                            else  if(i==1&&currentPage==1){
                                for(int j=0;j<bookCityBaseResultBean.getData().getFrame().get(i).getBooks().size();j++){
                                    BookCityMultiItem bookCityMultiItem=j==0? new BookCityMultiItem(BookCityMultiItem.ONERANK2):new BookCityMultiItem(BookCityMultiItem.FOURCONTENT);

                                    bookCityMultiItem.setBookbean(bookCityBaseResultBean.getData().getFrame().get(i).getBooks().get(j));
                                    datalist.add(bookCityMultiItem);
                                }
                            }else{
                                for(int j=0;j<bookCityBaseResultBean.getData().getFrame().get(i).getBooks().size();j++){
                                    BookCityMultiItem bookCityMultiItem=new BookCityMultiItem(BookCityMultiItem.ONERANK3);
                                    bookCityMultiItem.setBookbean(bookCityBaseResultBean.getData().getFrame().get(i).getBooks().get(j));
                                    datalist.add(bookCityMultiItem);
                                }
                            }

                        }
                    }

                }
                // One full refresh after all rows are added.
                madapter.notifyDataSetChanged();
                // Load-more continues only when the first frame came back with books; a missing or
                // empty first frame marks the end of the list.
                if(bookCityBaseResultBean.getData().getFrame()!=null&&bookCityBaseResultBean.getData().getFrame().size()>0&&bookCityBaseResultBean.getData().getFrame().get(0).getBooks()!=null&&bookCityBaseResultBean.getData().getFrame().get(0).getBooks().size()> 0) {
                    madapter.loadMoreComplete();
                } else {
                    madapter.setEnableLoadMore(true);
                    madapter.loadMoreEnd();
                }

            }
            @Override
            public void onError(@NonNull Throwable e) {
                // Stops the spinner before the base observer handles the error view.
                SwipeRefreshHelper.setRefreshing(swipeLayout, false);
                super.onError(e);
            }
        });
        
    }
    /**
     * Puts the flag into the fragment arguments instead of a constructor parameter. Android
     * restores the arguments Bundle when it recreates the fragment.
     */
    public static BookMallchild show(boolean isMale){
        BookMallchild bookMallchild=new BookMallchild();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isMale",isMale);
        bookMallchild.setArguments(bundle);
        return bookMallchild;
    }

    @Override
    protected void processLogic() {
        // Binding must come before initView, which uses recyclerView and swipeLayout.
        unbinder= ButterKnife.bind(this,rootView);
        // If the argument is absent, the fragment defaults to the "1" audience.
        isMale=getArguments().getBoolean("isMale",true);
        initView();
        loadData();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        // Retries the current page number without resetting it.
        loadData();
    }

    @Override
    protected String loadingText() {
        return ReaderTextUtils.convertText("正在加载...");
    }

    @Override
    protected void setDataI18() {
        // Redraws the existing rows without fetching, so text is re-rendered in the current
        // language.
        madapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
}
