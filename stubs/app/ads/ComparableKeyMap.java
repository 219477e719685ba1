// Stand-in for the collections library's map of Comparable keys, kept in key order.
package app.ads;

import java.util.TreeMap;

public class ComparableKeyMap<K extends Comparable<? super K>, V> extends TreeMap<K, V> {
   public V putEntry(K key, V value) {
      return put(key, value);
   }
}
