/*
 * Growing list of view tags, each paired with an item.
 */
package unnamed;

import java.util.Arrays;

public final class TagCollection {
   public int[] tags;
   public Object[] items;
   public int count;
   public boolean pending;

   public TagCollection(int initialCapacity) {
      this.tags = new int[initialCapacity];
      this.items = new Object[initialCapacity];
   }

   /** Appends the tag and its item, doubling the arrays when they are full. */
   public final void put(int tag, Object item) {
      if (this.count == this.tags.length) {
         int length = Math.max(4, this.count * 2);
         this.tags = Arrays.copyOf(this.tags, length);
         this.items = Arrays.copyOf(this.items, length);
      }

      this.tags[this.count] = tag;
      this.items[this.count] = item;
      ++this.count;
   }
}
