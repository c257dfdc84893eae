/*
 * Reading screen for one book: it takes the book from the intent, fetches the chapter list from
 * the server, and shows chapters one at a time in the page view, reading each chapter's text from
 * its cache file or fetching and caching it. Page turns come back through the OnPageListener
 * methods, which save the reading record and, for shelf books, the shelf entry. mCurChapter is the
 * shared position that every navigation path sets through openChapter, and replies for any other
 * chapter are not shown. Leaving a book that is not on the shelf first asks whether to add it.
 */
package com.torbeto.lemo.reader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import api.ApiClient;

import com.blankj.utilcode.util.FileIOUtils;
import com.common.adlibrary.adsdk.advertising.AdFactory;
import com.common.adlibrary.adsdk.advertising.position.AdPosition;
import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.ChapterBean;
import com.torbeto.lemo.language.LocaleAwareAppCompatActivity;
import com.torbeto.lemo.reader.adapter.ChapterListAdapter;
import com.torbeto.lemo.reader.bean.BookRecordBean;
import com.torbeto.lemo.reader.bean.CollBookBean;
import com.torbeto.lemo.reader.page.ChapterItem;
import com.torbeto.lemo.reader.page.PageView;
import com.torbeto.lemo.ui.activity.SettingtActvityn;
import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;

import db.BookRecordStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util2.AppHelper;

import observer.LoadingObserver;

/**
 * 阅读页：章节目录、章节内容、翻页、菜单、阅读记录
 */
