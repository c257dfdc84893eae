/*
 * Keeps four reader settings in PreferenceHelper under fixed keys. Each getter reads its key with
 * a default of false or 0, and each setter writes the value straight back. ReaderConfig itself
 * caches nothing, so any value written is seen by the next read. One shared instance is built
 * lazily in getInstance.
 */
package com.torbeto.lemo.reader;

/**
 * 阅读设置：音量键翻页、全屏、繁简转换、夜间模式，存于 PreferenceHelper
 */
public class ReaderConfig {
    /**
     * Renaming any of these key strings leaves values saved under the old key unread, so those
     * settings fall back to their defaults.
     */
    private static final String SHARED_READ_VOLUME_TURN_PAGE = "shared_read_volume_turn_page";
    private static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";
    // ReaderTextUtils.convertText reads the same key.
    private static final String SHARED_READ_CONVERT_TYPE = "shared_read_convert_type";
    private static final String SHARED_READ_NIGHT_MODE = "shared_read_night_mode";

    /**
     * Volatile so that a thread which sees a non-null sInstance in getInstance's unlocked check
     * also sees the fully built object.
     */
    private static volatile ReaderConfig sInstance;

    private final PreferenceHelper preferences = PreferenceHelper.getInstance();

    public static ReaderConfig getInstance() {
        if (sInstance == null) {
            synchronized (ReaderConfig.class) {
                if (sInstance == null) {
                    sInstance = new ReaderConfig();
                }
            }
        }
        return sInstance;
    }

    public boolean isVolumeTurnPage() {
        return preferences.getBoolean(SHARED_READ_VOLUME_TURN_PAGE, false);
    }

    public void setVolumeTurnPage(boolean isTurn) {
        preferences.putBoolean(SHARED_READ_VOLUME_TURN_PAGE, isTurn);
    }

    public boolean isFullScreen() {
        return preferences.getBoolean(SHARED_READ_FULL_SCREEN, false);
    }

    public void setFullScreen(boolean isFullScreen) {
        preferences.putBoolean(SHARED_READ_FULL_SCREEN, isFullScreen);
    }

    /**
     * 0 繁体, 1 简体
     */
    public int getConvertType() {
        return preferences.getInt(SHARED_READ_CONVERT_TYPE, 0);
    }

    public void setConvertType(int convertType) {
        preferences.putInt(SHARED_READ_CONVERT_TYPE, convertType);
    }

    public boolean isNightMode() {
        return preferences.getBoolean(SHARED_READ_NIGHT_MODE, false);
    }

    public void setNightMode(boolean isNight) {
        preferences.putBoolean(SHARED_READ_NIGHT_MODE, isNight);
    }
}
