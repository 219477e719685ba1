// Stand-in for the mobile ads SDK's configuration: with no server, each flag reads its default.
package app.ads;

public final class AdsConfig {
   public static final AdsConfig instance = new AdsConfig();
   public final FlagReader flagReader = new FlagReader();

   public static final class FlagReader {
      public <T> T get(Flag<T> flag) {
         return flag.defaultValue;
      }
   }
}
