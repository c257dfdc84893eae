/*
 * Lists the categories of one gender group in a single column and opens a category's book screen
 * when its row is tapped. show builds the fragment with the category list in its arguments.
 * processLogic reads that list back and then builds the adapter around it. Each row shows the
 * category's converted name and description and three cover images.
 */
package com.torbeto.lemo.ui.homeFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.RankSortBean;
import com.torbeto.lemo.bean.SortBean;
import com.torbeto.lemo.language.LocaleAwareFragment;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.activity.SorActvityn;
import com.torbeto.vfrtr.utils.GlideImageLoader;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public  class StChildMall extends LocaleAwareFragment {

    /**
     * Created in initView; setDataI18 uses it to redraw the rows.
     */
    private BaseQuickAdapter<SortBean.Cate, BaseViewHolder> madapter;
    /**
     * Starts empty and is replaced by the argument list when one is given; the adapter and the
     * click handler both index this same list.
     */
    private List<SortBean.Cate> datalist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.st_page2_child_frag;
    }

    @Override
    protected void processLogic() {
        if (getArguments() != null) {
            // With no arguments or no catList entry, the empty list is kept and no rows are shown.
            if (getArguments().getSerializable("catList")!=null) {
                datalist = (List<SortBean.Cate>) getArguments().getSerializable("catList");
            }
        }

        initView();

    }

    private void initView() {
        RecyclerView recyclerView=rootView.findViewById(R.id.recycler);
        // The adapter receives datalist itself, so click positions line up with the rows shown.
        madapter = new BaseQuickAdapter<SortBean.Cate, BaseViewHolder>(R.layout.fragment_book3_book_vault_item_classify, datalist) {
            @Override
            protected void convert(BaseViewHolder helper, SortBean.Cate item) {
                ImageView iv_cover_right = helper.getView(R.id.iv_cover_right);
                ImageView iv_cover_left = helper.getView(R.id.iv_cover_left);
                ImageView iv_cover_center = helper.getView(R.id.iv_cover_center);
                TextView tv_classify_name = helper.getView(R.id.tv_classify_name_sda);

                TextView tv_classify_intro = helper.getView(R.id.tv_classify_intro_xdsa);
                // Both texts pass through convertText before they are displayed.
                tv_classify_intro.setText(ReaderTextUtils.convertText(item.getDesc()));
                tv_classify_name.setText(ReaderTextUtils.convertText(item.getName()));

                // Three rounded covers: thumb on the right, extend_thumb1 on the left and
                // extend_thumb2 in the centre.
                GlideImageLoader.loadRoundedImage(iv_cover_right,item.getThumb());
                GlideImageLoader.loadRoundedImage(iv_cover_left,item.getExtend_thumb1());
                GlideImageLoader.loadRoundedImage(iv_cover_center,item.getExtend_thumb2());
            }

        };
        madapter.setOnItemClickListener((adapter, view, position) -> {

            // For example, tapping row 2 sends that category's cid as the id and its name as the
            // title, plus a pagename of top, to SorActvityn.
            RankSortBean sortBean =new RankSortBean();
            sortBean.setId(datalist.get(position).getCid());
            sortBean.setTitle(datalist.get(position).getName());
            Intent intent = new Intent(context, SorActvityn.class);
            intent.putExtra("sortBean", sortBean);
            intent.putExtra("pagename", "top");
            startActivitySafely(this, intent);

        });
        recyclerView.setAdapter(madapter);
        // A span count of 1 puts one row on each line, like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
    }

    /**
     * The given list must implement Serializable, or the cast below fails. It is stored under
     * catList, the key that processLogic reads.
     */
    public static StChildMall show(List<SortBean.Cate> datalist) {
        StChildMall fragment = new StChildMall();
        Bundle bundle = new Bundle();
        bundle.putSerializable("catList", (Serializable) datalist);
        fragment.setArguments(bundle);
        return fragment;
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void setDataI18() {
        // Rebinding every row runs convertText again on each name and description.
        madapter.notifyDataSetChanged();

    }

    @Override
    protected String loadingText() {
        return ReaderTextUtils.convertText("正在加载...");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRetryLoad() {
        // Nothing is reloaded here; the list comes only from the arguments.
        super.onRetryLoad();


    }

    // Logs the call and skips a null intent before starting the activity.
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

}
