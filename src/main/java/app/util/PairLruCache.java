package app.util;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that drops its least recently used entry once it holds more entries than the configured
 * maximum.
 */
public final class PairLruCache extends LinkedHashMap<String, Pair<Long, String>> {

	public final CacheConfig config;

	public PairLruCache(CacheConfig config) {
		super(16, 0.75f, true);
		this.config = config;
	}

	@Override
	public final boolean removeEldestEntry(Map.Entry<String, Pair<Long, String>> eldest) {
		// Runs after each insert and drops at most one entry. Access order is used, so reading an
		// entry keeps it.
		return size() > this.config.maxEntries;
	}
}
