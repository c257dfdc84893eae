/*
 * Generic wrapper for a server reply: a payload of type T plus status, flag, info and code text,
 * with plain getters and setters. Three separate checks judge success, each against a different
 * field: isDataNormal wants flag "001", isCustomDataNormal wants status "200", and
 * isCustomLogDataNormal wants code "200". Callers must pick the check that matches the reply they
 * parsed.
 */
package com.torbeto.vfrtr.netswork.basbean;

/**
 * @Description 自定义请求回来的数据格式
 */
public class BaseResultBean<T> {

    private String status;
    private String flag;
    private String info;
    private T data;

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 服务器返回数据是否符合要求
     */
    public boolean isDataNormal() {
        // A null flag counts as not normal instead of throwing, and the comparison is exact, so
        // "1" or " 001" fail.
        return this.flag != null && this.flag.equals("001");
    }

    public boolean isCustomDataNormal() {
        return this.status != null && this.status.equals("200");
    }

    public boolean isCustomLogDataNormal() {
        return this.code != null && this.code.equals("200");
    }

}
