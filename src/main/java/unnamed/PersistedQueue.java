/*
 * Queue of strings that DispatchRunnable case 20 stores under one key, each item followed by the
 * separator.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PersistedQueue {
   public ArrayDeque<String> items = new ArrayDeque<>();
   public SharedPreferences preferences;
   public String key;
   public String separator;

   public PersistedQueue(SharedPreferences preferences, String key, String separator) {
      this.preferences = preferences;
      this.key = key;
      this.separator = separator;
   }
}
