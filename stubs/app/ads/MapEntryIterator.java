// Stand-in for the collections library's iterator over a ComparableKeyMap's entries, in key order.
package app.ads;

import java.util.Iterator;
import java.util.Map;

public class MapEntryIterator<K extends Comparable<? super K>, V> implements Iterator<Map.Entry<K, V>> {
   public final Iterator<Map.Entry<K, V>> entries;

   public MapEntryIterator(ComparableKeyMap<K, V> map, Object unused) {
      this.entries = map.entrySet().iterator();
   }

   @Override
   public boolean hasNext() {
      return entries.hasNext();
   }

   @Override
   public Map.Entry<K, V> next() {
      return entries.next();
   }

   @Override
   public void remove() {
      entries.remove();
   }
}
