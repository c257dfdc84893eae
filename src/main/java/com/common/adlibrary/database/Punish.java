package com.common.adlibrary.database;

/**
 * <p> 广告惩罚 </p>
 * One stored punishment, one row of PUNISH (see PunishDao). keep_time is its length in seconds,
 * punish_time and resume_time are epoch seconds of its start and end, punish_type is "warn" or
 * "notice".
 */
public class Punish {
    /**
     * Null until the row is inserted. PunishDao.updateKeyAfterInsert then sets it to the row id.
     */
    private Long id;
    private int keep_time;
    private String punish_type;
    private int punish_time;
    private int resume_time;

    /**
     * The arguments follow the PUNISH column order that PunishDao.readEntity passes.
     */
    public Punish(Long id, int keep_time, String punish_type, int punish_time, int resume_time) {
        this.id = id;
        this.keep_time = keep_time;
        this.punish_type = punish_type;
        this.punish_time = punish_time;
        this.resume_time = resume_time;
    }

    public Punish() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getKeep_time() {
        return keep_time;
    }

    public void setKeep_time(int keep_time) {
        this.keep_time = keep_time;
    }

    public String getPunish_type() {
        return punish_type;
    }

    public void setPunish_type(String punish_type) {
        this.punish_type = punish_type;
    }

    public int getPunish_time() {
        return punish_time;
    }

    public void setPunish_time(int punish_time) {
        this.punish_time = punish_time;
    }

    public int getResume_time() {
        return resume_time;
    }

    public void setResume_time(int resume_time) {
        this.resume_time = resume_time;
    }
}
