/*
 * Stores and reads strings by key in the default MMKV instance, fetched again on each call; remove
 * deletes the value for a key.
 */
package cache;

import com.tencent.mmkv.MMKV;

/**
 * desc   : 本地缓存，存于 MMKV
 */
public final class CacheStore {

    public static String getString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void remove(String key) {
        MMKV.defaultMMKV().removeValueForKey(key);
    }
}
