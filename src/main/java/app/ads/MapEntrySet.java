/*
 * Entry-set view over a ComparableKeyMap in which every operation reads or writes the backing map,
 * so changes made through either side show up in the other.
 */
package app.ads;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {
  public final ComparableKeyMap backingMap;

  public MapEntrySet(ComparableKeyMap map, EntrySetTag tag) {
    this.backingMap = map;
  }

  /**
   * Keys must be Comparable or the cast throws ClassCastException. An entry already present with
   * an equal value returns false without writing.
   */
  @Override
  public boolean add(Object object) {
    Map.Entry entry = (Map.Entry)object;
    if (!this.contains(entry)) {
      Comparable key = (Comparable)entry.getKey();
      this.backingMap.putEntry(key, entry.getValue());
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void clear() {
    this.backingMap.clear();
  }

  /**
   * Matches by key lookup, then by value identity or equals. So when the lookup gives null and the
   * entry's value is null, the entry counts as present.
   */
  @Override
  public boolean contains(Object object) {
    Map.Entry entry = (Map.Entry)object;
    Object stored = this.backingMap.get(entry.getKey());
    Object value = entry.getValue();
    if (stored != value) {
      if (stored == null || !stored.equals(value)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public Iterator iterator() {
    return new MapEntryIterator(this.backingMap, null);
  }

  @Override
  public boolean remove(Object object) {
    // Removes the key only when its stored value matches, so an entry with the right key but a
    // different value leaves the map unchanged.
    Map.Entry entry = (Map.Entry)object;
    if (this.contains(entry)) {
      this.backingMap.remove(entry.getKey());
      return true;
    } else {
      return false;
    }
  }

  @Override
  public int size() {
    return this.backingMap.size();
  }
}
