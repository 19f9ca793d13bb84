package app.util;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that drops its eldest entry once it holds more entries than the configured maximum.
 */
public final class PairLruCache extends LinkedHashMap<String, Pair<Long, String>> {

	public final CacheConfig config;

	public PairLruCache(CacheConfig config) {
		this.config = config;
	}

	@Override
	public final boolean removeEldestEntry(Map.Entry<String, Pair<Long, String>> eldest) {
		// Runs after each insert and drops at most one entry. Since insertion order is used,
		// reading an entry does not keep it.
		int size = size();
        return size > this.config.maxEntries;
	}
}
