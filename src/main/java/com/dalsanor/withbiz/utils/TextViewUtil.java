/*
 * Shortens text for display by cutting it and appending "..." once it is longer than maxLength,
 * and returns null or short text unchanged.
 */
package com.dalsanor.withbiz.utils;

public class TextViewUtil {

    /**
     * 获取最大显示内容
     *
     * @param content
     * @return
     */
    public static String getMaxContent(String content, int maxLength) {
        if (content != null && content.length() > maxLength) {
            return content.substring(0, maxLength) + "...";
        }
        return content;
    }
    /**
     * 获取最大显示内容
     *
     * @param content
     * @return
     */
    public static String getMaxContentRemoveLast(String content, int maxLength) {
        if (content != null && content.length() > maxLength) {
            // Keeps one fewer char: "abcdef" with maxLength 4 gives "abc..." here and "abcd..." in
            // getMaxContent. maxLength must be at least 1.
            return content.substring(0, maxLength - 1) + "...";
        }
        return content;
    }
}
