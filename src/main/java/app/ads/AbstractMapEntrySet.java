/*
 * Base for a map's entry-set view that forwards clear, isEmpty and size to the outer map of the
 * EntrySetView it casts itself to, so any subclass must be that view. removeAll and retainAll
 * first try the inherited versions. When those throw UnsupportedOperationException, removeAll
 * removes matching entries one by one, and retainAll keeps entries by key through the outer map's
 * key set.
 */
package app.ads;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractMapEntrySet<K, V> extends AbstractSetBase<Map.Entry<K, V>> {
   @Override
   public void clear() {
      ((MapViews.MapView.EntrySetView) this).outer.clear();
   }

   @Override
   public abstract boolean contains(Object object);

   @Override
   public boolean isEmpty() {
      return ((MapViews.MapView.EntrySetView) this).outer.isEmpty();
   }

   @Override
   public boolean removeAll(Collection<?> collection) {
      try {
         Objects.requireNonNull(collection);
         return super.removeAll(collection);
      } catch (UnsupportedOperationException unsupportedOperationException) {
         return SetOps.removeAllFrom(this, collection.iterator());
      }
   }

   @Override
   public boolean retainAll(Collection<?> collection) {
      try {
         Objects.requireNonNull(collection);
         return super.retainAll(collection);
      } catch (UnsupportedOperationException unsupportedOperationException) {
         // Capacity for a hash set that should hold every element without resizing
         int capacity = collection.size();
         // Sizes under 3 are checked by ArgChecks.checkNonNegative and get one extra slot, so 2
         // gives 3. Larger sizes get size / 0.75 + 1, so 10 gives 14.33, truncated to 14. From
         // 2^30 up the capacity is Integer.MAX_VALUE.
         if (capacity < 3) {
            ArgChecks.checkNonNegative(capacity, "expectedSize");
            capacity++;
         } else if (capacity < 1073741824) {
            capacity = (int) (capacity / 0.75F + 1.0F);
         } else {
            capacity = Integer.MAX_VALUE;
         }
         HashSet hashSet = new HashSet(capacity);

         // Only elements this set contains are kept, and their keys are collected so that the
         // outer key set's retainAll drops every other mapping.
         for (Object obj : collection) {
            if (this.contains(obj)) {
               hashSet.add(((Map.Entry) obj).getKey());
            }
         }

         return ((MapViews.MapView.EntrySetView) this).outer.keySet().retainAll(hashSet);
      }
   }

   @Override
   public int size() {
      return ((MapViews.MapView.EntrySetView) this).outer.size();
   }
}
