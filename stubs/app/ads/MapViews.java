// Stand-in for the collections library's map views: the entry view of a map.
package app.ads;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViews {
   public static class MapView {
      /** Entries of the outer map; its iterator cannot remove. */
      public static class EntrySetView<K, V> extends AbstractMapEntrySet<K, V> {
         public final Map<K, V> outer;

         public EntrySetView(Map<K, V> outer) {
            this.outer = outer;
         }

         @Override
         public boolean contains(Object object) {
            if (!(object instanceof Map.Entry)) {
               return false;
            }
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            return outer.containsKey(entry.getKey()) && Objects.equals(outer.get(entry.getKey()), entry.getValue());
         }

         @Override
         public boolean remove(Object object) {
            if (!contains(object)) {
               return false;
            }
            outer.remove(((Map.Entry<?, ?>) object).getKey());
            return true;
         }

         @Override
         public Iterator<Map.Entry<K, V>> iterator() {
            return Collections.unmodifiableSet(outer.entrySet()).iterator();
         }
      }
   }
}
