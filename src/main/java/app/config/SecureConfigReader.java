package app.config;

import android.content.Context;

import com.huawei.agconnect.config.ConfigReader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 安全配置读取器
 * 提供带缓存的安全配置读取功能，使用 AES 解密敏感信息
 */
class SecureConfigReader implements ConfigReader {

    /** 读取策略，包含解密逻辑 */
    private final ReaderStrategy reader;

    /** 本地缓存，避免重复读取和解密 */
    private final Map cache = new ConcurrentHashMap();

    /**
     * 构造函数
     * @param context 应用上下文
     * @param key 配置文件 key
     */
    SecureConfigReader(Context context, String key) {
        this.reader = new ReaderStrategy(context, key);
    }

    /**
     * 获取字符串值
     * @param key 配置字段名
     * @param defVal 默认值
     * @return 解密后的字符串值，失败返回默认值
     */
    @Override
    public String getString(String key, String defVal) {
        // 优先从缓存获取
        String cached = (String) cache.get(key);
        // ConcurrentHashMap rejects null keys, so a null key throws here. Only non-null results
        // reach the cache, so a null from the reader is retried on every call.
        if (cached != null) {
            return cached;
        }
        // Whatever non-null value comes back is cached, so later calls get it even when they pass
        // a different default.
        String result = reader.getString(key, defVal);
        if (null == result) {
            return defVal;
        }
        // 缓存解密结果
        cache.put(key, result);
        return result;
    }

    /**
     * 返回描述字符串
     * @return 描述字符串
     */
    @Override
    public String toString() {
        return "SecurityResourcesReader{" + "mKey=" + "" + ", encrypt=" + true + '}';
    }
}
