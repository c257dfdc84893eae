/*
 * Lists the books of one category passed in through the intent as a RankSortBean, with two rows of
 * filter labels (word count and serial status), pull-to-refresh and paged load-more. processLogic
 * reads the bean, sets the title, hides the filter rows for ids -1 and -2, builds the adapter and
 * loads the first page. loadData builds a parameter map from currentPage, the filters and the
 * category id, signs it and calls ApiClient; on success it clears or appends to datalist, which
 * the adapter displays. Refresh and filter clicks reset currentPage to 1, load-more raises it, and
 * the paging offset comes from the list size.
 */
package com.torbeto.lemo.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemomomel.yuedu.R;
import com.nex3z.flowlayout.FlowLayout;
import com.torbeto.lemo.bean.BookCityMultiItem;
import com.torbeto.lemo.bean.BookListBean;
import com.torbeto.lemo.bean.MyPickerBean;
import com.torbeto.lemo.bean.RankSortBean;
import com.torbeto.lemo.language.LocaleAwareAppCompatActivity;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.madapter.BookViewAdapter;
import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;
import com.torbeto.vfrtr.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import observer.LoadingObserver;

import app.util2.AppHelper;

import refresh.SwipeRefreshHelper;

public class SorActvityn extends LocaleAwareAppCompatActivity {


