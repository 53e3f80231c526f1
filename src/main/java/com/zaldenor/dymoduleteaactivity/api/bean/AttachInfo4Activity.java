/*
 * Holds an image attachment's id and three string fields: large, thumb and url.
 */
package com.zaldenor.dymoduleteaactivity.api.bean;

import java.io.Serializable;

/**
 * 图片附件类
 */
public class AttachInfo4Activity implements Serializable {
    public String id;
    public String large;
    public String thumb;
    public String url;
}
