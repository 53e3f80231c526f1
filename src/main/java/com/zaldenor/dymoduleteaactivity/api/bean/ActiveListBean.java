/*
 * Holds a list of activity entries together with paging counts for that list.
 */
package com.zaldenor.dymoduleteaactivity.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的活动列表bean
 */
public class ActiveListBean implements Serializable {
    public List<ActiveInfoBean> activities;
    public PagedBean4Activity activitiesPaged;
}
