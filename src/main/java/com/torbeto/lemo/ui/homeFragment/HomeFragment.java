/*
 * Shows the user's saved books as a three-column grid and manages them through an edit mode.
 * processLogic binds the views, registers for bus events and reads the books from BookRecordStore
 * into beanArrayList, and initView builds the draggable adapter around that same list, so loadData
 * can refill it in place when the fragment resumes or is shown again. Edit mode starts on a long
 * press on a book or from the first item of the top-right popup menu. It ends through the done
 * button or the HOME_BACK and bp_delete events, and each path updates isEdit, MainActivity's edit
 * bar and isHomeEdit, the drag state and the top bar together. While editing, each book's hasCp
 * flag holds its checkbox state, and the done button writes the dragged order back to the store.
 */
package com.torbeto.lemo.ui.homeFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import api.ApiClient;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lemomomel.yuedu.R;
import com.torbeto.lemo.language.LocaleAwareFragment;
import com.torbeto.lemo.reader.ReaderActivity;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.reader.bean.CollBookBean;
import com.torbeto.lemo.ui.MainActivity;
import com.torbeto.lemo.ui.activity.SeachActvityn;
import com.torbeto.lemo.ui.activity.SettingtActvityn;
import com.torbeto.lemo.ui.activity.abotActvityn;
import com.torbeto.lemo.ui.common.ActvitynWebView;
import com.torbeto.vfrtr.utils.DensityUtils;
import com.torbeto.vfrtr.utils.GlideImageLoader;
import com.torbeto.vfrtr.utils.LogUtils;
import com.safedk.android.utils.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppHelper;
import app.util2.CacheUtils;

import db.BookRecordStore;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import observer.LoadingObserver;

import org.greenrobot.eventbus.ThreadMode;

