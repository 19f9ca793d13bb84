/*
 * Defines a boolean config flag for verbose logging, defaulting to false.
 */
package ads.client;

public final class LogFlags {
  public static final ConfigFlag<Boolean> VERBOSE_LOGGING_FLAG = ConfigFlag.create("gads:log:verbose_enabled", false);
}
