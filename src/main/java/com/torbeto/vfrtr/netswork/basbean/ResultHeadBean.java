/*
 * Header data for a reply: service names, a code and message, and timing values, with getters and
 * setters and no checks. reqTime and rspTime are longs while useTime is an int, and nothing here
 * derives useTime from the other two, so the three agree only if whoever sets them keeps them so.
 */
package com.torbeto.vfrtr.netswork.basbean;

/**
 * 返回header 头部信息
 */
public class ResultHeadBean {
    private String service;
    private String serviceCode;
    /**
     * Unlike BaseResultBean, this class has no success test; code is plain text and callers
     * compare it themselves.
     */
    private String code;
    private String msg;
    private long reqTime;
    private long rspTime;
    private int useTime;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getReqTime() {
        return reqTime;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }

    public long getRspTime() {
        return rspTime;
    }

    public void setRspTime(long rspTime) {
        this.rspTime = rspTime;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
