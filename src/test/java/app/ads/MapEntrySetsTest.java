/*
 * Checks entry-set views that write through to their backing map. Adds, removes and containment
 * match on both key and value. The bulk operations on MapViews' entry set must still work when its
 * iterator cannot remove.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MapEntrySetsTest {

    @Test
    public void mapEntrySetWritesThroughToItsMap() {
        ComparableKeyMap<String, Integer> map = new ComparableKeyMap<>();
        MapEntrySet entries = new MapEntrySet(map, null);
        assertTrue(entries.add(new SimpleEntry<>("b", 2)));
        // Adding an entry equal to an existing mapping reports no change; a new value for the same
        // key replaces the old one and reports true.
        assertFalse(entries.add(new SimpleEntry<>("b", 2)));
        assertTrue(entries.add(new SimpleEntry<>("b", 3)));
        // An entry with a null value is refused and never reaches the map.
        assertFalse(entries.add(new SimpleEntry<>("a", null)));
        assertTrue(entries.add(new SimpleEntry<>("a", 1)));
        // Only the last value for b survives, next to a's 1.
        assertEquals("{a=1, b=3}", map.toString());
        assertTrue(entries.contains(new SimpleEntry<>("a", 1)));
        assertFalse(entries.contains(new SimpleEntry<>("b", 2)));

        // Removal needs the value to match as well: b mapped to 3 is untouched by an entry
        // carrying 2.
        assertFalse(entries.remove(new SimpleEntry<>("b", 2)));
        assertTrue(entries.remove(new SimpleEntry<>("b", 3)));
        assertEquals(1, entries.size());
        assertEquals("a", ((Map.Entry) entries.iterator().next()).getKey());
        entries.clear();
        assertTrue(map.isEmpty());
    }

    @Test
    public void bulkRemovalFallsBackWhenTheIteratorCannotRemove() {
        Map<String, Integer> map = new HashMap<>(Map.of("a", 1, "b", 2, "c", 3));
        MapViews.MapView.EntrySetView<String, Integer> entries = new MapViews.MapView.EntrySetView<>(map);
        // Entries whose value differs, and items that are not entries at all, are skipped. Only
        // a=1 matches, so the result is true.
        assertTrue(entries.removeAll(Arrays.asList(new SimpleEntry<>("a", 1), new SimpleEntry<>("b", 9), "x")));
        assertEquals(Map.of("b", 2, "c", 3), map);
        // Nothing matches, so removeAll reports false and leaves the map unchanged.
        assertFalse(entries.removeAll(Arrays.asList(new SimpleEntry<>("b", 9), new SimpleEntry<>("c", 9))));

        // retainAll keeps only exact key-and-value matches; c is dropped because its value 3
        // differs from 9.
        assertTrue(entries.retainAll(Arrays.asList(new SimpleEntry<>("b", 2), new SimpleEntry<>("c", 9), "x")));
        assertEquals(Map.of("b", 2), map);
        assertEquals(1, entries.size());
        assertFalse(entries.isEmpty());
        entries.clear();
        assertTrue(map.isEmpty());
    }
}
