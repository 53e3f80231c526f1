package app.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.agconnect.config.AesDecrypt;

import java.io.UnsupportedEncodingException;

/**
 * 读取器策略
 * 根据 crypto 配置是否存在及 Android 版本选择 AES 解密实现
 */
public class ReaderStrategy {

    /** 解密器 */
    private final AesDecrypt decryptor;

    /**
     * 构造函数
     *
     * @param context 应用上下文
     * @param key 配置文件的 key
     */
    public ReaderStrategy(Context context, String key) {
        String cryptoConfig = readCryptoConfig(context, key);
        // The key-store decryptor is used only when the crypto entry decodes to a non-empty string
        // and the device runs API 26 or later. A missing or undecodable entry falls back to the
        // legacy decryptor.
        if (!TextUtils.isEmpty(cryptoConfig) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 存在 crypto 配置且 Android 8.0 及以上
            decryptor = new KeyStoreAesDecrypt(context, key);
        } else {
            // 其他情况使用旧版解密
            decryptor = new LegacyAesDecrypt(context, key);
        }
    }

    /**
     * 读取并解码 crypto 配置
     *
     * @param context 应用上下文
     * @param key 配置文件的 key
     * @return 字符串，读取或解码失败返回 null
     */
    private String readCryptoConfig(Context context, String key) {
        String encodedValue = ConfigFileLoader.load(context, key, "agc_plugin_", "crypto");

        String result = null;
        if (encodedValue != null) {
            try {
                // The entry is Base64 text. Invalid Base64 throws IllegalArgumentException, which
                // is caught below, so the method returns null.
                result = new String(Base64Util.decode(encodedValue), "utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e.getMessage());
            } catch (IllegalArgumentException iae) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + iae.getMessage());
            }
        }
        return result;
    }

    /**
     * 获取字符串
     *
     * @param service 配置服务 key
     * @param defaultValue 默认值
     * @return 字符串
     */
    public String getString(String service, String defaultValue) {
        return decryptor.a(service, defaultValue);
    }
}
