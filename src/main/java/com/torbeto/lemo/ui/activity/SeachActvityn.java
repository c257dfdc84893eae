/*
 * Runs the book search screen, which has an initial panel with search history and a hot-query
 * grid, a suggestion list shown while typing, and a tabbed result pager. Typing updates keyWord
 * through mTextChangeListener, which switches panels and fetches suggestions. Tapping a history
 * item, hot query or suggestion, pressing Enter or tapping the search button all lead to
 * doSearchResult, which stores the query in BookRecordStore, rebuilds the history and requests
 * results. Each request signs its parameter map with AppHelper.signParams and sends the signature
 * plus common parameters as a second map. Results reach the pager only as a SEARCH_RESULT event
 * posted through EventTracker.
 */
package com.torbeto.lemo.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lemomomel.yuedu.R;
import com.nex3z.flowlayout.FlowLayout;
import com.torbeto.lemo.bean.SearchResultBean;
import com.torbeto.lemo.bean.TopQueryBean;
import com.torbeto.lemo.language.LocaleAwareAppCompatActivity;
import com.torbeto.lemo.reader.bean.SearchBean;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.vfrtr.utils.KeyboardUtils;
import com.torbeto.vfrtr.werlib.nestgridtview.NestFullGridView;
import com.torbeto.vfrtr.widget.ClearEditText;
import com.torbeto.vfrtr.widget.MyViewPager;

import app.util2.AppHelper;

import db.BookRecordStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.EventMessage;
import event.EventTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import observer.ErrorView;
import observer.LoadingObserver;

import adapter.ItemAdapter;
import adapter.ItemHolder;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Its three panels are ns_init, searchTipsRvView and lt_result, switched by keyWord and
 * isShowResult; processLogic must bind views before any init method runs.
 */
@SuppressLint("NonConstantResourceId")
public class SeachActvityn extends LocaleAwareAppCompatActivity {

    /**
     * Panel shown while the query is empty, hidden while suggestions or results are on screen.
     */
    @BindView(R.id.scroll_ns)
    NestedScrollView ns_init;

    /**
     * Holds one TextView per stored search record; initHisView empties and refills it.
     */
    @BindView(R.id.fl_h_1)
    FlowLayout fl_his;

    @BindView(R.id.tv_hots_title)
    TextView tv_remen_title;

    @BindView(R.id.tv_s_h)
    TextView tv_his_title;

    @BindView(R.id.iv_del_his)
    ImageView tv_del_his;

    @BindView(R.id.iv_back)
    ImageView top_left;

    @BindView(R.id.et_search)
    ClearEditText searchEdit;

    /**
     * Suggestion list for the current keyWord, backed by searchTipsAdapter.
     */
    @BindView(R.id.recycler_tips)
    RecyclerView searchTipsRvView;

    /**
     * Container for the tabs and result pager, shown by doSearchResult and hidden by typing or the
     * back button.
     */
    @BindView(R.id.ll_result_lay)
    LinearLayout lt_result;

    @BindView(R.id.vp)
    MyViewPager viewpager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Grid of hot queries, fed from searchIndexContentList by the adapter set in
     * initSearchIndexView.
     */
    @BindView(R.id.grid_full)
    NestFullGridView nestview;
    /**
     * Fragments shown by the result pager. Filled once in initSearchResultView, so the page count
     * always equals the size of this list.
     */
    private final ArrayList<Fragment> mFmts = new ArrayList<>();

    /**
     * Hot queries from getTopQuery; the hot adapter holds this same list, so it is refilled in
     * place and never reassigned.
     */
    private final List<String> searchIndexContentList = new ArrayList<>();
    /**
     * Suggestions shared by reference with searchTipsAdapter and replaced in place on each
     * successful suggestion request.
     */
    private final List<String> searchTipsList = new ArrayList<>();
    LayoutInflater layoutInflater;
    private BaseQuickAdapter<String, BaseViewHolder> searchTipsAdapter;
    /**
     * Replaced by the list BookRecordStore returns on each initHisView call; the click handlers
     * capture text, not this list.
     */
    private List<SearchBean> hisList = new ArrayList<>();

