/*
 * Open-addressing map from int keys to objects, in the layout that DispatchRunnable case 25 walks:
 * capacity 0 or 2^k - 1, one metadata byte a slot packed eight to a long, 0x80 for an empty slot,
 * the low 7 bits of the key's hash for a full one, and the 0xFF sentinel at byte capacity.
 */
package unnamed;

public final class IntObjectTable {
   public int[] keys = new int[0];
   public Object[] values = new Object[0];
   public long[] metadata = ScatterConstants.EMPTY_METADATA;
   public int size;
   public int capacity;
   public int growthLimit;

   /** Inserts or replaces the value of key, growing the table when growthLimit is used up. */
   public final void put(int key, Object value) {
      int hash = key * -1640531527;
      int index = this.find(key, hash);
      if (this.capacity == 0 || this.slot(index) != (hash & 0x7F) || this.keys[index] != key) {
         if (this.growthLimit == 0) {
            this.resize(this.capacity == 0 ? 7 : this.capacity * 2 + 1);
            index = this.find(key, hash);
         }

         this.setSlot(index, hash & 0x7F);
         this.keys[index] = key;
         ++this.size;
         --this.growthLimit;
      }

      this.values[index] = value;
   }

   /** Index of key's slot, or of the empty slot where linear probing from its hash stops. */
   private int find(int key, int hash) {
      if (this.capacity == 0) {
         return 0;
      }

      int index = (hash >>> 7) % this.capacity;
      while (this.slot(index) != 0x80 && (this.slot(index) != (hash & 0x7F) || this.keys[index] != key)) {
         index = (index + 1) % this.capacity;
      }

      return index;
   }

   private int slot(int index) {
      return (int)(this.metadata[index >> 3] >> ((index & 7) << 3)) & 0xFF;
   }

   private void setSlot(int index, int value) {
      int shift = (index & 7) << 3;
      this.metadata[index >> 3] = this.metadata[index >> 3] & ~(0xFFL << shift) | (long)value << shift;
   }

   private void resize(int newCapacity) {
      int[] oldKeys = this.keys;
      Object[] oldValues = this.values;
      long[] oldMetadata = this.metadata;
      int oldCapacity = this.capacity;
      this.keys = new int[newCapacity];
      this.values = new Object[newCapacity];
      this.metadata = new long[(newCapacity + 15) / 8];
      ArrayUtils.fillLongs(this.metadata);
      this.capacity = newCapacity;
      this.setSlot(newCapacity, 0xFF);
      this.growthLimit = (newCapacity == 7 ? 6 : newCapacity - newCapacity / 8) - this.size;
      for (int i = 0; i < oldCapacity; ++i) {
         if ((oldMetadata[i >> 3] >> ((i & 7) << 3) & 0xFFL) < 128L) {
            int hash = oldKeys[i] * -1640531527;
            int index = this.find(oldKeys[i], hash);
            this.setSlot(index, hash & 0x7F);
            this.keys[index] = oldKeys[i];
            this.values[index] = oldValues[i];
         }
      }
   }
}
