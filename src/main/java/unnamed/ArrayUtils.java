/*
 * Array fills used when a table is emptied in place.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayUtils {
   /** Marks every metadata slot empty. */
   public static void fillLongs(long[] array) {
      Arrays.fill(array, 0x8080808080808080L);
   }

   public static void fillRange(Object[] array, int from, int to) {
      Arrays.fill(array, from, to, null);
   }
}
