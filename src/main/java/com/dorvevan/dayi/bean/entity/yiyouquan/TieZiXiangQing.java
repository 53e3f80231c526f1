/*
 * Standalone record pairing one Topic object with a list of TopicList entries and paging fields.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import java.util.List;

public class TieZiXiangQing {
    public int count;
    public String errorcode;
    public String message;
    public int pagenum;
    public Topic topic;
    public List<TopicList> topicList;
}
