package com.qiyukf.unicorn.api.event.entry;

import java.util.List;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public class RequestPermissionEventEntry {
    private int scenesType;
    private List<String> permissionList;

    public int getScenesType() {
        return scenesType;
    }

    public void setScenesType(int scenesType) {
        this.scenesType = scenesType;
    }

    public List<String> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }
}
