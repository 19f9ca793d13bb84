package app.util;

/**
 * Settings of PairLruCache: the most entries it keeps.
 */
public final class CacheConfig {
    public final int maxEntries;

    public CacheConfig(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
