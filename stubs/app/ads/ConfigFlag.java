// Stand-in for the ads library's config flag factories.
package app.ads;

public class ConfigFlag<T> extends Flag<T> {
   public ConfigFlag(String key, T defaultValue) {
      super(key, defaultValue);
   }

   public static ConfigFlag<Boolean> booleanFlag(String key, boolean defaultValue) {
      return new ConfigFlag<>(key, defaultValue);
   }

   public static ConfigFlag<Long> longFlag(String key, long defaultValue) {
      return new ConfigFlag<>(key, defaultValue);
   }
}
