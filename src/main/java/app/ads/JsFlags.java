/*
 * Declares two config flags: a boolean switch defaulting to false and a long update interval
 * defaulting to 43200000.
 */
package app.ads;

public final class JsFlags {
   public static ConfigFlag<Boolean> jsFlagsEnabled = ConfigFlag.booleanFlag("gads:js_flags:mf", false);
   public static ConfigFlag<Long> updateInterval = ConfigFlag.longFlag("gads:js_flags:update_interval", 43200000L);
}
