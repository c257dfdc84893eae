/*
 * Shows one book's detail page. processLogic reads the book id, auto-add flag and entry source
 * from the intent, binds the views, then starts four separate requests: book detail,
 * recommendations, the chapter catalogue (from initView) and a read report. A successful detail
 * load fills the header, builds the collapsed and expanded description, reconverts all visible
 * text, and may save the book to the shelf at once. bookDetailBean stays null until that load
 * succeeds, and the shelf button, the start-reading button and chapter taps in the locked side
 * drawer all check it first. onRetryLoad repeats only the detail request.
 */
package com.torbeto.lemo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiClient;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.BookCityMultiItem;
import com.torbeto.lemo.bean.BookDetailBean;
import com.torbeto.lemo.bean.BookListBean;
import com.torbeto.lemo.bean.ChapterBean;
import com.torbeto.lemo.language.LocaleAwareAppCompatActivity;
import com.torbeto.lemo.reader.ReaderActivity;
import com.torbeto.lemo.reader.IdHasher;
import com.torbeto.lemo.reader.PreferenceHelper;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.reader.adapter.ChapterListAdapter;
import com.torbeto.lemo.reader.bean.BookChapterBean;
import com.torbeto.lemo.reader.bean.BookRecordBean;
import com.torbeto.lemo.reader.bean.CollBookBean;
import com.torbeto.lemo.reader.page.ChapterItem;
import com.torbeto.lemo.ui.madapter.BookViewAdapter;
import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;
import com.torbeto.vfrtr.utils.ActivityConfig;
import com.torbeto.vfrtr.utils.DensityUtils;
import com.torbeto.vfrtr.utils.GlideImageLoader;
import com.torbeto.vfrtr.utils.LogUtils;

import db.BookRecordStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.util2.AppHelper;
import app.util2.StatusBarUtils;

import observer.LoadingObserver;

@SuppressLint("NonConstantResourceId")
public class BkdetActvityn extends LocaleAwareAppCompatActivity {

    @BindView(R.id.iv_expand_)
    protected ImageView expand_collapse;
    @BindView(R.id.tv_intro_txt)
    protected TextView expandable_text;
    @BindView(R.id.iv_add_book)
    protected ImageView iv_add;
    @BindView(R.id.iv_ba_back)
    protected ImageView iv_base_back;
    @BindView(R.id.iv_bd_cover)
    protected ImageView iv_cover;
    @BindView(R.id.bd_favorite)
    protected TextView tv_price;
    @BindView(R.id.tv_book_title_001)
    protected TextView book_name;
    @BindView(R.id.tv_chapters_new)
    protected TextView tv_newest_chapter;
    @BindView(R.id.tv_bd_clazzic)
    protected TextView tv_classify;
    @BindView(R.id.tv_book_author_w111)
    protected TextView tv_author;
    @BindView(R.id.tv_book_f_size)
    protected TextView tv_update_time;
    @BindView(R.id.bd_words_count)
    protected TextView tv_total_words;
    @BindView(R.id.tv_desc_title)
    protected TextView tv_desc_title;
    @BindView(R.id.tv_category_menu)
    protected TextView tv_category_menu;

