// Stand-in for the collections library's immutable list over an array.
package app.ads;

import java.util.AbstractList;

public final class ArrayBackedList<E> extends AbstractList<E> {
   public static final ArrayBackedList<Object> EMPTY = new ArrayBackedList<>(new Object[0]);
   public final Object[] items;

   public ArrayBackedList(Object[] items) {
      this.items = items;
   }

   @Override
   @SuppressWarnings("unchecked")
   public E get(int index) {
      return (E) items[index];
   }

   @Override
   public int size() {
      return items.length;
   }
}
