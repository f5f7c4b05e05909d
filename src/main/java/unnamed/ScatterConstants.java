/*
 * Constants of IntObjectTable's metadata layout.
 */
package unnamed;

public final class ScatterConstants {
   /** Metadata of a table of capacity 0: the sentinel in byte 0 and seven empty slots. */
   public static final long[] EMPTY_METADATA = new long[]{0x80808080808080FFL};
}
