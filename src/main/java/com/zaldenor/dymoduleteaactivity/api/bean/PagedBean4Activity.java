/*
 * Carries the current page number and the total item and page counts.
 */
package com.zaldenor.dymoduleteaactivity.api.bean;

import java.io.Serializable;

/**
 * 分页功能
 */
public class PagedBean4Activity implements Serializable {
    public int pageNum;
    public int totalItems;
    public int totalPages;
}