    /**
     * Runs on every edit, including setText calls from click handlers, so a tapped history item
     * briefly shows the suggestion list and sends a suggestion request before doSearchResult hides
     * it.
     */
    private final TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimmed, so input of only spaces counts as empty: it shows the initial panel and
            // sends no request.
            keyWord = s.toString().trim();
            if (TextUtils.isEmpty(keyWord)) {
                ns_init.setVisibility(View.VISIBLE);
                searchTipsRvView.setVisibility(View.GONE);
                lt_result.setVisibility(View.GONE);
            } else {
                searchTipsRvView.setVisibility(View.VISIBLE);
                ns_init.setVisibility(View.GONE);
                lt_result.setVisibility(View.GONE);
                getInitSearchData();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Current query, read by every request and by the suggestion highlighter; the watcher, the
     * click handlers and the Enter handler all write it.
     */
    private String keyWord;
    /**
     * Set by doSearchResult and cleared by the back button, so back leaves the results before it
     * closes the screen.
     */
    private boolean isShowResult = false;
    /**
     * Page titles indexed by getPageTitle, so it needs at least as many entries as mFmts has
     * fragments.
     */
    private final String[] titleArray = new String[]{"全部"};

    /**
     * isClick is true when the query came from a tap, because setText has just made the suggestion
     * list visible; keyboard and button searches leave hiding to onComplete in getSearchResult.
     */
    private void doSearchResult(boolean isClick) {
        isShowResult = true;
        if (isClick) {
            ns_init.setVisibility(View.GONE);
            searchTipsRvView.setVisibility(View.GONE);
        }
        lt_result.setVisibility(View.VISIBLE);
        // An existing record with the same title is reused, so a repeated query updates one record
        // instead of adding a second.
        SearchBean searchBean = BookRecordStore.getInstance().findSearchRecord(keyWord);
        if (searchBean == null) searchBean = new SearchBean();
        // The id is reset to the current time on every search, including repeats.
        searchBean.set_id(System.currentTimeMillis());
        searchBean.setTitle(keyWord);
        BookRecordStore.getInstance().saveSearchRecord(searchBean);
        // History is rebuilt now so the new query is already listed when the user returns to the
        // initial panel.
        initHisView();
        getSearchResult();
    }


    /**
     * Fetches the hot queries for the grid; the timestamp is in seconds, so 123456789 ms is sent
     * as "123456".
     */
    private void getInitData() {
        Map<String, String> map = new HashMap<>();
        map.put("channel", "store");
        map.put("gid", AppHelper.getGid());
        map.put("nci", AppHelper.getSimCarrierType());
        map.put("nsc", AppHelper.getVpnState());
        map.put("timestamp", System.currentTimeMillis() / 1000 + "");
        Map<String, String> signParamsMap = new HashMap<>();
        // The signature is computed over map including its timestamp, then sent in a separate map
        // merged with the common parameters by addCommonParams.
        signParamsMap.put("sign", AppHelper.signParams(map));
        Map<String, String> hashMap = AppHelper.addCommonParams(signParamsMap);
        // Shows the loading and error views during this request; bindToLifecycle ties the
        // subscription to the activity's lifecycle.
        ApiClient.getInstance().getTopQuery(hashMap, map).compose(ApiClient.applySchedulers()).compose(bindToLifecycle()).subscribe(new LoadingObserver<TopQueryBean>(SeachActvityn.this, LoadingObserver.ViewState.VIEW_LOADING, LoadingObserver.ErrorState.VIEW_ERROR) {
            @Override
            public void onSuccess(@NonNull TopQueryBean topQueryBean) {
                SeachActvityn.this.onSuccess();
                // Cleared and refilled instead of replaced, because the grid adapter reads this
                // list instance.
                searchIndexContentList.clear();
                searchIndexContentList.addAll(topQueryBean.getTopquery());
                nestview.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failure shows a fixed error code and message; retrying runs onRetryLoad, which
                // calls getInitData again.
                ErrorView errorView = new ErrorView();
                errorView.setCode(100000);
                errorView.setMessage("啊哦，网络开小差啦～");
                SeachActvityn.this.onReLoadErrorShow(errorView);
            }
        });
    }


    /**
     * Fetches suggestions for keyWord with the same signed parameters as getInitData plus the
     * query, converted by toSimplified before it is sent and signed.
     */
    private void getInitSearchData() {
        if (TextUtils.isEmpty(keyWord)) return;
        Map<String, String> map = new HashMap<>();
        map.put("channel", "store");
        map.put("gid", AppHelper.getGid());
        map.put("nci", AppHelper.getSimCarrierType());
        map.put("nsc", AppHelper.getVpnState());
        map.put("timestamp", System.currentTimeMillis() / 1000 + "");
        map.put("query", ReaderTextUtils.toSimplified(keyWord));
        Map<String, String> signParamsMap = new HashMap<>();
        signParamsMap.put("sign", AppHelper.signParams(map));
        Map<String, String> hashMap = AppHelper.addCommonParams(signParamsMap);
        // A failure calls the same onSuccess hook as success and leaves searchTipsList untouched,
        // so the previous suggestions stay on screen.
        ApiClient.getInstance().getSearchTips(hashMap, map).compose(ApiClient.applySchedulers()).compose(bindToLifecycle()).subscribe(new LoadingObserver<TopQueryBean>() {
            @Override
            public void onSuccess(@NonNull TopQueryBean topQueryBean) {
                SeachActvityn.this.onSuccess();
                searchTipsList.clear();
                searchTipsList.addAll(topQueryBean.getKeyword());
                searchTipsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                SeachActvityn.this.onSuccess();
            }
        });
    }

    /**
     * Moves the cursor to the end, hides the keyboard and requests results for keyWord; an empty
     * keyWord returns before any of this.
     */
    private void getSearchResult() {
        if (TextUtils.isEmpty(keyWord)) return;
        if (searchEdit.getText() != null) {
            searchEdit.setSelection(searchEdit.getText().toString().length());
        }
        KeyboardUtils.hideSoftInput(SeachActvityn.this, searchEdit);
        Map<String, String> map = new HashMap<>();
        map.put("channel", "store");
        map.put("gid", AppHelper.getGid());
        map.put("nci", AppHelper.getSimCarrierType());
        map.put("nsc", AppHelper.getVpnState());
        map.put("timestamp", System.currentTimeMillis() / 1000 + "");
        map.put("query", ReaderTextUtils.toSimplified(keyWord));
        Map<String, String> signParamsMap = new HashMap<>();
        signParamsMap.put("sign", AppHelper.signParams(map));
        Map<String, String> hashMap = AppHelper.addCommonParams(signParamsMap);

        ApiClient.getInstance().getSearchResult(hashMap, map).compose(ApiClient.applySchedulers()).compose(bindToLifecycle()).subscribe(new LoadingObserver<SearchResultBean>(SeachActvityn.this) {
            @Override
            public void onSuccess(@NonNull SearchResultBean resultBean) {
                SeachActvityn.this.onSuccess();
                // Tags the result with keyWord as it stands when the response arrives, then
                // returns the pager to page 0 without animation before posting the event.
                resultBean.setKeyWord(keyWord);
                viewpager.setCurrentItem(0, false);
                EventTracker.post("SEARCH_RESULT", resultBean);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (ns_init != null) {
                    ns_init.setVisibility(View.GONE);
                }
                if (searchTipsRvView != null) {
                    searchTipsRvView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Rebuilds the history chips from the store; with no records the flow layout stays empty.
     */
    private void initHisView() {
        fl_his.removeAllViews();
        hisList.clear();
        hisList = BookRecordStore.getInstance().getSearchHistory();
        for (int i = 0; i < hisList.size(); i++) {
            TextView hisView = (TextView) layoutInflater.inflate(R.layout.item_full2_search_his, fl_his, false);
            hisView.setText(ReaderTextUtils.convertText(hisList.get(i).getTitle()));
            // The click searches the converted text as displayed, not the raw stored title.
            String text = hisView.getText().toString();
            hisView.setOnClickListener(v -> {
                keyWord = text;
                searchEdit.setText(text);
                doSearchResult(true);
            });
            fl_his.addView(hisView);
        }
    }

    /**
     * Ranks are position + 1: position 0 shows "1" on the first highlight colour, and position 3
     * shows "4" in dark text on white; the first three positions each get their own colour.
     */
    private void initSearchIndexView() {


        ItemAdapter<String> hotAdapter = new ItemAdapter<String>(R.layout.item_user3_search_hot2, searchIndexContentList) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(int position, String item, ItemHolder helper) {
                TextView keywordView = (TextView) helper.getView(R.id.tv_keywords);
                TextView rankView = (TextView) helper.getView(R.id.tv_index_position);
                keywordView.setText(ReaderTextUtils.convertText(item));
                rankView.setText(position + 1 + "");
                if (position == 0) {
                    rankView.setTextColor(Color.parseColor("#ffffff"));
                    rankView.setBackgroundColor(Color.parseColor("#fe454a"));
                } else if (1 == position) {
                    rankView.setTextColor(Color.parseColor("#ffffff"));
                    rankView.setBackgroundColor(Color.parseColor("#ffaa01"));
                } else if (2 == position) {
                    rankView.setTextColor(Color.parseColor("#ffffff"));
                    rankView.setBackgroundColor(Color.parseColor("#ffdc6c"));
                } else {
                    rankView.setTextColor(Color.parseColor("#333333"));
                    rankView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }

        };

        nestview.setAdapter(hotAdapter);
        nestview.setOnItemClickListener(new NestFullGridView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullGridView parent, View view, int position) {
                // Searches the raw list entry, while the grid displays its converted form.
                keyWord = searchIndexContentList.get(position);
                searchEdit.setText(searchIndexContentList.get(position));
                doSearchResult(true);
            }

            @Override
            public void onItemLongClick(NestFullGridView parent, View view, int position) {

            }
        });

    }

    /**
     * Wires the keyboard search action and builds the result pager with its tabs.
     */
    private void initSearchResultView() {
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the IME search action or a hardware Enter key; returning true consumes the
            // event, false leaves it to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // The Enter key comes down and up: the search runs on the way down only.
                if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                if (searchEdit.getText() != null) {
                    String text = searchEdit.getText().toString().trim();
                    // Whitespace-only text consumes the action without searching.
                    if (TextUtils.isEmpty(text)) {
                        return true;
                    }
                    keyWord = text;
                    doSearchResult(false);
                    return true;
                }
            }
            return false;
        });
        // Adds the only page, so the pager and tabs show one tab.
        mFmts.add(SeaListFrag.show(0));
        viewpager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager()));
        // Keeps up to three pages on each side of the current one alive.
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab labels come from SearchPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Sets up the suggestion list, with keyWord highlighted in each entry, and registers the text
     * watcher and commit-text handler on the search field.
     */
    private void initSearchView() {
        searchTipsAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.serch_impression3_tip_item, searchTipsList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.getView(R.id.tv_name)).setText(ReaderTextUtils.highlightToHtml(item, keyWord));
            }
        };
        // Sets keyWord before setText; the watcher then sets it again, trimmed.
        searchTipsAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            keyWord = searchTipsList.get(position);
            searchEdit.setText(searchTipsList.get(position));
            doSearchResult(true);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchTipsRvView.setLayoutManager(linearLayoutManager);
        searchTipsRvView.setAdapter(searchTipsAdapter);
        searchEdit.addTextChangedListener(mTextChangeListener);
        // When the keyboard commits text, the field is rewritten as its converted current text
        // followed by the converted committed text, with the cursor moved to the end; that setText
        // also fires the watcher.
        searchEdit.setOnCommitTextListener(new ClearEditText.OnCommitTextListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public boolean onCommitText(CharSequence text, int end) {
                if (!TextUtils.isEmpty(text)) {
                    searchEdit.setText(ReaderTextUtils.convertText(String.valueOf(searchEdit.getText())) + ReaderTextUtils.convertText(text.toString()));
                    if (searchEdit.getText() != null && searchEdit.getText().length() > 0) {
                        searchEdit.setSelection(searchEdit.getText().length());
                    }
                }
                return false;
            }

            @Override
            public boolean onBackspace() {
                return false;
            }
        });
    }

    /**
     * Handles taps on the views listed above, wired by the binding class.
     */
    @OnClick({R.id.iv_back, R.id.iv_del_his, R.id.tv_search, R.id.tv_reset, R.id.ll_init_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // In results mode, back shows the initial panel and keeps the field text;
                // otherwise it hides the keyboard and finishes.
                if (isShowResult) {
                    ns_init.setVisibility(View.VISIBLE);
                    searchTipsRvView.setVisibility(View.GONE);
                    lt_result.setVisibility(View.GONE);
                    isShowResult = false;
                } else {
                    KeyboardUtils.hideSoftInput(this, searchEdit);
                    finish();
                }
                break;
            case R.id.iv_del_his:
                // Clears the stored history, and the rebuild then leaves the flow layout empty.
                BookRecordStore.getInstance().clearSearchHistory();
                initHisView();
                break;
            case R.id.tv_search:
                KeyboardUtils.hideSoftInput(this, searchEdit);
                // With an empty field this only hides the keyboard; whitespace-only input shows a
                // toast instead of searching.
                if (!TextUtils.isEmpty(searchEdit.getText())) {
                    String text = searchEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        showToast(ReaderTextUtils.convertText("请输入搜索内容"));
                        return;
                    }
                    keyWord = text;
                    doSearchResult(false);
                }
                break;
            case R.id.tv_reset:
                // Reloads the hot-query grid.
                getInitData();
                break;
            case R.id.ll_init_view:
                // A tap on this view only hides the keyboard; any exception is printed and
                // ignored.
                try {
                    KeyboardUtils.hideSoftInput(this, searchEdit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Retry from the error view reloads the hot queries.
     */
    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        getInitData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html2_serch;
    }

    @Override
    protected String loadingText() {
        return ReaderTextUtils.convertText("正在加载...");
    }


    /**
     * Unregisters from EventBus only if registered, matching the register call in processLogic.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Handled on the main thread; message.data is cast to an int page index, which ViewPager
     * clamps to its page range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if ("SEARCH_MORE_CLICK".equals(message.type)) {
            int pos = (int) message.data;
            if (this.viewpager != null) {
                viewpager.setCurrentItem(pos);
            }
        }
    }

    /**
     * Binding comes first and the inflater is needed by initHisView; the cursor stays hidden until
     * the field is tapped.
     */
    @Override
    protected void processLogic() {
        ButterKnife.bind(this);
        layoutInflater = LayoutInflater.from(this);
        EventBus.getDefault().register(this);
        initHisView();
        initSearchIndexView();
        getInitData();
        initSearchView();
        initSearchResultView();
        searchEdit.setCursorVisible(false);
        searchEdit.setOnClickListener(view -> searchEdit.setCursorVisible(true));
        setPage("search");
    }

    /**
     * Sets the hint and section titles through convertText.
     */
    @Override
    protected void setDataI18() {
        searchEdit.setHint(ReaderTextUtils.convertText("输入书名或作者"));
        tv_remen_title.setText(ReaderTextUtils.convertText("热门搜索"));
        tv_his_title.setText(ReaderTextUtils.convertText("搜索历史"));
    }

    /**
     * Serves the pager from mFmts, with titles from titleArray.
     */
    class SearchPagerAdapter extends FragmentStatePagerAdapter {

        public SearchPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFmts.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFmts.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Keeps the default POSITION_UNCHANGED, so notifyDataSetChanged does not recreate the
            // existing pages.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleArray[position];
        }
    }
}
