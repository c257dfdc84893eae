/*
 * Shows the reader settings screen: two rows toggle volume-key page turning and full screen, and a
 * spinner picks the convert type from R.array.ziti_type. The stored values are read once from the
 * ReaderConfig singleton into fields, shown on the widgets, and each change is written back to
 * ReaderConfig at once. After a convert-type change the screen calls AppHelper.updateLocale, sends
 * a FANJIAN_CHANGE broadcast and re-runs setDataI18 so its own labels pass through
 * ReaderTextUtils.convertText. onCreate sets the window feature and layout, then processLogic
 * binds views before anything touches them.
 */
package com.torbeto.lemo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.reader.ReaderConfig;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import app.util2.AppHelper;

@SuppressLint("NonConstantResourceId")
public class SettingtActvityn extends RxAppCompatActivity {

    @BindView(R.id.switch_volume)
    SwitchCompat mScVolume;
    @BindView(R.id.rl_settings_volume)
    RelativeLayout mRlVolume;
    @BindView(R.id.switch_full_screen)
    SwitchCompat mScFullScreen;
    @BindView(R.id.rl_settings_full_screen)
    RelativeLayout mRlFullScreen;
    @BindView(R.id.rl_settings_convert_type)
    RelativeLayout mRlConvertType;
    @BindView(R.id.spinner_settings_convert)
    Spinner mScConvertType;
    @BindView(R.id.tv_11)
    TextView tv_name1;
    @BindView(R.id.tv_22)
    TextView tv_name2;
    @BindView(R.id.tv_33)
    TextView tv_name3;


    /****************************** 成员变量 ******************************/
    private ReaderConfig mSettingManager;


    /**
     * Local copies of the stored settings; the click handlers flip these first and then push the
     * new value to ReaderConfig, so field, widget and stored value stay in step.
     */
    private boolean isVolumeTurnPage, isFullScreen;
    private int convertType;

    /**
     * 初始化 Switch 的开关状态
     */
    private void initSwitchStatus() {
        mScVolume.setChecked(isVolumeTurnPage);
        mScFullScreen.setChecked(isFullScreen);
    }

    /**
     * 初始化 点击 监听事件
     */
    protected void initClick() {
        // A tap anywhere on the row toggles the setting; the field, the switch and the stored
        // config are updated in that order.
        mRlVolume.setOnClickListener(view -> {
            isVolumeTurnPage = !isVolumeTurnPage;
            mScVolume.setChecked(isVolumeTurnPage);
            mSettingManager.setVolumeTurnPage(isVolumeTurnPage);
        });

        mRlFullScreen.setOnClickListener(view -> {
            isFullScreen = !isFullScreen;
            mScFullScreen.setChecked(isFullScreen);
            mSettingManager.setFullScreen(isFullScreen);
        });

        // 设置繁简体选择器
        ArrayAdapter<CharSequence> adapter=ArrayAdapter.createFromResource(this, R.array.ziti_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mScConvertType.setAdapter(adapter);


        // The saved position is applied while no listener is attached, so restoring it neither
        // stores it again nor sends a broadcast.
        mScConvertType.setSelection(convertType);
        // 延迟 500ms 再注册选择监听
        mScConvertType.postDelayed(() -> mScConvertType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // 进行状态配置存储，并且设置句柄
                mSettingManager.setConvertType(pos);
                convertType = pos;
                AppHelper.updateLocale();
                Intent intent = new Intent();
                intent.setAction("FANJIAN_CHANGE");
                sendBroadcast(intent);
                setDataI18();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        }), 500);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, because Android throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book1_rdset);
        processLogic();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void processLogic() {
        // ButterKnife.bind fills the @BindView fields from the inflated layout, so it needs
        // setContentView to have run and must come before any of those fields is used.
        ButterKnife.bind(this);

        // 获取设置属性
        mSettingManager = ReaderConfig.getInstance();

        // These three fields must be loaded before initSwitchStatus and initClick, which read them
        // to set the switches and the spinner position.
        isVolumeTurnPage = mSettingManager.isVolumeTurnPage();
        isFullScreen = mSettingManager.isFullScreen();
        convertType = mSettingManager.getConvertType();


        // The title is set here and set again by setDataI18 a few lines below, which leaves the
        // same text.
        setTopTitle(ReaderTextUtils.convertText("阅读设置"));
        initSwitchStatus();
        initClick();
        setDataI18();
    }

    protected void setDataI18()
    {
        setTopTitle(ReaderTextUtils.convertText("阅读设置"));
        // Each label is converted from the text it shows now, so after a convert-type change the
        // on-screen text is the input, not the layout's original string.
        tv_name1.setText(ReaderTextUtils.convertText(tv_name1.getText().toString()));
        tv_name2.setText(ReaderTextUtils.convertText(tv_name2.getText().toString()));
        tv_name3.setText(ReaderTextUtils.convertText(tv_name3.getText().toString()));
    }

    protected void setTopTitle(String title)
    {
        ((TextView)findViewById(R.id.iv_top_title)).setText(title);
        // Each call installs a new back listener that replaces the earlier one; pressing back
        // finishes the activity.
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener((v)->{
            finish();
        });
    }
}
