package com.torbeto.lemo.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.language.LocaleAwareAppCompatActivity;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.homeFragment.BookMall;
import com.torbeto.lemo.ui.homeFragment.HomeFragment;
import com.torbeto.lemo.ui.homeFragment.SortMall;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

/**
 * 主页面：书架、书城、分类三个页面放在 fl_parent_aa 中，由底部标签栏切换（show/hide）。
 * 书架编辑时底部换成编辑栏，编辑栏的操作以事件交给 HomeFragment。
 */
public class MainActivity extends LocaleAwareAppCompatActivity {

    /**
     * A page's tag is this prefix plus its index; processLogic finds restored pages by these tags,
     * so a tag that changes between runs makes a second copy of a page.
     */
    private static final String TAG_PAGE = "main_page_";

    FrameLayout ft_main;

    /**
     * Set by HomeFragment while the shelf is in edit mode; the back key then leaves edit mode.
     */
    public boolean isHomeEdit = false;

    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void processLogic() {
        // The order of the tabs has to match the page indexes used by setFragmentShow and newPage.
        tabs = new TextView[]{findViewById(R.id.tv_1_shelf), findViewById(R.id.tv_1_mall), findViewById(R.id.tv_1_category)};
        // The category tab is bound by MainActivity_ViewBinding and reaches setFragmentShow
        // through onViewClicked.
        tabs[0].setOnClickListener(v -> setFragmentShow(0));
        tabs[1].setOnClickListener(v -> setFragmentShow(1));
        // Pages restored by the fragment manager are reused instead of added a second time.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TAG_PAGE + i);
        }
        // Without the "mainPos" extra the shelf is shown; a value outside 0 to 2 hides every page
        // and selects no tab.
        setFragmentShow(getIntent().getIntExtra("mainPos", 0));
    }

    /**
     * Shows page pos (0 shelf, 1 book mall, 2 categories) and hides the others; a page is created
     * the first time it is shown.
     */
    public void setFragmentShow(int pos) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == pos) {
                if (fragments[i] == null) {
                    fragments[i] = newPage(i);
                    // Added with its tag so that processLogic finds it after the activity is
                    // recreated.
                    transaction.add(R.id.fl_parent_aa, fragments[i], TAG_PAGE + i);
                } else {
                    transaction.show(fragments[i]);
                }
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
            // tabs must hold at least as many views as there are pages.
            tabs[i].setSelected(i == pos);
        }
        // Allows a switch after the state has been saved, but such a switch can be lost when the
        // activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private Fragment newPage(int pos) {
        if (pos == 1) {
            return new BookMall();
        } else if (pos == 2) {
            return new SortMall();
        }
        return new HomeFragment();
    }

    /**
     * Swaps the bottom tab bar for the shelf's edit bar (choose all, delete) and back.
     */
    public void setEditVisible(boolean visible) {
        findViewById(R.id.ll_main_edit).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_main_tabs).setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_choose_all) {
            // The event names are the contract with the shelf's subscriber and must match what it
            // checks.
            EventBus.getDefault().post(new EventMessage("bp_flagtop", null));
        } else if (id == R.id.iv_delete) {
            EventBus.getDefault().post(new EventMessage("bp_delete", null));
        } else if (id == R.id.tv_1_category) {
            setFragmentShow(2);
        }
    }

    @Override
    public void onBackPressed() {
        if (isHomeEdit) {
            // The back key is used up here; the shelf has to clear isHomeEdit when it leaves edit
            // mode, or back never leaves the activity.
            EventBus.getDefault().post(new EventMessage("HOME_BACK", null));
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void setDataI18() {
        // Needs tabs set by processLogic first. Converts whatever text the views now hold.
        for (TextView tab : tabs) {
            tab.setText(ReaderTextUtils.convertText(tab.getText().toString()));
        }
        TextView delete = findViewById(R.id.iv_delete);
        delete.setText(ReaderTextUtils.convertText(delete.getText().toString()));
        TextView chooseAll = findViewById(R.id.tv_choose_all);
        chooseAll.setText(ReaderTextUtils.convertText(chooseAll.getText().toString()));
    }
}
