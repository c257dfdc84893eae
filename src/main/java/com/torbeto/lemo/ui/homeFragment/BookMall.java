/*
 * Hosts a two-page book mall: a view pager of child fragments under a scrolling tab indicator,
 * plus a search button. processLogic binds the views, builds the pages from the AppHelper gender
 * flag, and attaches the pager adapter and then the indicator adapter. Both adapters read the same
 * mFmts list, so their counts match. Titles re-read AppHelper.isBoy on each call, which keeps them
 * in the same order as the fragment arguments.
 */
package com.torbeto.lemo.ui.homeFragment;

import android.annotation.SuppressLint;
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

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.language.LocaleAwareFragment;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.activity.SeachActvityn;
import com.torbeto.vfrtr.utils.DensityUtils;
import com.torbeto.vfrtr.widget.MyViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.ArrayList;

import app.util2.AppHelper;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

@SuppressLint("NonConstantResourceId")
public class BookMall extends LocaleAwareFragment {

    @BindView(R.id.tab_indicator)
    protected ScrollIndicatorView moretab_indicator;

    @BindView(R.id.vp)
    protected MyViewPager viewpager;

    /**
     * Titles used when AppHelper.isBoy is true, indexed like mFmts; titleAll2 is the reversed
     * order for when it is false.
     */
    private final String[] titleAll = new String[]{"男生", "女生"};

    private final String[] titleAll2 = new String[]{"女生", "男生"};

    /**
     * Set in processLogic before the tab adapter exists, so getViewForTab never sees it null.
     */
    private LayoutInflater inflater;

    Unbinder unbinder;

    /**
     * Child pages shared by both adapters; filled once in processLogic, and left empty if the gid
     * check fails.
     */
    private final ArrayList<Fragment> mFmts = new ArrayList<>();


    /**
     * Styles the tabs (selected text 18 in the selected color, others 15) and a 20dp by 3.5dp bar
     * in the selected color, then joins indicator and pager. It needs viewpager and mFmts to be
     * ready first.
     */
    private void initMagicIndicator() {

        final int selectColor = getResources().getColor(R.color.dwdww_color);
        final int unSelectColor = getResources().getColor(R.color.wqdqdwqcolor);

        moretab_indicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(selectColor, unSelectColor).setSize(18, 15));

        com.shizhefei.view.indicator.slidebar.ColorBar scrollBar = new com.shizhefei.view.indicator.slidebar.ColorBar(context.getApplicationContext(), getResources().getColor(R.color.dwdww_color), DensityUtils.dp2px(3.5f));
        scrollBar.setWidth(DensityUtils.dp2px(20));
        moretab_indicator.setScrollBar(scrollBar);
        com.shizhefei.view.indicator.IndicatorViewPager indicatorViewPager = new com.shizhefei.view.indicator.IndicatorViewPager(moretab_indicator, viewpager);
        indicatorViewPager.setAdapter(new TabIndicatorAdapter(getChildFragmentManager()));
    }


    @Override
    protected int getStatusViewMarginTop() {
        return DensityUtils.dp2px(0);
    }

    @Override
    protected String loadingText() {
        return ReaderTextUtils.convertText("正在加载...");
    }

    @Override
    protected void processLogic() {
        // Binding comes first, so the views are bound even when the early return below skips the
        // rest of setup.
        unbinder = ButterKnife.bind(this, rootView);
        // Without a gid nothing is built: mFmts stays empty and neither adapter nor indicator is
        // attached.
        if(!AppHelper.hasGid()){
            return;
        }
        inflater = LayoutInflater.from(context.getApplicationContext());

        // Page 0 gets the isBoy flag and page 1 its opposite. For example, isBoy true gives
        // show(true), show(false), titled 男生 then 女生.
        mFmts.add(BookMallchild.show(AppHelper.isBoy()));
        mFmts.add(BookMallchild.show(!AppHelper.isBoy()));

        BookMallPagerAdapter rootAdapter = new BookMallPagerAdapter(getChildFragmentManager(), mFmts);
        viewpager.setAdapter(rootAdapter);
        // With only two pages, a limit of 1 keeps the current page's neighbour alive, so both
        // child fragments stay loaded.
        viewpager.setOffscreenPageLimit(1);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
            }

            @Override
            public void onPageSelected(int position) {
                
            }
        });

        initMagicIndicator();
    }


    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
      // Clears the bound view fields and the search click listener; a second unbind throws,
      // because the binding refuses an already cleared target.
      unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    private class TabIndicatorAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public TabIndicatorAdapter(FragmentManager fragmentManager) {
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
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.book_top3_tab_top, container, false);
            }
            // The inflated layout's root is used directly as the tab, so that layout must have a
            // TextView at its root.
            TextView tv_title = (TextView) convertView;
            tv_title.setText(AppHelper.isBoy() ? titleAll[position] : titleAll2[position]);

            // Tab width is the padding on both sides plus the text space: 14 * 2 + 40 = 68dp, with
            // 5dp of bottom padding.
            int padding = DensityUtils.dp2px(14);
            int textWidth = DensityUtils.dp2px(40);
            tv_title.setWidth(padding * 2 + textWidth);
            tv_title.setPadding(padding, 0, padding, DensityUtils.dp2px(5));
            return convertView;
        }
    }


    class BookMallPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<Fragment> fragments;

        public BookMallPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Same title choice as the tabs, so each page and its tab show the same text.
            return AppHelper.isBoy() ? titleAll[position] : titleAll2[position];
        }

    }


    @OnClick({R.id.ic_bookra_search})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Only the search icon is wired to this handler, and it opens the search activity.
        int id = view.getId();
        if (id ==R.id.ic_bookra_search) {
            startActivity(new Intent(context, SeachActvityn.class));
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tab_indicator, vp and ic_bookra_search, because the binding
        // looks them up as required views.
        return R.layout.bookviewcity_file3_frag;
    }

}