    @BindView(R.id.recycler)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipe_ass)
    protected SwipeRefreshLayout swipeLayout;

    @BindView(R.id.lay_flow)
    protected FlowLayout flow1;
    @BindView(R.id.lay_flow_2)
    protected FlowLayout flow2;

    /**
     * Page counter; 1 means the next response replaces datalist, any higher value appends. The
     * request only uses whether it equals 1, since later offsets come from the list size.
     */
    private int currentPage = 1;

    BaseQuickAdapter<BookCityMultiItem, BaseViewHolder> madapter;

    ArrayList<MyPickerBean> listdata1 = new ArrayList<>();
    ArrayList<MyPickerBean> listdata2 = new ArrayList<>();
    /**
     * Values sent as wordcount and isserial; an empty string leaves the key out of the request.
     * They use the same codes as the picker entries, such as "0,100" or "1".
     */
    private String wordCountFilter = "";
    private String serialFilter ="";

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, then
     * notifyDataSetChanged redraws.
     */
    private final List<BookCityMultiItem> datalist = new ArrayList<>();

    RankSortBean sortBean;

    /**
     * Builds the option list for the word-count filter (type 0) or the serial filter (type 1),
     * each entry pairing a request value with its label. Each call appends to the matching list
     * field and returns that list; any other type returns null.
     */
    private ArrayList<MyPickerBean> getPickerData(int type) {

        if (type == 0) {
            MyPickerBean data = new MyPickerBean("", "字数不限");
            MyPickerBean data1 = new MyPickerBean("0,100", "100万字以下");
            MyPickerBean data2 = new MyPickerBean("100,300", "100万-300万字");
            MyPickerBean data3 = new MyPickerBean("300,9999999", "300万字以上");

            listdata1.add(data);
            listdata1.add(data1);
            listdata1.add(data2);
            listdata1.add(data3);

            return listdata1;
        } else if (type == 1) {
            MyPickerBean data = new MyPickerBean("", "连载完结");
            MyPickerBean data1 = new MyPickerBean("1", "连载");
            MyPickerBean data2 = new MyPickerBean("2", "完结");
            listdata2.add(data);
            listdata2.add(data1);
            listdata2.add(data2);


            return listdata2;
        }
        return null;
    }

    private void initLinkView() {
        if (sortBean != null) {
            // Ids -1 and -2 hide both filter rows; loadData also pins isserial to "2" for the same
            // ids.
            if (sortBean.getId().equals("-1") || sortBean.getId().equals("-2")) {
                flow1.setVisibility(View.GONE);
                flow2.setVisibility(View.GONE);
            }
        }

    }

    private void initSwipeRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));
            // 设置下拉刷新监听，刷新时重新加载第一页
            SwipeRefreshHelper.setOnRefreshListener(swipeLayout, () -> {
                currentPage = 1;
                loadData();
            });
        }
    }

    /**
     * The adapter gets its load-more listener and empty view before it is attached; load-more
     * starts disabled so it cannot fire on an empty list, and onSuccess enables it after the first
     * page.
     */
    private void initView() {
        //设置数据
        madapter = new BookViewAdapter(datalist);
        ((BookViewAdapter)madapter).setRef("cate");
        //设置加载更多监听事件
        madapter.setOnLoadMoreListener(() -> {
            ///如果recyclerView可用，加载更多数据
            if (recyclerView != null) {
                // The next page loads 300 ms later, and currentPage is raised only when that
                // delayed task runs.
                recyclerView.postDelayed(() -> {
                    //加载下一页数据
                    currentPage++;
                    loadData();
                }, 300);
            }
        }, recyclerView);

        //第一次进来先禁用加载更多
        madapter.setEnableLoadMore(false);
        //设置空数据视图
        madapter.setEmptyView(new EmptyView(this));
        //设置Adapter
        recyclerView.setAdapter(madapter);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        initSwipeRefresh();
    }

    private void loadData() {
        // The same map is both signed and sent as the request body.
        Map<String, String> tempMap = new HashMap<>();
        //渠道
        tempMap.put("channel", "store");
        //每页数量
        tempMap.put("limit", "20");
        tempMap.put("nci", AppHelper.getSimCarrierType());
        tempMap.put("nsc", AppHelper.getVpnState());
        tempMap.put("cid", sortBean.getId());
        // Page 1 always starts at 0, later pages start after the items already held. With limit 20
        // and two full pages loaded, datalist has 40 items, so the third request sends start=40.
        tempMap.put("start", currentPage == 1 ? "0" : "" + datalist.size());
        tempMap.put("timestamp", System.currentTimeMillis() / 1000 + "");

        if (!TextUtils.isEmpty(wordCountFilter))
            tempMap.put("wordcount", wordCountFilter);
        if (!TextUtils.isEmpty(serialFilter))
            tempMap.put("isserial", serialFilter);
        // For ids -1 and -2 this overrides any serialFilter value put above.
        if (sortBean.getId().equals("-1") || sortBean.getId().equals("-2")) {
            tempMap.put("isserial", "2");
        }

        //签名参数
        Map<String, String> params = new HashMap<>();
        // The sign is computed from tempMap as it stands here, so every request key has to be put
        // before this line; the timestamp in seconds is part of that input.
        params.put("sign", AppHelper.signParams(tempMap));
        Map<String, String> finalParams = AppHelper.addCommonParams(params);
        //请求接口服务器
        ApiClient.getInstance().getSortBookList(finalParams, tempMap)
                .compose(ApiClient.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new LoadingObserver<BaseResultBean<BookListBean>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseResultBean<BookListBean> data) {
                        //停止刷新
                        SwipeRefreshHelper.setRefreshing(swipeLayout, false);
                        //首先清除数据
                        if (currentPage == 1) {
                            // The list is cleared only once the new first page has arrived, so old
                            // rows stay visible during a refresh or filter change until they are
                            // replaced.
                            datalist.clear();
                        }
                        //添加数据
                        if (data.getData().getBooks() != null) {
                            // A null book list adds nothing; on page 1 that leaves datalist empty
                            // and the adapter shows its EmptyView.
                            for (int i = 0; i < data.getData().getBooks().size(); i++) {
                                BookCityMultiItem multiItem = new BookCityMultiItem(BookCityMultiItem.ONECONTENT);
                                multiItem.setBookbean(data.getData().getBooks().get(i));
                                datalist.add(multiItem);
                            }
                        }
                        //刷新界面
                        madapter.notifyDataSetChanged();
                        //处理加载完成或加载更多
                        if (data.getData().getBooks() == null || data.getData().getBooks().size() <= 5) {
                            // Five or fewer books, or none, count as the last page: load-more is
                            // enabled so loadMoreEnd can show its end state. A page of 5 ends
                            // paging; a page of 6 calls loadMoreComplete, and only page 1 first
                            // enables load-more.
                            madapter.setEnableLoadMore(true);
                            madapter.loadMoreEnd();
                        } else {
                            //判断是不是第一页
                            if (currentPage == 1)
                                madapter.setEnableLoadMore(true);
                            //继续加入下一页
                            madapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        SwipeRefreshHelper.setRefreshing(swipeLayout, false);
                        // The refresh spinner is stopped, and a later page's load-more row offers a
                        // retry, before the base observer handles the error.
                        if (currentPage > 1) madapter.loadMoreFail();
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read3_stlist;
    }

    @Override
    protected String loadingText() {
        // The loading text goes through convertText so it follows the chosen convert type.
        return ReaderTextUtils.convertText("正在加载...");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_10, R.id.tv_2_1, R.id.tv_3_1, R.id.tv_4_1, R.id.tv_bold, R.id.tv_6111, R.id.tv_t_1111w3})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Every label in the word-count row is reset to grey with no background, then the
            // clicked one is highlighted red. A reload to page 1 happens only if the clicked
            // label's value differs from wordCountFilter, so tapping the selected label again only
            // re-highlights it.
            case R.id.tv_10:
            case R.id.tv_2_1:
            case R.id.tv_3_1:
            case R.id.tv_4_1:
                ((TextView) findViewById(R.id.tv_10)).setTextColor(Color.parseColor("#666666"));
                ((TextView) findViewById(R.id.tv_2_1)).setTextColor(Color.parseColor("#666666"));
                ((TextView) findViewById(R.id.tv_3_1)).setTextColor(Color.parseColor("#666666"));
                ((TextView) findViewById(R.id.tv_4_1)).setTextColor(Color.parseColor("#666666"));

                findViewById(R.id.tv_10).setBackgroundResource(0);
                findViewById(R.id.tv_2_1).setBackgroundResource(0);
                findViewById(R.id.tv_3_1).setBackgroundResource(0);
                findViewById(R.id.tv_4_1).setBackgroundResource(0);

                findViewById(view.getId()).setBackgroundResource(R.drawable.bg_bk_gray);
                ((TextView) findViewById(view.getId())).setTextColor(Color.parseColor("#fd464a"));
                // With wordCountFilter "" a tap on tv_2_1 sets "0,100" and reloads; a second tap
                // finds it equal and sends no request.
                if (view.getId()==R.id.tv_10&&!wordCountFilter.equals("")) {
                    wordCountFilter="";
                    currentPage=1;
                    loadData();
                } else if (view.getId()==R.id.tv_2_1&&!wordCountFilter.equals("0,100")) {
                    wordCountFilter="0,100";
                    currentPage=1;
                    loadData();
                } else if (view.getId()==R.id.tv_3_1&&!wordCountFilter.equals("100,300")) {
                    wordCountFilter="100,300";
                    currentPage=1;
                    loadData();
                }else if (view.getId()==R.id.tv_4_1&&!wordCountFilter.equals("300,9999999")) {
                    wordCountFilter="300,9999999";
                    currentPage=1;
                    loadData();
                }

                break;

            // The serial row works the same way with serialFilter and the values "", "1" and "2".
            case R.id.tv_bold:
            case R.id.tv_6111:
            case R.id.tv_t_1111w3:
                ((TextView) findViewById(R.id.tv_bold)).setTextColor(Color.parseColor("#666666"));
                ((TextView) findViewById(R.id.tv_6111)).setTextColor(Color.parseColor("#666666"));
                ((TextView) findViewById(R.id.tv_t_1111w3)).setTextColor(Color.parseColor("#666666"));

                findViewById(R.id.tv_bold).setBackgroundResource(0);
                findViewById(R.id.tv_6111).setBackgroundResource(0);
                findViewById(R.id.tv_t_1111w3).setBackgroundResource(0);

                findViewById(view.getId()).setBackgroundResource(R.drawable.bg_bk_gray);
                ((TextView) findViewById(view.getId())).setTextColor(Color.parseColor("#fd464a"));
                if (view.getId()==R.id.tv_bold&&!serialFilter.equals("")) {
                    serialFilter="";
                    currentPage=1;
                    loadData();
                } else if (view.getId()==R.id.tv_6111&&!serialFilter.equals("1")) {
                    serialFilter="1";
                    currentPage=1;
                    loadData();
                } else if (view.getId()==R.id.tv_t_1111w3&&!serialFilter.equals("2")) {
                    serialFilter="2";
                    currentPage=1;
                    loadData();
                }

                break;
        }
    }

    @Override
    protected void processLogic() {
        ButterKnife.bind(this);

        // The intent must carry a RankSortBean under "sortBean"; the title, setDataI18 and every
        // request read from it.
        sortBean = (RankSortBean) getIntent().getSerializableExtra("sortBean");
        setTopTitle(sortBean.getTitle());

        // Filter visibility is set before the first load, and initView must run before loadData
        // because onSuccess uses madapter.
        initLinkView();
        initView();
        loadData();
    }

    @Override
    protected void setDataI18() {
        // Re-converts the title from the bean and each filter label from its current text, then
        // redraws the list rows.
        setTopTitle(ReaderTextUtils.convertText(sortBean.getTitle()));

        for (int i = 0; i < text1Array.length; i++) {
            TextView label = findViewById(text1Array[i]);
            label.setText(ReaderTextUtils.convertText(label.getText().toString()));
        }
        for (int i = 0; i < text2Array.length; i++) {
            TextView label = findViewById(text2Array[i]);
            label.setText(ReaderTextUtils.convertText(label.getText().toString()));
        }
        madapter.notifyDataSetChanged();
    }

    private int[] text1Array = new int[]{R.id.tv_10, R.id.tv_2_1, R.id.tv_3_1, R.id.tv_4_1, R.id.tv_bold,
            R.id.tv_6111, R.id.tv_t_1111w3

    };
    private int[] text2Array = new int[]{R.id.tv_10, R.id.tv_2_1, R.id.tv_3_1, R.id.tv_4_1, R.id.tv_bold,
            R.id.tv_6111, R.id.tv_t_1111w3

    };


}
