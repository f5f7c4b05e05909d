/*
 * Mounting surface: its root view, its view states by tag and the references that DispatchRunnable
 * case 25 clears when the surface stops.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SurfaceManager {
   public int surfaceId;
   public ViewCache viewCache;
   public TagCollection stoppedTags;
   public TagCollection pendingTags = new TagCollection(0);
   public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
   public IntObjectTable viewStates = new IntObjectTable();
   public View rootView;
   public Object viewManagerRegistry;
   public Object responderHandler;
   public Context context;
   public Set<Integer> tagSet = new HashSet<>();

   public SurfaceManager(int surfaceId, Context context, View rootView) {
      this.surfaceId = surfaceId;
      this.context = context;
      this.rootView = rootView;
   }

   /** Drops the state's view. */
   public static void releaseViewState(ViewState state) {
      state.view = null;
   }
}
