/*
 * Keeps entries in a synchronized map, saved and loaded by Java serialization. Unlike the
 * library's cache, this stub has no size limit, eviction or expiry.
 */
package cn.trinea.android.common.service.impl;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Stand-in for the utility library's cache (not served): a map of entries that can be written to
 * and read back from a file.
 */
public class SimpleCache<K, V> implements Serializable {
	private static final long serialVersionUID = 1L;

	public static class CacheObject<V> implements Serializable {
		private static final long serialVersionUID = 1L;
		private final V data;

		public CacheObject(V data) {
			this.data = data;
		}

		public V getData() {
			return data;
		}
	}

	private final HashMap<K, CacheObject<V>> map = new HashMap<K, CacheObject<V>>();

	public synchronized boolean containsKey(K key) {
		return map.containsKey(key);
	}

	public synchronized CacheObject<V> get(K key) {
		return map.get(key);
	}

	public synchronized CacheObject<V> put(K key, V value) {
		return map.put(key, new CacheObject<V>(value));
	}

	@SuppressWarnings("unchecked")
	public static <K, V> SimpleCache<K, V> loadCache(String filePath) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(filePath))) {
			return (SimpleCache<K, V>) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	public static <K, V> boolean saveCache(String filePath, SimpleCache<K, V> cache) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filePath))) {
			out.writeObject(cache);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
