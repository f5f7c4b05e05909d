/*
 * Views of a surface kept for recycling, by tag.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ViewCache {
   public Map<Integer, View> views = new HashMap<>();
}
