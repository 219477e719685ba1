// Stand-in for the mobile ads SDK's flag: a key with its default value.
package app.ads;

public class Flag<T> {
   public final String key;
   public final T defaultValue;

   public Flag(String key, T defaultValue) {
      this.key = key;
      this.defaultValue = defaultValue;
   }
}