@SuppressLint("NonConstantResourceId")
public class ReaderActivity extends LocaleAwareAppCompatActivity implements PageView.OnPageListener {
    /**
     * Intent keys written by startActivity and read by processLogic, so both must use these
     * constants.
     */
    private static final String EXTRA_COLL_BOOK = "extra_coll_book";
    private static final String EXTRA_IS_COLLECTED = "extra_is_collected";

    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.lt_dia_pare)
    LinearLayout lt_dia;
    @BindView(R.id.rl_dialog_add_bookshelf)
    RelativeLayout ral_add_bookshelf_bg;
    @BindView(R.id.tv_dialog_app_tip_notice)
    TextView tv_message;
    @BindView(R.id.dialog_app_tip_cancel)
    TextView btn_cancel;
    @BindView(R.id.tv_app_tip_sure)
    TextView btn_confirm;
    @BindView(R.id.dl_slide_read_sda)
    DrawerLayout mDlSlide;
    @BindView(R.id.abl_top_menu_read)
    LinearLayout mAblTopMenu;
    @BindView(R.id.iv_top_title)
    TextView top_title;
    @BindView(R.id.tv_change_txt)
    TextView tvRight;
    @BindView(R.id.pv_page_read)
    PageView mPvPage;
    @BindView(R.id.tv_page_tip_read)
    TextView mTvPageTip;
    @BindView(R.id.ll_bottom_menu_read)
    LinearLayout mLlBottomMenu;
    @BindView(R.id.tv_pre_chapter)
    TextView mTvPreChapter;
    @BindView(R.id.seek_read_progress)
    SeekBar mSbChapterProgress;
    @BindView(R.id.tv_next_chapter)
    TextView mTvNextChapter;
    @BindView(R.id.tv_category_read)
    TextView mTvCategory;
    @BindView(R.id.tv_night_mode_read)
    TextView mTvNightMode;
    @BindView(R.id.tv_setting_read)
    TextView mTvSetting;
    @BindView(R.id.lt_draw)
    LinearLayout lt_mulu;
    @BindView(R.id.iv_category_read_nnn)
    ListView mLvCategory;
    @BindView(R.id.tv_title_name_sdas)
    TextView tv_mulutitle;
    @BindView(R.id.tv_clazz_ad)
    FrameLayout tv_clastad;
    @BindView(R.id.ft_banner_parent)
    FrameLayout ft_banner_bk;
    @BindView(R.id.ft_banner_wrap)
    FrameLayout ft_banner;

    /**
     * mCollBook may be swapped for the stored shelf copy; mBookRecord is never null after
     * processLogic, read from storage or made new for this id.
     */
    private CollBookBean mCollBook;
    private String mBookId;
    private boolean isCollected;
    private BookRecordBean mBookRecord;
    private ReaderConfig mSettingManager;
    private boolean isNightMode;
    /**
     * Script setting in use when the texts were last laid out; onResume compares it with the
     * current setting to know when to redo them.
     */
    private int convertType;
    private ChapterListAdapter mCategoryAdapter;
    /**
     * Chapters in server order; an index into this list is the chapter number used by the seek
     * bar, the list, the record and the progress.
     */
    private final List<ChapterItem> mChapters = new ArrayList<>();
    /**
     * The chapter shown (or being loaded) and its text as the server gave it.
     */
    private int mCurChapter;
    /**
     * Kept unconverted so a script change can lay the chapter out again without reading it a
     * second time.
     */
    private String mChapterText;

    /**
     * processLogic expects the book extra to be present and reads its id at once.
     */
    public static void startActivity(Context context, CollBookBean collBook, boolean isCollected) {
        context.startActivity(new Intent(context, ReaderActivity.class)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_COLL_BOOK, collBook));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reader_page;
    }

    @Override
    protected void processLogic() {
        mCollBook = (CollBookBean) getIntent().getSerializableExtra(EXTRA_COLL_BOOK);
        mBookId = mCollBook.get_id();
        isCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        // The detail screen passes false even for a shelf book; the stored bean is the one kept up
        // to date then.
        if (!isCollected) {
            CollBookBean stored = BookRecordStore.getInstance().getCollBook(mBookId);
            if (stored != null) {
                mCollBook = stored;
                isCollected = true;
            }
        }
        mBookRecord = BookRecordStore.getInstance().getRecord(mBookId);
        // No stored record yet: a new one is made for this id, starting from the record's default
        // position.
        if (mBookRecord == null) {
            mBookRecord = new BookRecordBean();
            mBookRecord.setBookId(mBookId);
        }

        mSettingManager = ReaderConfig.getInstance();
        isNightMode = mSettingManager.isNightMode();
        convertType = mSettingManager.getConvertType();

        // Views are set up before loadChapters, whose reply fills the adapter and seek bar made in
        // initView.
        initView();
        initClick();
        loadBanner();
        loadChapters();
    }

    private void initView() {
        top_title.setText(ReaderTextUtils.convertText(mCollBook.getTitle()));
        tv_mulutitle.setText(ReaderTextUtils.convertText(mCollBook.getTitle()));
        mPvPage.setNightMode(isNightMode);
        mPvPage.setOnPageListener(this);
        // The button names the mode a tap switches to, so in night mode it shows the day-mode
        // label.
        mTvNightMode.setText(isNightMode ? R.string.reader_day_mode : R.string.reader_night_mode);

        // Swipes belong to the page; the list opens from the menu only.
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mCategoryAdapter = new ChapterListAdapter();
        mLvCategory.setAdapter(mCategoryAdapter);
        mLvCategory.setFastScrollEnabled(true);
        setDataI18();
    }

    private void initClick() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            hideMenu();
            onBackPressed();
        });
        mTvPreChapter.setOnClickListener(v -> {
            // From the menu the previous chapter opens at its first page, while a page turn back
            // past the start goes through onPrevChapter and opens at the end.
            if (mCurChapter > 0) {
                openChapter(mCurChapter - 1, 0);
            } else {
                showToast(ReaderTextUtils.convertText(getString(R.string.reader_first_chapter)));
            }
        });
        mTvNextChapter.setOnClickListener(v -> {
            if (mCurChapter < mChapters.size() - 1) {
                openChapter(mCurChapter + 1, 0);
            } else {
                showToast(ReaderTextUtils.convertText(getString(R.string.reader_last_chapter)));
            }
        });
        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only the released position opens a chapter, so a drag does not load each chapter
            // passed; the size check skips positions beyond the list.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() != mCurChapter && seekBar.getProgress() < mChapters.size()) {
                    openChapter(seekBar.getProgress(), 0);
                }
            }
        });
        mTvCategory.setOnClickListener(v -> {
            hideMenu();
            // Highlights and scrolls to the current chapter before the drawer opens.
            mCategoryAdapter.setSelectedPosition(mCurChapter);
            mLvCategory.setSelection(mCurChapter);
            mDlSlide.openDrawer(GravityCompat.START);
        });
        mLvCategory.setOnItemClickListener((parent, view, position, id) -> {
            mDlSlide.closeDrawer(GravityCompat.START);
            openChapter(position, 0);
        });
        mTvNightMode.setOnClickListener(v -> {
            isNightMode = !isNightMode;
            mSettingManager.setNightMode(isNightMode);
            mPvPage.setNightMode(isNightMode);
            mTvNightMode.setText(ReaderTextUtils.convertText(getString(isNightMode ? R.string.reader_day_mode : R.string.reader_night_mode)));
        });
        mTvSetting.setOnClickListener(v -> {
            hideMenu();
            startActivity(new Intent(this, SettingtActvityn.class));
        });
        // Declining the shelf prompt leaves without saving the book to the shelf.
        btn_cancel.setOnClickListener(v -> {
            ral_add_bookshelf_bg.setVisibility(View.GONE);
            finish();
        });
        // Accepting marks the book collected and saves it with the current chapter before closing.
        btn_confirm.setOnClickListener(v -> {
            ral_add_bookshelf_bg.setVisibility(View.GONE);
            isCollected = true;
            saveShelfBook();
            showToast(ReaderTextUtils.convertText("已加入书架"));
            finish();
        });
    }

    /**
     * 底部横幅广告
     */
    private void loadBanner() {
        // A null ad position means no banner is set up for this slot, so the banner area is
        // hidden.
        AdPosition adPosition = AdFactory.getInstance(this, "adjsonBanner");
        if (adPosition != null) {
            adPosition.adLoad(this, ft_banner);
        } else {
            ft_banner_bk.setVisibility(View.GONE);
        }
    }

    /**
     * 目录：从服务器取
     */
    private void loadChapters() {
        showLoading(getString(R.string.reader_loading));

        // The signature is computed over these parameters, wrapped with the common parameters into
        // headers, and both maps go to getChapters.
        Map<String, String> param = new HashMap<>();
        param.put("bid", mBookId);
        param.put("channel", "store");
        param.put("gid", AppHelper.getGid());
        param.put("nci", AppHelper.getSimCarrierType());
        param.put("nsc", AppHelper.getVpnState());
        // Timestamp in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        param.put("timestamp", System.currentTimeMillis() / 1000 + "");

        Map<String, String> forSignParam = new HashMap<>();
        forSignParam.put("sign", AppHelper.signParams(param));
        Map<String, String> headers = AppHelper.addCommonParams(forSignParam);

        ApiClient.getInstance().getChapters(headers, param).compose(ApiClient.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new LoadingObserver<BaseResultBean<ChapterBean>>() {
                    @Override
                    public void onSuccess(BaseResultBean<ChapterBean> result) {
                        setChapters(result.getData().getChapters());
                    }

                    // On failure the loading text becomes a tap target that runs the whole request
                    // again.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        showLoadError(v -> loadChapters());
                    }
                });
    }

    /**
     * Clears before filling, so a repeated load replaces the list rather than adding to it; with
     * 10 chapters the seek bar runs 0 to 9, and an empty list gives max 0, then reading resumes at
     * the saved chapter and page.
     */
    private void setChapters(List<ChapterBean.Chapter> chapters) {
        mChapters.clear();
        for (ChapterBean.Chapter bean : chapters) {
            ChapterItem chapter = new ChapterItem();
            chapter.setTitle(bean.getTitle());
            chapter.setChapterId(bean.getId());
            mChapters.add(chapter);
        }
        mCategoryAdapter.setChapters(mChapters);
        mSbChapterProgress.setMax(Math.max(0, mChapters.size() - 1));
        // openChapter clamps a saved chapter index that no longer fits the list.
        openChapter(mBookRecord.getCurrentChapter(), mBookRecord.getPagePos());
    }

    /**
     * Shows a chapter at a page (past the end means its last page): its cached file, else its text
     * from the server, cached then.
     */
    private void openChapter(int chapterPos, int pagePos) {
        // Nothing is shown until the chapter list has arrived.
        if (mChapters.isEmpty()) {
            return;
        }
        // Clamped into range: with 10 chapters, -1 becomes 0 and 12 becomes 9.
        chapterPos = Math.max(0, Math.min(chapterPos, mChapters.size() - 1));
        mCurChapter = chapterPos;
        // AppHelper.getReaderChapterCount reads it.
        PreferenceHelper.getInstance().putInt("reader_chapter_count", AppHelper.getReaderChapterCount() + 1);
        mCategoryAdapter.setSelectedPosition(chapterPos);
        mSbChapterProgress.setProgress(chapterPos);

        ChapterItem chapter = mChapters.get(chapterPos);
        // A cached chapter opens at once, without showing the loading text.
        if (BookCacheFiles.isChapterCached(mBookId, chapter.getChapterId())) {
            showChapter(FileIOUtils.readFile2String(BookCacheFiles.getChapterFile(mBookId, chapter.getChapterId())), pagePos);
            return;
        }
        showLoading(getString(R.string.reader_loading));
        // Captured so the callbacks can tell whether this chapter is still the one wanted.
        final int loadingPos = chapterPos;
        ApiClient.getInstance().getChapterContent(mBookId, chapter.getChapterId())
                .compose(ApiClient.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new LoadingObserver<BaseResultBean<String>>() {
                    @Override
                    public void onSuccess(BaseResultBean<String> result) {
                        // The text is cached even when it arrives too late to show, so a later
                        // visit reads the file instead of fetching.
                        FileIOUtils.writeFileFromString(BookCacheFiles.getChapterFile(mBookId, chapter.getChapterId()), result.getData());
                        // A later turn may have asked for another chapter meanwhile.
                        if (loadingPos == mCurChapter) {
                            showChapter(result.getData(), pagePos);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error for a chapter no longer wanted is ignored; otherwise a tap
                        // retries with the same page position.
                        if (loadingPos == mCurChapter) {
                            showLoadError(v -> openChapter(loadingPos, pagePos));
                        }
                    }
                });
    }

    /**
     * Hides the loading text and hands the title and body, converted to the chosen script, to the
     * page view; pagePos is passed through unchanged.
     */
    private void showChapter(String text, int pagePos) {
        tvLoading.setVisibility(View.GONE);
        mChapterText = text;
        mPvPage.setChapter(ReaderTextUtils.convertText(mChapters.get(mCurChapter).getTitle()),
                ReaderTextUtils.convertText(text), pagePos);
    }

    private void showLoading(String text) {
        tvLoading.setText(ReaderTextUtils.convertText(text));
        // Clearing the listener stops a tap during loading from running a retry left by an earlier
        // error.
        tvLoading.setOnClickListener(null);
        tvLoading.setVisibility(View.VISIBLE);
    }

    private void showLoadError(View.OnClickListener retry) {
        tvLoading.setText(ReaderTextUtils.convertText(getString(R.string.reader_load_error)));
        tvLoading.setOnClickListener(retry);
        tvLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Page numbers are shown from 1, so the third of 12 pages reads 3/12.
     */
    @Override
    public void onPageChange(int pagePos, int pageCount) {
        mTvPageTip.setText((pagePos + 1) + "/" + pageCount);

        mBookRecord.setCurrentChapter(mCurChapter);
        mBookRecord.setPagePos(pagePos);
        // The share of the book before this page: chapters passed plus the part of this chapter.
        float progress = (mCurChapter + (float) pagePos / pageCount) / mChapters.size();
        mBookRecord.setProgress(String.format(Locale.US, "%.4f", progress));
        // The record is saved on every page change, so leaving at any point resumes on this page.
        BookRecordStore.getInstance().saveRecord(mBookRecord);
        // Only shelf books get their last-read chapter and time updated here.
        if (isCollected) {
            saveShelfBook();
        }
    }

    /**
     * Saves the book to the shelf with the chapter read last and the time.
     */
    private void saveShelfBook() {
        // Covers a save before the chapter list has loaded; the stored chapter title is then kept
        // as it was.
        if (!mChapters.isEmpty()) {
            mCollBook.setLastReadChapter(mChapters.get(mCurChapter).getTitle());
        }
        mCollBook.setLastRead(ReaderTextUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        BookRecordStore.getInstance().saveCollBook(mCollBook);
    }

    /**
     * Returning true reports the tap as used because it only closed the menu.
     */
    @Override
    public boolean onTap() {
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            hideMenu();
            return true;
        }
        return false;
    }

    @Override
    public void onCenterClick() {
        mAblTopMenu.setVisibility(View.VISIBLE);
        mLlBottomMenu.setVisibility(View.VISIBLE);
    }

    private void hideMenu() {
        mAblTopMenu.setVisibility(View.GONE);
        mLlBottomMenu.setVisibility(View.GONE);
    }

    @Override
    public void onPrevChapter() {
        if (mCurChapter > 0) {
            // Integer.MAX_VALUE asks for the last page, so turning back from a chapter's first
            // page lands at the end of the one before.
            openChapter(mCurChapter - 1, Integer.MAX_VALUE);
        } else {
            showToast(ReaderTextUtils.convertText(getString(R.string.reader_first_chapter)));
        }
    }

    @Override
    public void onNextChapter() {
        if (mCurChapter < mChapters.size() - 1) {
            openChapter(mCurChapter + 1, 0);
        } else {
            showToast(ReaderTextUtils.convertText(getString(R.string.reader_last_chapter)));
        }
    }

    /**
     * Volume keys turn pages only when that setting is on; returning true consumes the key, so the
     * volume does not change.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mSettingManager.isVolumeTurnPage()) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                mPvPage.prevPage();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                mPvPage.nextPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full screen is applied again on each resume because the settings screen can change it.
        if (mSettingManager.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Back from the settings with another script: lay the chapter out again in it.
        if (convertType != mSettingManager.getConvertType()) {
            convertType = mSettingManager.getConvertType();
            top_title.setText(ReaderTextUtils.convertText(mCollBook.getTitle()));
            tv_mulutitle.setText(ReaderTextUtils.convertText(mCollBook.getTitle()));
            mCategoryAdapter.notifyDataSetChanged();
            if (mChapterText != null) {
                // Lays the current chapter out again in the new script, at the page the view is
                // on.
                showChapter(mChapterText, mPvPage.getPagePos());
            }
        }
    }

    /**
     * Back closes the drawer first, then the menu, then for a book not on the shelf shows the add
     * prompt; a second back while the prompt is showing leaves.
     */
    @Override
    public void onBackPressed() {
        if (mDlSlide.isDrawerOpen(GravityCompat.START)) {
            mDlSlide.closeDrawer(GravityCompat.START);
            return;
        }
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            hideMenu();
            return;
        }
        if (!isCollected && ral_add_bookshelf_bg.getVisibility() != View.VISIBLE) {
            ral_add_bookshelf_bg.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Converts each label's current text in place, so it follows the script setting; called from
     * initView and on every resume, and any failure is only logged so the screen still comes up.
     */
    @Override
    protected void setDataI18() {
        try {
            tvLoading.setText(ReaderTextUtils.convertText(tvLoading.getText().toString()));
            tv_message.setText(ReaderTextUtils.convertText(tv_message.getText().toString()));
            btn_cancel.setText(ReaderTextUtils.convertText(btn_cancel.getText().toString()));
            btn_confirm.setText(ReaderTextUtils.convertText(btn_confirm.getText().toString()));
            mTvPreChapter.setText(ReaderTextUtils.convertText(mTvPreChapter.getText().toString()));
            mTvNextChapter.setText(ReaderTextUtils.convertText(mTvNextChapter.getText().toString()));
            mTvCategory.setText(ReaderTextUtils.convertText(mTvCategory.getText().toString()));
            mTvNightMode.setText(ReaderTextUtils.convertText(mTvNightMode.getText().toString()));
            mTvSetting.setText(ReaderTextUtils.convertText(mTvSetting.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
