/*
 * Four String fields with plain getters and setters and no logic; useCache is text rather than a
 * boolean, so any meaning given to its value lies with the code that reads it.
 */
package com.torbeto.vfrtr.netswork.basbean;

/**
 * 缓存数据
 */
public class ResultCacheBean {

    private String useCache;
    private String queryGroupId;
    private String dataTime;
    /**
     * serviceCode also appears on ResultHeadBean; nothing in this class links the two.
     */
    private String serviceCode;

    public String getUseCache() {
        return useCache;
    }

    public void setUseCache(String useCache) {
        this.useCache = useCache;
    }

    public String getQueryGroupId() {
        return queryGroupId;
    }

    public void setQueryGroupId(String queryGroupId) {
        this.queryGroupId = queryGroupId;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
