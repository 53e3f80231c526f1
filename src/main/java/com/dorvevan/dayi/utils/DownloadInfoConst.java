package com.dorvevan.dayi.utils;

/**
 * 下载信息存储的抽象接口.
 */
interface DownloadInfoConst {
    /**
     * SharedPreferences file name. Changing it leaves entries written under the old name
     * unreachable.
     */
    String SHARE_DOWNLOAD = "downloadinfo";
    /**
     * 存储整型数据.
     * @param key key not can null.
     * @param value value must be positive.
     */
    void putLongData(String key,long value);

    /**
     * 获取存储的数据.
     * @param key key not can null.
     * @return key not found return -1L,else return value.
     */
    long getLongData(String key);

    /**
     * 清理下载路径记录.
     * @return true if success.
     */
    boolean clearData();

    /**
     * 删除下载信息.
     * @param downloadName path key.
     */
    void removeLongData(String...downloadName);
}
