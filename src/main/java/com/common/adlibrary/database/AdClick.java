/*
 * Plain data holder for one ad click. It holds the ad id, the ad's position, network and type, the
 * time of the click, and five spare strings, each with a getter and setter. The full constructor
 * sets every field in declaration order. The no-argument one leaves them all null, to be filled
 * setter by setter.
 */
package com.common.adlibrary.database;

import java.util.Date;

/**
 * <p> 广告点击 </p>
 * One stored ad click, one row of AD_CLICK (see AdClickDao for the columns).
 */
public class AdClick {
    /**
     * Boxed Long, so the id can be null, meaning the record has no key yet.
     */
    private Long id;
    private String adid;
    private String position;
    private String adnetwork;
    private String adtype;
    /**
     * The Date is stored as given, not copied, so changing the passed Date later also changes this
     * record.
     */
    private Date time;
    /**
     * Five spare strings with no meaning in this class. They are only carried along and handed
     * back.
     */
    private String redundancyone;
    private String redundancytwo;
    private String redundancythree;
    private String redundancyfour;
    private String redundancyfive;

    /**
     * Arguments follow field order. Swapping two String arguments, for example position and
     * adnetwork, still compiles and silently mixes the two fields up.
     */
    public AdClick(Long id, String adid, String position, String adnetwork, String adtype, Date time,
                   String redundancyone, String redundancytwo, String redundancythree,
                   String redundancyfour, String redundancyfive) {
        this.id = id;
        this.adid = adid;
        this.position = position;
        this.adnetwork = adnetwork;
        this.adtype = adtype;
        this.time = time;
        this.redundancyone = redundancyone;
        this.redundancytwo = redundancytwo;
        this.redundancythree = redundancythree;
        this.redundancyfour = redundancyfour;
        this.redundancyfive = redundancyfive;
    }

    /**
     * Leaves every field null, to be set one by one.
     */
    public AdClick() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAdnetwork() {
        return adnetwork;
    }

    public void setAdnetwork(String adnetwork) {
        this.adnetwork = adnetwork;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getRedundancyone() {
        return redundancyone;
    }

    public void setRedundancyone(String redundancyone) {
        this.redundancyone = redundancyone;
    }

    public String getRedundancytwo() {
        return redundancytwo;
    }

    public void setRedundancytwo(String redundancytwo) {
        this.redundancytwo = redundancytwo;
    }

    public String getRedundancythree() {
        return redundancythree;
    }

    public void setRedundancythree(String redundancythree) {
        this.redundancythree = redundancythree;
    }

    public String getRedundancyfour() {
        return redundancyfour;
    }

    public void setRedundancyfour(String redundancyfour) {
        this.redundancyfour = redundancyfour;
    }

    public String getRedundancyfive() {
        return redundancyfive;
    }

    public void setRedundancyfive(String redundancyfive) {
        this.redundancyfive = redundancyfive;
    }
}
