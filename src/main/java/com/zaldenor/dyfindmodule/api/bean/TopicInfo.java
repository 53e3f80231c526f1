/*
 * Serializable topic record with an id, a title, a user id and an integer creation time.
 */
package com.zaldenor.dyfindmodule.api.bean;

import java.io.Serializable;

public class TopicInfo implements Serializable {
    public String id;
    public int createTime;
    public String title;
    public String uid;
}