import refresh.SwipeRefreshHelper;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends LocaleAwareFragment {
    @BindView(R.id.tv_top_bar_right_edit)
    TextView shelf_submit;
    @BindView(R.id.recycler)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipe_ass)
    protected SwipeRefreshLayout swipeLayout;

    @BindView(R.id.fl_book_ppp)
    FrameLayout ft_book;
    @BindView(R.id.fl_listview_empty)
    FrameLayout listview_empty;
    @BindView(R.id.tv_go_mail)
    Button tvAddbook;
    @BindView(R.id.iv_top_bar_more)
    ImageView br_header_bar_more;
    @BindView(R.id.ll_bar_right_lyout)
    RelativeLayout top_bar_right_layout;
    Unbinder unbinder;

    /**
     * Holds the books shown in the grid; the adapter is built on this exact list object, so after
     * initView it has to be changed in place, never reassigned.
     */
    private List<CollBookBean> beanArrayList = new ArrayList<>();
    /**
     * Created in initView and left null when processLogic returns early at the gid check.
     */
    BaseItemDraggableAdapter<CollBookBean, BaseViewHolder> mAdapter;
    /**
     * isEdit switches cell taps from opening the reader to toggling selection and makes the
     * checkboxes visible; isSelectAll remembers which way the next select-all event goes.
     */
    private boolean isEdit = false;
    private boolean isSelectAll = false;
    /**
     * Built lazily by showPop and reused; cleared in onDestroyView so that the next view builds a
     * fresh one.
     */
    private PopupWindow popupWindow = null;
    /**
     * Lets onResume skip only its first call, leaving that first load to processLogic.
     */
    private boolean isFirstResume = true;
    ItemTouchHelper itemTouchHelper;

    /**
     * Called again each time edit mode ends; the click listener reads isEdit at tap time, so the
     * same listener serves both modes.
     */
    private void initAdapterClick() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                if (isEdit) {
                    // Toggles the book's selection flag and rebinds only that cell, so convert
                    // sets the checkbox from the new flag.
                    beanArrayList.get(position).setHasCp(!beanArrayList.get(position).isHasCp());
                    mAdapter.notifyItemChanged(position);
                } else {
                    ReaderActivity.startActivity(context, beanArrayList.get(position), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The adapter-level long click does nothing and returns false; entering edit mode is
        // handled by the per-cell long click listener set in convert.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                return false;
            }
        });
    }

    /**
     * Returns early when the refresh layout was not bound.
     */
    private void initSwipeRefresh() {
        if (swipeLayout == null) {
            return;
        }
       swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        // loadData runs on a pull, but the layout is disabled right after, so the pull gesture is
        // off unless something enables it again.
        SwipeRefreshHelper.setOnRefreshListener(swipeLayout, this::loadData);
        swipeLayout.setEnabled(false);
    }

    private void initView() {
        /*拖动监听*/
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }


            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.log("from===" + from + "==to====" + to);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Only logs; the dragged order lives just in beanArrayList until the done button
                // saves it.
                LogUtils.log("onItemDragEnd===" + beanArrayList.get(0).getTitle());
            }
        };
        //设置适配器
        mAdapter = new BaseItemDraggableAdapter<CollBookBean, BaseViewHolder>(R.layout.home_page1_shelf_book_item, beanArrayList) {
            @Override
            protected void convert(BaseViewHolder helper, CollBookBean item) {
                TextView status, bookname;
                ImageView bookimg;
                CheckBox cb_choose;
                status = helper.getView(R.id.tv_reading_record_w);
                bookname = helper.getView(R.id.tv_grid_book_name);
                bookimg = helper.getView(R.id.iv_grid_cover);
                cb_choose = helper.getView(R.id.cb_choose);
                GlideImageLoader.loadImageWithPlaceholder(bookimg, item.getCover(), R.mipmap.img_def);

                bookname.setText(item.getTitle());
                // Shows the last read chapter, or a fixed not-started label when that field is
                // null or empty.
                status.setText((TextUtils.isEmpty(item.getLastReadChapter()) ? "未开始阅读" : "" + item.getLastReadChapter()));
                // A recycled view still holds the previous book's listener; it goes before
                // setChecked, so this book's state never reaches the previous book.
                cb_choose.setOnCheckedChangeListener(null);
                // Checkboxes appear only in edit mode and take their state from the book's hasCp
                // flag.
                if (isEdit) {
                    cb_choose.setVisibility(View.VISIBLE);
                    cb_choose.setChecked(item.isHasCp());
                } else {
                    cb_choose.setVisibility(View.GONE);
                }
                // A listener is attached on every bind, after setChecked.
                cb_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        item.setHasCp(isChecked);
                    }
                });
                // Outside edit mode, a long press on any cell enters it: it shows MainActivity's
                // edit bar, enables dragging, clears every selection, replaces the top bar's right
                // side with the done button and rebinds all cells so the checkboxes appear. Inside
                // edit mode it returns false and leaves the press unconsumed.
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (isEdit) return false;
                        if (getActivity() != null)
                            ((MainActivity) getActivity()).setEditVisible(true);
                        isEdit = true;
                        // Dragging goes through the ItemTouchHelper built below in initView, so
                        // this only works once initView has run; a long press starts the drag.
                        mAdapter.enableDragItem(itemTouchHelper, 0, true);
                        if (getActivity() != null)
                            ((MainActivity) getActivity()).isHomeEdit = isEdit;
                        for (int i = 0; i < beanArrayList.size(); i++) {
                            beanArrayList.get(i).setHasCp(false);
                        }
                        isSelectAll = false;
                        shelf_submit.setVisibility(View.VISIBLE);
                        top_bar_right_layout.setVisibility(View.GONE);
                        mAdapter.notifyDataSetChanged();

                        return true;
                    }
                });
            }
        };

        initAdapterClick();

        // The helper ties drag gestures on the grid to the adapter; enableDragItem and
        // disableDragItem later switch dragging on and off.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter); //拖拽帮助类
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        mAdapter.setOnItemDragListener(listener);
        // A footer cell after the books; tapping it makes the same setFragmentShow(1) call as the
        // empty-state button.
        View addBookView = getLayoutInflater().inflate(R.layout.home_exit2_shelf_add, null);
        addBookView.setOnClickListener(v ->
        {
            try {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null)
                    mainActivity.setFragmentShow(1);
            } catch (Exception e) {
            }
        });
        mAdapter.addFooterView(addBookView);
        recyclerView.setAdapter(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        initSwipeRefresh();
    }

    private void loadData() {
        // Refills the list in place because the adapter holds this list object; assigning a new
        // list would leave the grid showing the old data.
        beanArrayList.clear();
        beanArrayList.addAll(BookRecordStore.getInstance().getCollBooks());
        // Stops the pull spinner whether or not the load came from a pull.
        SwipeRefreshHelper.setRefreshing(swipeLayout, false);
        mAdapter.notifyDataSetChanged();
        // With no books, the empty-state layout replaces the book container; otherwise the book
        // container is shown and the empty state hidden.
        if (beanArrayList == null || beanArrayList.size() == 0) {
            listview_empty.setVisibility(View.VISIBLE);
            ft_book.setVisibility(View.GONE);
        } else {
            listview_empty.setVisibility(View.GONE);
            ft_book.setVisibility(View.VISIBLE);
        }
    }

    private void onClearCacheClick() {
        // Clears both caches inside an Observable, so the work runs through ApiClient's schedulers
        // and the fragment's lifecycle binding.
        Observable.create((ObservableEmitter<String> emitter) -> {
            try {
                CacheUtils.clearInternalCache(context);
                CacheUtils.clearExternalCache(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Emitted even when clearing threw, since the exception is caught above, so the
            // completion toast shows whether or not clearing succeeded.
            emitter.onNext("");
        })
                .compose(bindToLifecycle())
                .compose(ApiClient.applySchedulers())
                .subscribe(new LoadingObserver<String>()
                {
                    @Override
                    public void onSuccess(String object) {
                        showToast(ReaderTextUtils.convertText("缓存清除完成！"));
                    }
                });
    }

    /**
     * ===========================================================
     * <p>
     * 更多菜单弹窗
     * <p>
     * ===========================================================
     */
    @SuppressLint("InflateParams")
    private void showPop() {
        View contentView;
        // The window and its click handlers are built once and reused on later taps; only the
        // labels below are set on every call.
        if (popupWindow == null || popupWindow.getContentView() == null) {
            //1.构造弹出窗
            contentView = LayoutInflater.from(context).inflate(R.layout.hoemtop_product1_menu, null, false);
            // Dims the activity window to 0.7 alpha while the popup shows and restores 1 when it
            // closes. Only this showAsDropDown overload dims, and closing by an outside tap also
            // passes through dismiss.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                public void dismiss() {
                    if (getActivity() != null) {
                        Window window = getActivity().getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        //当popWindow消失的时候，恢复成原Activity透明度
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        params.alpha = 1f;
                        window.setAttributes(params);
                    }
                    super.dismiss();
                }

                @Override
                public void showAsDropDown(View anchor, int xoff, int yoff) {
                    if (getActivity() != null) {
                        Window window = getActivity().getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        params.alpha = 0.7f;
                        window.setAttributes(params);
                    }
                    super.showAsDropDown(anchor, xoff, yoff);
                }
            };

            //3.popupWindow基本的属性
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            //4.处理弹出窗内部事件: 点击item  其它控件是一样的
            contentView.findViewById(R.id.ll_menu_1).setOnClickListener(v -> {
                popupWindow.dismiss();
                // Batch management is ignored while already editing or when the shelf is empty;
                // the popup still closes first.
                if (isEdit || beanArrayList.size() == 0) {
                    return;
                }
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setEditVisible(true);
                }
                isEdit = true;
                mAdapter.enableDragItem(itemTouchHelper, 0, true);
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).isHomeEdit = isEdit;
                }
                // Same entry steps as the cell long press, but the rebind uses
                // notifyItemRangeChanged over the book positions only, leaving the footer alone.
                for (int i = 0; i < beanArrayList.size(); i++) {
                    beanArrayList.get(i).setHasCp(false);
                }
                isSelectAll = false;
                shelf_submit.setVisibility(View.VISIBLE);
                top_bar_right_layout.setVisibility(View.GONE);
                mAdapter.notifyItemRangeChanged(0, beanArrayList.size());
                try {
                    // Turning off change animations keeps the rebind from cross-fading every cell;
                    // the cast sits inside a try, so an animator of another type is simply
                    // skipped.
                    SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
                    if (simpleItemAnimator != null) {
                        simpleItemAnimator.setSupportsChangeAnimations(false);
                    }
                } catch (Exception e) {
                }
            });
            contentView.findViewById(R.id.ll_menu_2).setOnClickListener(v -> {
                popupWindow.dismiss();
                safeStartActivity(this, new Intent(context, SettingtActvityn.class));
            });
            contentView.findViewById(R.id.ll_menu_3).setOnClickListener(v -> {
                popupWindow.dismiss();
                safeStartActivity(this, new Intent(context, abotActvityn.class));
            });
            contentView.findViewById(R.id.ll_menu_4).setOnClickListener(v -> {
                popupWindow.dismiss();
                ActvitynWebView.show(context, ReaderTextUtils.convertText("用户协议"), "", ActvitynWebView.TYPE_AGREEMENT);
            });
            contentView.findViewById(R.id.ll_menu_5).setOnClickListener(v -> {
                popupWindow.dismiss();
                onClearCacheClick();
            });
        } else {
            contentView = popupWindow.getContentView();
        }
        ((TextView) contentView.findViewById(R.id.tv_menu_1)).setText(ReaderTextUtils.convertText("批量管理"));
        ((TextView) contentView.findViewById(R.id.tv_menu_2)).setText(ReaderTextUtils.convertText("阅读设置"));
        ((TextView) contentView.findViewById(R.id.tv_menu_3)).setText(ReaderTextUtils.convertText("关于我们"));
        ((TextView) contentView.findViewById(R.id.tv_menu_4)).setText(ReaderTextUtils.convertText("用户协议"));
        ((TextView) contentView.findViewById(R.id.tv_menu_5)).setText(ReaderTextUtils.convertText("清除缓存"));

        //5.显示PopupWindow
        if (!popupWindow.isShowing()) {
            // Anchored under the more button, shifted 20 dp to the right.
            popupWindow.showAsDropDown(br_header_bar_more, DensityUtils.dp2px(20), 0);//以某个控件的x和y的偏移量位置开始显示窗口
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.shelf_quit2_home_frag;
    }

    @Override
    protected String loadingText() {
        return ReaderTextUtils.convertText("正在加载...");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding pairs with ButterKnife.bind in processLogic. The popup is dismissed and
        // dropped so that it is rebuilt against the next view, and the bus registration from
        // processLogic is removed, since EventBus throws when the same subscriber registers twice.
        if (unbinder != null)
            unbinder.unbind();
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because every branch touches views; events are told apart by their
     * type string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void onEvent(EventMessage eventMessage) {
        // HOME_BACK leaves edit mode without saving the dragged order or deleting anything; the
        // in-memory order stays until the next loadData.
        if ("HOME_BACK".equals(eventMessage.type)) {
            if (getActivity() != null)
                ((MainActivity) getActivity()).setEditVisible(false);
            isEdit = false;
            mAdapter.disableDragItem();
            initAdapterClick();
            mAdapter.notifyDataSetChanged();
            shelf_submit.setVisibility(View.GONE);
            top_bar_right_layout.setVisibility(View.VISIBLE);
            if (getActivity() != null)
                ((MainActivity) getActivity()).isHomeEdit = false;
        } else if (eventMessage.type.equals("bp_flagtop")) {
            // This toggles between selecting all and selecting none. Entering edit mode clears
            // every selection and resets isSelectAll with them, so the first tap selects all.
            isSelectAll = !isSelectAll;
            for (int i = 0; i < beanArrayList.size(); i++) {
                beanArrayList.get(i).setHasCp(isSelectAll);
            }
            mAdapter.notifyDataSetChanged();
            try {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    if (isSelectAll) {
                        ((TextView) mainActivity.findViewById(R.id.tv_choose_all)).setText(ReaderTextUtils.convertText("取消全选"));
                    } else {
                        ((TextView) mainActivity.findViewById(R.id.tv_choose_all)).setText(ReaderTextUtils.convertText("全选"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventMessage.type.equals("bp_delete")) {
            // Every checked book is deleted from the store in one pass; the list itself is left
            // alone until loadData reloads it.
            boolean isDelete = false;
            for (int i = 0; i < beanArrayList.size(); i++) {
                if (beanArrayList.get(i).isHasCp()) {
                    BookRecordStore.getInstance().deleteCollBook(beanArrayList.get(i));
                    isDelete = true;
                }
            }
            // With nothing checked, the user stays in edit mode and gets a prompt. Otherwise edit
            // mode ends and loadData rebuilds the grid from the store, which also brings back the
            // empty-state layout if no books are left.
            if (!isDelete) {
                showToast(ReaderTextUtils.convertText("请选择需要删除的书本"));
            } else {
                if (getActivity() != null)
                    ((MainActivity) getActivity()).setEditVisible(false);
                isEdit = false;
                if (getActivity() != null)
                    ((MainActivity) getActivity()).isHomeEdit = false;
                mAdapter.disableDragItem();
                initAdapterClick();
                shelf_submit.setVisibility(View.GONE);
                top_bar_right_layout.setVisibility(View.VISIBLE);
                loadData();

            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show and hide get no onResume, so the reload happens here when
        // the shelf becomes visible again, behind the same guard as onResume.
        if (!hidden && AppHelper.hasGid()) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a gid, processLogic never built the adapter, so loadData would reach a null
        // mAdapter; the same check guards onHiddenChanged and setDataI18.
        if (!AppHelper.hasGid()) {
            return;
        }
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            loadData();
        }
    }

    @OnClick({R.id.iv_top_bar_button, R.id.iv_top_bar_more, R.id.tv_go_mail, R.id.tv_top_bar_right_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_button:
                safeStartActivity(this, new Intent(context, SeachActvityn.class));
                break;
            case R.id.iv_top_bar_more:
                showPop();
                break;
            case R.id.tv_go_mail:
                // Same setFragmentShow(1) call as the add-book footer.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.setFragmentShow(1);
                break;
            // The done button ends edit mode and persists the current, possibly dragged, order by
            // deleting and re-saving each book with a new last-read time; the list is not reloaded
            // here.
            case R.id.tv_top_bar_right_edit:
                isEdit = false;
                if (getActivity() != null)
                    ((MainActivity) getActivity()).setEditVisible(false);
                if (getActivity() != null)
                    ((MainActivity) getActivity()).isHomeEdit = false;
                mAdapter.disableDragItem();
                initAdapterClick();
                mAdapter.notifyDataSetChanged();
                // 按当前顺序重写阅读时间并重新保存，以保留拖拽后的排序
                long now = System.currentTimeMillis();
                for (int i = 0; i < beanArrayList.size(); i++) {
                    BookRecordStore.getInstance().deleteCollBook(beanArrayList.get(i));
                    // Each book gets a timestamp 1 ms earlier than the one before it, in list
                    // order, from one now taken before the loop. For example, with now = T and
                    // three books, they get T+10, T+9 and T+8. The list is rebuilt from the store after this, so it only keeps the
                    // dragged order if the store sorts by this field newest first; the stamp keeps
                    // its milliseconds for that. All stamps fall within about 10 ms of each other.
                    // With more than 10 books, some stamps fall before T, but they still strictly
                    // decrease.
                    beanArrayList.get(i).setLastRead(ReaderTextUtils.formatDate(now + 10 - i, "yyyy-MM-dd'T'HH:mm:ss.SSS"));
                    BookRecordStore.getInstance().saveCollBook(beanArrayList.get(i));
                }
                shelf_submit.setVisibility(View.GONE);
                top_bar_right_layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void processLogic() {
        // Views must be bound before anything below touches them, and the bus is registered before
        // the gid check so that it always pairs with the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        if (!AppHelper.hasGid()) {
            return;
        }
        LogUtils.log("=========================");
        // The store's list replaces the field before initView, so the adapter is built around it
        // and later loadData calls refill that same object.
        beanArrayList = BookRecordStore.getInstance().getCollBooks();
        if (beanArrayList == null || beanArrayList.size() == 0) {
            listview_empty.setVisibility(View.VISIBLE);
            ft_book.setVisibility(View.GONE);
        } else {
            listview_empty.setVisibility(View.GONE);
            ft_book.setVisibility(View.VISIBLE);
        }
        initView();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    protected void setDataI18() {
        if (!AppHelper.hasGid()) {
            return;
        }
        // Re-applies the converted button labels, then rebinds every cell.
        tvAddbook.setText(ReaderTextUtils.convertText("去书城"));
        shelf_submit.setText(ReaderTextUtils.convertText("完成"));
        mAdapter.notifyDataSetChanged();
    }

    // 记录日志后再启动页面，intent 为空时忽略
    public static void safeStartActivity(Fragment fragment, Intent intent) {
        // Logs a fixed trace line before the start; a null intent returns after logging, without
        // starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
