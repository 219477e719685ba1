// Stand-in for the collections library's set helpers.
package app.ads;

import java.util.Iterator;
import java.util.Set;

public final class SetOps {
   /** Removes each element that the iterator gives; true when the set changed. */
   public static boolean removeAllFrom(Set<?> set, Iterator<?> iterator) {
      boolean changed = false;
      while (iterator.hasNext()) {
         changed |= set.remove(iterator.next());
      }
      return changed;
   }
}
