/*
 * Shows the book category screen as two swipeable tabs, one per gender group, plus a search
 * button. processLogic binds the views, sets up the pager and calls loadData. loadData fetches the
 * category groups, picks the two gender groups and fills the shared titleArray and mFmts lists,
 * then builds the tab indicator. Both pager adapters read those two lists by index, so each title
 * must sit at the same position as its StChildMall page. onRetryLoad runs loadData again.
 */
package com.torbeto.lemo.ui.homeFragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import api.ApiClient;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.SortBean;
import com.torbeto.lemo.language.LocaleAwareFragment;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.activity.SeachActvityn;
import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;
import com.torbeto.vfrtr.utils.DensityUtils;
import com.torbeto.vfrtr.utils.LogUtils;
import com.torbeto.vfrtr.widget.MyViewPager;
import com.safedk.android.utils.Logger;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.util2.AppHelper;

import observer.LoadingObserver;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class SortMall extends LocaleAwareFragment {
    @BindView(R.id.tab_indicator)
    protected ScrollIndicatorView moretab_indicator;
    @BindView(R.id.vp)
    protected MyViewPager viewpager;
    /**
     * Application-context inflater used by SortTabAdapter for tab views; it stays null if
     * processLogic stops at the gid check.
     */
    private LayoutInflater inflater;
    /**
     * Tab titles, kept index-aligned with mFmts; cleared and refilled on every successful load.
     */
    private ArrayList<String> titleArray = new ArrayList<String>();
    private IndicatorViewPager indicatorViewPager;
    /**
     * Page fragments; this same list object is handed to SortPagerAdapter, so clearing or adding
     * here changes that adapter's count directly.
     */
    private ArrayList<Fragment> mFmts = new ArrayList<>();
    private SortPagerAdapter adapter;
    Unbinder unbinder;
    @Override
    protected int getLayoutId() {
        return R.layout.rank_scan1_frag;
    }

    @Override
    protected void processLogic() {
        // Binding comes first so moretab_indicator and viewpager are set before anything below
        // uses them.
        unbinder = ButterKnife.bind(this, rootView);

        // Without a gid the fragment stops here: no adapter is created and no data is requested,
        // so the pager stays empty.
        if(!AppHelper.hasGid())return;

        inflater = LayoutInflater.from(context.getApplicationContext());
        adapter = new SortMall.SortPagerAdapter(getChildFragmentManager(), mFmts);
        viewpager.setAdapter(adapter);
        // Keeps one page on each side alive; with two tabs both pages stay in memory.
        viewpager.setOffscreenPageLimit(1);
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

        loadData();
    }

    @OnClick({R.id.ic_bookra_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_bookra_search ://搜索
                startActivitySafely(this, new Intent(context, SeachActvityn.class));

                break;
        }
    }

    // Logs the call and skips a null intent before starting the activity.
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    /**
     * Builds the tab strip over the pager; it runs after each successful load, so the tabs come
     * from the current titleArray and mFmts.
     */
    private void initMagicIndicator() {
        int selectedColor = getResources().getColor(R.color.dwdww_color);
        int unSelectedColor = getResources().getColor(R.color.wqdqdwqcolor);

        // Selected tabs use dwdww_color at text size 18, unselected ones wqdqdwqcolor at size 15.
        moretab_indicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(selectedColor, unSelectedColor)
                .setSize(18,15));

        // Underline bar 3.5dp high and 20dp wide, in the selected tab colour.
        ColorBar scrollBar = new ColorBar(context.getApplicationContext(), getResources().getColor(R.color.dwdww_color), DensityUtils.dp2px(3.5f));
        scrollBar.setWidth(DensityUtils.dp2px(20));
        moretab_indicator.setScrollBar(scrollBar);
        // Links the indicator to the same viewpager, with SortTabAdapter supplying both the tab
        // views and the pages from the shared lists.
        indicatorViewPager = new IndicatorViewPager(moretab_indicator, viewpager);
        indicatorViewPager.setAdapter(new SortMall.SortTabAdapter(getChildFragmentManager()));
    }

    private void loadData() {
        // The request sends no body parameters, only the common header values from
        // addCommonParams.
        HashMap<String, String> param = new HashMap<>();
        Map<String, String> headMap = new HashMap<>();
        headMap = AppHelper.addCommonParams(headMap);
        // The call runs on the schedulers from applySchedulers, is bound to the fragment's
        // lifecycle, and hands the loading and error view states to LoadingObserver.
        ApiClient.getInstance().getSortList(headMap, param)
                .compose(ApiClient.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new LoadingObserver<BaseResultBean<ArrayList<SortBean>>>(this, LoadingObserver.ViewState.VIEW_LOADING, LoadingObserver.ErrorState.VIEW_ERROR) {
                    @Override
                    public void onSuccess(BaseResultBean<ArrayList<SortBean>> sortResult) {
                        LogUtils.log("--------cateListcateListcateList------");

                        SortBean maleGroup = null;
                        SortBean femaleGroup = null;
                        // Scans every group. If several names hold the same marker character, the
                        // last one wins, and a name holding both characters is taken as both
                        // groups.
                        for (int i = 0; i < sortResult.getData().size(); i++) {
                            if (sortResult.getData().get(i).getGroupname().contains("男")) {
                                maleGroup = sortResult.getData().get(i);
                            }
                            if (sortResult.getData().get(i).getGroupname().contains("女")) {
                                femaleGroup = sortResult.getData().get(i);
                            }
                        }
                        // Both lists are cleared before refilling, so a retry does not append
                        // duplicate tabs. If either group is missing, the lists stay empty and
                        // there are no tabs.
                        titleArray.clear();
                        mFmts.clear();
                        if(maleGroup!=null&&femaleGroup!=null){
                            // The stored gender only decides tab order: a boy gets the male
                            // group first, otherwise the female group comes first. Titles and fragments
                            // are added in pairs so index i in titleArray always matches index i
                            // in mFmts.
                            if (AppHelper.isBoy()) {
                                titleArray.add(ReaderTextUtils.convertText("男生"));
                                mFmts.add(StChildMall.show(maleGroup.getCate()));
                                titleArray.add(ReaderTextUtils.convertText("女生"));
                                mFmts.add(StChildMall.show(femaleGroup.getCate()));
                            }else {
                                titleArray.add(ReaderTextUtils.convertText("女生"));
                                mFmts.add(StChildMall.show(femaleGroup.getCate()));
                                titleArray.add(ReaderTextUtils.convertText("男生"));
                                mFmts.add(StChildMall.show(maleGroup.getCate()));
                            }
                        }
                        // The indicator is built only now, once the lists hold their final
                        // contents.
                        initMagicIndicator();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the base error handling runs; the lists keep whatever an earlier
                        // load left in them.
                        super.onError(e);

                    }
                });
    }

    /**
     * Serves pages straight from the list it is given, here mFmts, and titles from titleArray.
     */
    class SortPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragments;

        public SortPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getItemPosition(Object object) {
            // The default answer treats every existing page as unchanged, so notifyDataSetChanged
            // adds or removes pages by count but does not rebuild pages already shown.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleArray.get(position);
        }
    }

    /**
     * Tab adapter for IndicatorViewPager, reading the same mFmts and titleArray as
     * SortPagerAdapter.
     */
    private class SortTabAdapter extends IndicatorFragmentPagerAdapter {

        public SortTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return mFmts.size();
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return mFmts.get(position);
        }


        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused; only a missing one is inflated.
            if (convertView == null) {
                convertView =  inflater.inflate(R.layout.book_top3_tab_top, container, false);
            }
            // The root of the tab layout must be a TextView, or this cast fails.
            TextView textView = (TextView) convertView;
            textView.setText(titleArray.get(position));
            int padding = DensityUtils.dp2px(14);
            // Fixed width: 14dp of padding on each side plus 40dp of text room, 68dp in all,
            // converted to pixels.
            textView.setWidth(padding * 2 + DensityUtils.dp2px(40));
            // Padding is 14dp left and right and 5dp at the bottom, with none on top.
            textView.setPadding(padding,0,padding, DensityUtils.dp2px(5));
            return convertView;
        }

    }

    @Override
    protected String loadingText() {
        return ReaderTextUtils.convertText("正在加载...");
    }

    @Override
    protected void setDataI18() {

    }


    @Override
    protected int getStatusViewMarginTop() {
        return DensityUtils.dp2px(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the binding throws if unbind runs twice, so this must run
        // once per bind.
        unbinder.unbind();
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
        super.onRetryLoad();
        // Repeats the category request after a retry from the error view.
        loadData();

    }
}