    @BindView(R.id.tv_title_name_update)
    protected TextView tv_title;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.rl_head_bar)
    protected RelativeLayout head;
    @BindView(R.id.scroll_parent)
    protected NestedScrollView scrollview;
    @BindView(R.id.line)
    protected View line;
    @BindView(R.id.tv_add_book_state)
    protected TextView add_shelf_tv;
    @BindView(R.id.tv_start_read)
    protected TextView free_trials_tv;
    /**
     * Book id from the "bid" intent extra; it keys every request here and every BookRecordStore
     * lookup, so it must be set before initView runs.
     */
    String bid;
    /**
     * Entry source from the "ref" intent extra, sent with both the read report and the open log.
     */
    String ref;
    @BindView(R.id.ll_txt_format)
    LinearLayout ll_txt_format;
    /**
     * 侧边任意的栏目
     */
    @BindView(R.id.dl_slide_read_sda)
    DrawerLayout mDlSlide;
    @BindView(R.id.tv_title_name_sdas)
    TextView tv_mulutitle;
    @BindView(R.id.iv_category_read_nnn)
    ListView mLvCategory;
    /**
     * Catalogue items for the drawer; each chapter load replaces this list.
     */
    List<ChapterItem> chaptersMuluList = new ArrayList<>();
    /**
     * Null until the detail request succeeds; every handler that reads it checks for null first.
     */
    private BookDetailBean bookDetailBean;
    private ChapterListAdapter mCategoryAdapter;
    private BaseQuickAdapter<BookCityMultiItem, BaseViewHolder> mAdapter;
    /**
     * Final backing list for the recommendation adapter; it is cleared and refilled, never
     * reassigned.
     */
    private final List<BookCityMultiItem> multiItems = new ArrayList<>();
    private CollBookBean mCollBookBean;
    /**
     * Description cut to at most four measured lines; together with expandedString it is set only
     * by setExpandableText.
     */
    private SpannableString collapsedString;
    private SpannableString expandedString;
    /**
     * When the "isAutoAdd" extra is true, a successful detail load saves the book to the shelf
     * without waiting for a tap.
     */
    boolean isAutoAdd;

    /**
     * 将章节数据转换为目录列表使用的数据
     */
    private List<ChapterItem> convertTxtChapter(List<BookChapterBean> bookChapters) {
        // Builds one ChapterItem per bean in the same order, copying book id, title, link and
        // chapter id; an empty input gives an empty list.
        List<ChapterItem> txtChapters = new ArrayList<>(bookChapters.size());

        for (BookChapterBean bean : bookChapters) {
            ChapterItem chapter = new ChapterItem();
            chapter.bookId = bean.getBookId();
            chapter.setTitle(bean.getTitle());
            chapter.link = bean.getLink();
            chapter.setChapterId(bean.getChapterId());
            txtChapters.add(chapter);
        }
        return txtChapters;
    }


    /**
     * Must run after ButterKnife.bind and after bid is read, since it uses the bound views and
     * starts the chapter request that sends bid.
     */
    private void initView() {
        BookViewAdapter adapter = new BookViewAdapter(multiItems);
        mAdapter = adapter;
        // Tags taps on these recommendations with this ref string inside the adapter.
        adapter.setRef("detail_recommend_search");
        mAdapter.setEnableLoadMore(false);
        recyclerView.setAdapter(mAdapter);


        // A span count of 1 makes the grid lay items out as a single vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        initChapterDrawer();
        loadCategory();
    }

    /**
     * Requests the detail with the query fields in param; the signature is computed over param and
     * sent in a separate map together with the common fields.
     */
    private void loadData() {
        Map<String, String> param = new HashMap<>();
        param.put("channel", "store");
        param.put("nci", AppHelper.getSimCarrierType());
        param.put("nsc", AppHelper.getVpnState());
        param.put("bid", bid);
        // Seconds since the epoch as a string; for example, 12345678 ms becomes "12345".
        param.put("timestamp", System.currentTimeMillis() / 1000 + "");

        Map<String, String> forSignParam = new HashMap<>();
        forSignParam.put("sign", AppHelper.signParams(param));
        Map<String, String> map = AppHelper.addCommonParams(forSignParam);

        // bindToLifecycle ties the subscription to this activity; the observer is given the
        // loading and error view states, unlike the other requests here.
        ApiClient.getInstance().getBookDetail(map, param).compose(ApiClient.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new LoadingObserver<BaseResultBean<BookDetailBean>>(
                        BkdetActvityn.this,
                        LoadingObserver.ViewState.VIEW_LOADING,
                        LoadingObserver.ErrorState.VIEW_ERROR
                ) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResultBean<BookDetailBean> bookDetailBeanBaseResultBean) {
                        //只有成功后才认为是一次点击
                        saveLog();
                        // Kept for the shelf, reading and drawer handlers, which do nothing while
                        // it is null.
                        bookDetailBean = bookDetailBeanBaseResultBean.getData();

                        GlideImageLoader.loadImageWithPlaceholder(iv_cover, bookDetailBeanBaseResultBean.getData().getThumb(), R.mipmap.img_def);
                        book_name.setText(bookDetailBeanBaseResultBean.getData().getTitle());
                        tv_mulutitle.setText(bookDetailBeanBaseResultBean.getData().getTitle());
                        tv_author.setText(bookDetailBeanBaseResultBean.getData().getAuthor());
                        tv_classify.setText(bookDetailBeanBaseResultBean.getData().getCatename());
                        // Shows the word count followed by the character-count suffix; setDataI18
                        // below converts it.
                        tv_total_words.setText(bookDetailBeanBaseResultBean.getData().getWordcount() + "字");
                        // The raw text set here is replaced right away by the converted collapsed
                        // text from setExpandableText.
                        expandable_text.setText(bookDetailBeanBaseResultBean.getData().getDescription());
                        setExpandableText(bookDetailBeanBaseResultBean.getData().getDescription());


                        // Relative update time plus a suffix, converted by ReaderTextUtils.
                        tv_update_time.setText(ReaderTextUtils.convertText(AppHelper.formatTimeAgo(bookDetailBeanBaseResultBean.getData().getUpdated()) + "更新"));
                        tv_newest_chapter.setText(bookDetailBeanBaseResultBean.getData().getLastchaptertitle());
                        // An empty serial flag hides the status label; "1" shows the ongoing label
                        // and any other value shows the finished label.
                        if (TextUtils.isEmpty(bookDetailBeanBaseResultBean.getData().getIsserial())) {
                            tv_price.setVisibility(View.GONE);
                        } else {
                            if (bookDetailBeanBaseResultBean.getData().getIsserial().equals("1")) {
                                tv_price.setText("连载中");
                            } else {
                                tv_price.setText("已完结");
                            }
                        }
                        // Runs after every field is filled, so the conversion reaches the new
                        // text.
                        setDataI18();
                        PreferenceHelper.getInstance().putBoolean("isDetail", false);

                        // Auto-add saves the detail's CollBookBean without first checking the
                        // store, then changes the shelf label and its colour.
                        if (isAutoAdd) {

                            ToastUtils.showShort(ReaderTextUtils.convertText("自动加入书架"));

                            mCollBookBean = bookDetailBean.getCollBookBean();
                            BookRecordStore.getInstance()
                                    .saveCollBook(mCollBookBean);
                            add_shelf_tv.setText(ReaderTextUtils.convertText("已加入"));
                            add_shelf_tv.setTextColor(Color.parseColor("#C3CED9"));
                            showToast(ReaderTextUtils.convertText("已加入书架"));
                        }

                    }

                });
    }


    /**
     * Sends the same signed query as loadData, including bid, but to the book-list endpoint, and
     * fills the recommendation grid.
     */
    private void loadRecData() {
        Map<String, String> param = new HashMap<>();
        param.put("channel", "store");
        param.put("nci", AppHelper.getSimCarrierType());
        param.put("nsc", AppHelper.getVpnState());
        param.put("bid", bid);
        param.put("timestamp", System.currentTimeMillis() / 1000 + "");

        Map<String, String> forSignParam = new HashMap<>();
        forSignParam.put("sign", AppHelper.signParams(param));
        Map<String, String> map = AppHelper.addCommonParams(forSignParam);

        ApiClient.getInstance().getBookList(map, param).compose(ApiClient.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new LoadingObserver<BaseResultBean<BookListBean>>() {


                    @Override
                    public void onSuccess(BaseResultBean<BookListBean> bookListBeanBaseResultBean) {

                        // Clearing first means a response with a null book list leaves the grid
                        // empty.
                        multiItems.clear();

                        if (bookListBeanBaseResultBean.getData().getBooks() != null) {
                            // Each book from the response becomes one adapter item, in response
                            // order.
                            for (int i = 0; i < bookListBeanBaseResultBean.getData().getBooks().size(); i++) {
                                // Every recommendation uses item type ONECONTENT in the shared
                                // multi-item adapter.
                                BookCityMultiItem multiItem = new BookCityMultiItem(BookCityMultiItem.ONECONTENT);
                                multiItem.setBookbean(bookListBeanBaseResultBean.getData().getBooks().get(i));
                                multiItems.add(multiItem);
                            }
                        }
                        // The list was changed in place, so the adapter is told that the whole
                        // data set changed.
                        mAdapter.notifyDataSetChanged();

                    }

                });
    }

    /**
     * Builds both description states: expanded is the full text plus three spaces, and collapsed
     * is cut to four lines when the text runs longer.
     */
    private void setExpandableText(String des) {
        expandedString = new SpannableString(des + "   ");
        TextPaint textPaint;
        StaticLayout staticLayout;
        textPaint = expandable_text.getPaint();
        // Width used for measuring is the screen width less 32dp; at 1080 px and density 3.0 that
        // is 1080 - 96 = 984 px.
        int availableTextWidth = getResources().getDisplayMetrics().widthPixels - dip2px(this, 32);
        // Lays the text out with the TextView's own paint, single spacing and no padding, to count
        // lines as the view would.
        staticLayout = new StaticLayout(des, textPaint, availableTextWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

        if (staticLayout.getLineCount() > 4) {
            // getLineStart(4) is the first character of the fifth line, and three characters
            // before it are dropped to make room for the ellipsis; if the fifth line starts at
            // 120, the result is the first 117 characters plus "... ".
            String text = des.substring(0, staticLayout.getLineStart(4) - 1 - 2) + "... ";
            LogUtils.log("==================" + text);
            collapsedString = new SpannableString(text);
        } else {
            collapsedString = new SpannableString(des);
        }
        expandable_text.setText(ReaderTextUtils.convertText(collapsedString.toString()));
        // The selected flag marks the collapsed state, and onViewClicked reads it to decide which
        // way to toggle.
        expandable_text.setSelected(true);
    }


    @SuppressLint("RtlHardcoded")
    private void initChapterDrawer() {
        // Locked closed so a swipe cannot open the drawer; it opens only through openDrawer from
        // the chapter-list button.
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);

        //设置侧边栏的数据
        mCategoryAdapter = new ChapterListAdapter();
        mLvCategory.setAdapter(mCategoryAdapter);
        mLvCategory.setFastScrollEnabled(true);
        // The tapped position is used as the chapter index. The book's saved record is reused, or
        // a new one is made, then set to that chapter at page 0, saved, and the reader is opened.
        mLvCategory.setOnItemClickListener((parent, view, position, id) -> {
            mDlSlide.closeDrawer(Gravity.LEFT);
            // A tap that arrives before loadData succeeds, or after it failed, finds bookDetailBean
            // still unset and opens nothing.
            if (bookDetailBean == null) {
                return;
            }
            mCollBookBean = bookDetailBean.getCollBookBean();
            BookRecordBean bookRecordBean = BookRecordStore.getInstance()
                    .getRecord(bid);
            if (bookRecordBean == null) {
                bookRecordBean = new BookRecordBean();
                bookRecordBean.setBookId(bookDetailBean.getBid());

            }
            if (bookDetailBean != null) {
                // Highlights the tapped chapter so the drawer shows it when opened again.
                mCategoryAdapter.setSelectedPosition(position);
                bookRecordBean.setCurrentChapter(position);
                bookRecordBean.setPagePos(0);
                BookRecordStore.getInstance()
                        .saveRecord(bookRecordBean);
                ReaderActivity.startActivity(this,
                        bookDetailBean.getCollBookBean(), false);

            }

        });
    }

    /**
     * Converts dp to pixels, rounding half up; 15dp at density 1.5 gives 22.5 + 0.5, truncated to
     * 23.
     */
    public int dip2px(Context ctx, float dip) {
        return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Loads the chapter catalogue for bid; unlike the other requests it also sends gid, and it is
     * signed the same way.
     */
    public void loadCategory() {
        Map<String, String> param = new HashMap<>();
        param.put("bid", bid);
        param.put("channel", "store");
        param.put("gid", AppHelper.getGid());
        param.put("nci", AppHelper.getSimCarrierType());
        param.put("nsc", AppHelper.getVpnState());
        param.put("timestamp", System.currentTimeMillis() / 1000 + "");

        Map<String, String> forSignParam = new HashMap<>();
        forSignParam.put("sign", AppHelper.signParams(param));
        Map<String, String> map = AppHelper.addCommonParams(forSignParam);

        ApiClient.getInstance().getChapters(map, param).compose(ApiClient.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new LoadingObserver<BaseResultBean<ChapterBean>>() {
                    @Override
                    public void onSuccess(BaseResultBean<ChapterBean> chapterBeanBaseResultBean) {
                        List<BookChapterBean> chapterBeans = new ArrayList<>();
                        for (ChapterBean.Chapter chapter : chapterBeanBaseResultBean.getData().getChapters()) {
                            BookChapterBean bookChapterBean = new BookChapterBean();
                            // The record id hashes the chapter id joined to the book id; chapter
                            // "12" of book "345" hashes "12345".
                            bookChapterBean.setId(IdHasher.hash(chapter.getId() + bid));
                            bookChapterBean.setChapterId(chapter.getId());
                            bookChapterBean.setBookId(bid);
                            bookChapterBean.setTitle(chapter.getTitle());
                            chapterBeans.add(bookChapterBean);
                        }
                        // Empties the previous list before the name is pointed at the newly
                        // converted one.
                        chaptersMuluList.clear();
                        chaptersMuluList = convertTxtChapter(chapterBeans);
                        mCategoryAdapter.setChapters(chaptersMuluList);
                        // Marks the first chapter until a tap in the drawer selects another.
                        mCategoryAdapter.setSelectedPosition(0);
                    }
                });

    }


    @Override
    protected String loadingText() {
        // Converted text shown while a request with a loading view is running.
        return ReaderTextUtils.convertText("正在加载...");
    }


    @Override
    protected void onResume() {
        super.onResume();
        //( 已经添加了)
        if (BookRecordStore.getInstance()
                .getCollBook(bid) != null) {
            add_shelf_tv.setText(ReaderTextUtils.convertText("已加入书架"));

            iv_add.setImageResource(R.drawable.ic_bookshelf_added_light);
            add_shelf_tv.setTextColor(Color.parseColor("#999999"));
        } else {
            add_shelf_tv.setText(ReaderTextUtils.convertText("加入书架"));
            iv_add.setImageResource(R.drawable.ic_bookshelf_add_drark);
            add_shelf_tv.setTextColor(getResources().getColor(R.color.fodeep));
        }


    }


    /**
     * Handles the description toggle, back, add-to-shelf, start reading and opening the chapter
     * drawer.
     */
    @OnClick({R.id.ll_add_book_self, R.id.iv_ba_back, R.id.tv_start_read, R.id.ll_see_chapter_list, R.id.bd_intro_more_view})
    @SuppressLint("WrongConstant")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bd_intro_more_view:
                // Selected means the collapsed text is showing. Tapping expands it to
                // expandedString and clears the flag; tapping again collapses it. Both strings
                // are set only by setExpandableText, which runs once detail data has loaded, so a
                // tap before that does nothing.
                if (collapsedString == null) {
                    break;
                }
                if (expandable_text.isSelected()) {


                    expand_collapse.setImageResource(R.drawable.ic_arrayup);
                    expandable_text.setText(ReaderTextUtils.convertText(expandedString.toString()));
                    expandable_text.setSelected(false);

                } else {
                    expand_collapse.setImageResource(R.drawable.ic_arraydown);
                    expandable_text.setText(ReaderTextUtils.convertText(collapsedString.toString()));
                    expandable_text.setSelected(true);
                }


                break;
            case R.id.iv_ba_back:
                finish();
                break;
            case R.id.ll_add_book_self:
            case R.id.tv_more_title_w:
                //( 已经添加了)
                mCollBookBean = BookRecordStore.getInstance().getCollBook(bid);
                if (mCollBookBean != null) {
                    showToast(ReaderTextUtils.convertText("已加入书架"));
                } else if (bookDetailBean != null) {
                    // bookDetailBean is set only by a successful detail load; before that, or
                    // after it failed, there is nothing to save.
                    mCollBookBean = bookDetailBean.getCollBookBean();
                    BookRecordStore.getInstance()
                            .saveCollBook(mCollBookBean);
                    add_shelf_tv.setText(ReaderTextUtils.convertText("已加入书架"));
                    iv_add.setImageResource(R.drawable.ic_bookshelf_added_light);
                    add_shelf_tv.setTextColor(Color.parseColor("#999999"));
                    showToast(ReaderTextUtils.convertText("已加入书架"));

                }

                break;
            case R.id.tv_start_read:

                // Reading always opens from the detail data and lets the reader resume from any
                // saved record; without the detail data nothing opens.
                if (bookDetailBean != null) {
                    ReaderActivity.startActivity(this,
                            bookDetailBean.getCollBookBean(), false);
                }
                break;
            case R.id.ll_see_chapter_list:
                // Opening in code still works while the drawer is locked closed.
                mDlSlide.openDrawer(Gravity.START);


                break;
            default:
                break;
        }
    }


    /**
     * Retrying repeats only the detail request; the recommendations and chapters are not fetched
     * again.
     */
    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        loadData();
    }

    /**
     * Setup order matters: views are bound before they are used, bid is read before initView
     * starts the chapter request, and then the detail and recommendation requests follow.
     */
    @Override
    protected void processLogic() {


        StatusBarUtils.setPlaceholderTopMargin(this, 0);
        ActivityConfig.applyConfig(this, 1, null);
        ActivityConfig.applyDefault(this);
        ButterKnife.bind(this);

        bid = getIntent().getStringExtra("bid");

        isAutoAdd = getIntent().getBooleanExtra("isAutoAdd", false);

        ref = getIntent().getStringExtra("ref");
        LogUtils.log("==================ref===========" + ref);

        setPage("detail");
        // Gives the base class the page name and book id.
        setBid(bid);

        initView();
        loadData();
        loadRecData();
        // Sets the shelf state when the page first opens; unlike onResume, this label text is not
        // passed through ReaderTextUtils.
        mCollBookBean = BookRecordStore.getInstance().getCollBook(bid);
        if (mCollBookBean != null) {
            add_shelf_tv.setText("已加入书架");

            iv_add.setImageResource(R.drawable.ic_bookshelf_added_light);
            add_shelf_tv.setTextColor(Color.parseColor("#999999"));
        }

        // Tints the back arrow white.
        iv_base_back.setColorFilter(getResources().getColor(R.color.white));


        // At the top the bar shows the generic detail title, and beyond 60dp it shows the book
        // name; between 1 and 60dp the title is left as it was.
        scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            if (scrollY <= 0) {
                tv_title.setText(ReaderTextUtils.convertText("图书详情"));
            } else if (scrollY > DensityUtils.dp2px(60f)) {
                tv_title.setText(ReaderTextUtils.convertText(book_name.getText().toString()));
            }


        });

        //我需要上报，我从哪里进入，我的bid是什么
        Map<String, String> localParams = new HashMap<>();

        Map<String, String> commonParams = AppHelper.addCommonParams(localParams);


        // Not bound to the lifecycle, and empty handlers mean its result and errors are ignored.
        ApiClient.getInstance().reportRead(bid,"",ref, System.currentTimeMillis() / 1000 + "",AppHelper.getVpnState(),AppHelper.getSimCarrierType(),commonParams).compose(ApiClient.applySchedulers())
                .subscribe(new LoadingObserver<BaseResultBean<Object>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onSuccess(BaseResultBean<Object> objectBaseResultBean) {

                    }


                });

    }

    /**
     * Posts an "open" event for this book with an empty chapter id and the entry ref; it is called
     * only after a successful detail load, and its outcome is ignored.
     */
    public void saveLog() {

        Map<String, String> params = new HashMap<>();
        params.put("act", "open");
        params.put("bid", bid);
        params.put("cid","");
        params.put("ref",ref);

        // Common fields are added to the event parameters, but no signature is computed here.
        Map<String, String> param = AppHelper.addCommonParams(params);

        ApiClient.getInstance().postLog(param).compose(ApiClient.applySchedulers())
                .subscribe(new LoadingObserver<BaseResultBean<Object>>() {

                    @Override
                    public void onSuccess(BaseResultBean<Object> o) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                });
    }



    /**
     * Passes every fixed label on the page through ReaderTextUtils again, then converts each
     * TextView under ll_txt_format. Any exception is caught and printed, so the views after the
     * failing one stay unconverted.
     */
    @Override
    protected void setDataI18() {
        try {
            tv_mulutitle.setText(ReaderTextUtils.convertText(tv_mulutitle.getText().toString()));
            book_name.setText(ReaderTextUtils.convertText(book_name.getText().toString()));
            tv_title.setText(ReaderTextUtils.convertText(tv_title.getText().toString()));
            tv_classify.setText(ReaderTextUtils.convertText(tv_classify.getText().toString()));
            tv_total_words.setText(ReaderTextUtils.convertText(tv_total_words.getText().toString()));
            tv_update_time.setText(ReaderTextUtils.convertText(tv_update_time.getText().toString()));
            tv_author.setText(ReaderTextUtils.convertText(tv_author.getText().toString()));
            expandable_text.setText(ReaderTextUtils.convertText(expandable_text.getText().toString()));
            tv_desc_title.setText(ReaderTextUtils.convertText(tv_desc_title.getText().toString()));
            tv_price.setText(ReaderTextUtils.convertText(tv_price.getText().toString()));
            tv_category_menu.setText(ReaderTextUtils.convertText(tv_category_menu.getText().toString()));
            tv_newest_chapter.setText(ReaderTextUtils.convertText(tv_newest_chapter.getText().toString()));
            add_shelf_tv.setText(ReaderTextUtils.convertText(add_shelf_tv.getText().toString()));
            free_trials_tv.setText(ReaderTextUtils.convertText(free_trials_tv.getText().toString()));
            // The adapter is null if this runs before initView creates it; otherwise every row is
            // rebound so it can convert its own text.
            if (mAdapter != null) {
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
            }


            // Breadth-first walk: the root is pushed to the front, each view is taken from the
            // front, and children are added at the back, so every TextView at any depth is visited
            // once.
            LinkedList<View> childViewLinkedList = new LinkedList<>();
            childViewLinkedList.push(ll_txt_format);
            while (!childViewLinkedList.isEmpty()) {
                View currentChildView = childViewLinkedList.poll();
                if (currentChildView instanceof TextView) {
                    ((TextView) currentChildView).setText(ReaderTextUtils.convertText(((TextView) currentChildView).getText().toString()));
                }
                if (currentChildView instanceof ViewGroup) {
                    ViewGroup currentParent = (ViewGroup) currentChildView;
                    for (int childIndex = 0; childIndex < currentParent.getChildCount(); childIndex++) {
                        childViewLinkedList.addLast(currentParent.getChildAt(childIndex));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity before processLogic binds the views.
        return R.layout.activity_product2_bkdetail;
    }
}
