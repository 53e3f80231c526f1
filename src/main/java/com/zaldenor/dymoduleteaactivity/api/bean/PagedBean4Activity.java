package com.zaldenor.dymoduleteaactivity.api.bean;

/**
 * 分页功能
 */
public class PagedBean4Activity {
    /**
     * All counters stay 0 until they are assigned.
     */
    public int pageNum;
    public int totalItems;
    public int totalPages;
}
