package com.common.adlibrary.adsdk.advertising;

import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告管理
 */
public class AdManagement {

    //广告加载失败的记录
    private static Map<String,Long> failedToLoadMap=new HashMap<>(100);
    /**
     * 广告ID加载失败
     * @param adId 广告ID
     */
    public static void adFailedToLoad(String adId) {
        // Empty ids are not recorded, so isAllowToAdLoad always allows them.
        if (StringUtils.isEmpty(adId))return;
        long currentTime = System.currentTimeMillis();
        // Only the most recent failure time per id is kept. Each new failure restarts the wait.
        failedToLoadMap.put(adId,currentTime);
    }

    /**
     * 广告ID 间隔限制时间
     * @param adId 广告ID
     * @param seconds 间隔时间 秒
     * @return boolean 如果间隔时间到了则加载广告 true
     */
    public static boolean isAllowToAdLoad(String adId,int seconds) {
        // An id with no recorded failure may load at once. Records are never removed, only
        // overwritten.
        Long timestamp = failedToLoadMap.get(adId);
        if (timestamp == null) {
             return true;
        }
        long currentTime = System.currentTimeMillis(); // 获取当前系统时间
        long diffInMillis = currentTime - timestamp; // 计算时间差（毫秒）
        // For example, seconds = 30 gives 30000 ms, so a failure 29 s ago still blocks the load.
        long retryInterval = seconds * 1000; // 重试间隔时间（毫秒）
        // 判断是否符合重试条件
        return diffInMillis >= retryInterval;
    }
}
