/*
 * Holds a flag for muting everyone and an untyped value for the muted list, with getters, setters
 * and a toString for logging.
 */
package com.brarovia.xtchat.dto;

public class MuteDTO {
    /**
     * 全员禁言
     */
    public boolean tallOffAll;
    /**
     * Typed as Object, so toString prints whatever it holds through that object's own toString.
     */
    public Object tallOffList;

    public Object getTallOffList() {
        return tallOffList;
    }

    public boolean isTallOffAll() {
        return tallOffAll;
    }

    public void setTallOffAll(boolean tallOffAll) {
        this.tallOffAll = tallOffAll;
    }

    public void setTallOffList(Object tallOffList) {
        this.tallOffList = tallOffList;
    }

    @Override
    public String toString() {
        return "MuteDTO{" +
                "tallOffAll=" + tallOffAll +
                ", tallOffList='" + tallOffList + '\'' +
                '}';
    }
}
