/*
 * Writes the library's messages to the Android log.
 */
package unnamed;

import android.util.Log;

public final class Logger {
   public static void log(String tag, String message) {
      Log.i(tag, message);
   }
}
