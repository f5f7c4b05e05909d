/*
 * Robolectric tests of DispatchRunnable case 25 stopping a SurfaceManager. Every view state must
 * lose its view, and its tag must be recorded in stoppedTags. The surface's references and pending
 * tags must be emptied, while the viewStates table must stay usable. Cached views stay attached
 * unless FeatureFlagStore.current enables recycling. With recycling on, they are removed from
 * their parent at once on the main thread, or through a post from any other thread.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SurfaceTeardownTest {
   private final Context context = RuntimeEnvironment.getApplication();
   private final FrameLayout cachedParent = new FrameLayout(this.context);
   /**
    * Shared with assertStopped, which checks that each state lost its view. surface() refills it
    * on every call.
    */
   private final ViewState[] states = new ViewState[20];

   /** A surface with 20 states, more than one metadata group holds, and two cached views. */
   private SurfaceManager surface() {
      SurfaceManager surface = new SurfaceManager(7, this.context, new View(this.context));
      for (int i = 0; i < this.states.length; ++i) {
         this.states[i] = new ViewState(new View(this.context));
         // Twenty tags, 100 to 119, force resizes from capacity 7 to 15 to 31. The table ends with
         // five metadata longs: (31 + 15) / 8.
         surface.viewStates.put(100 + i, this.states[i]);
      }

      surface.viewCache = new ViewCache();
      for (int tag = 1; tag <= 2; ++tag) {
         View cached = new View(this.context);
         // Both cached views share cachedParent, whose child count shows whether they were
         // removed.
         this.cachedParent.addView(cached);
         surface.viewCache.views.put(tag, cached);
      }

      surface.tagSet.add(100);
      surface.pendingTags.put(1, "pending");
      surface.pendingTags.pending = true;
      return surface;
   }

   private void assertStopped(SurfaceManager surface) {
      Set<Integer> stopped = new HashSet<>();
      for (int i = 0; i < surface.stoppedTags.count; ++i) {
         stopped.add(surface.stoppedTags.tags[i]);
         // Each stopped tag must be paired with the surface itself as its item.
         assertSame(surface, surface.stoppedTags.items[i]);
      }

      assertEquals(20, surface.stoppedTags.count);
      for (int i = 0; i < this.states.length; ++i) {
         assertNull(this.states[i].view);
         assertTrue(stopped.contains(100 + i));
      }

      assertEquals(0, surface.viewStates.size);
      assertNull(surface.rootView);
      assertNull(surface.context);
      assertEquals(0, surface.tagSet.size());
      assertEquals(0, surface.pendingTags.count);
      // The pending items must be nulled, not just the count reset.
      assertNull(surface.pendingTags.items[0]);
      assertFalse(surface.pendingTags.pending);
      surface.viewStates.put(5, this.states[0]);
      // Putting key 5 twice must leave size 1, so the emptied table must still find an existing
      // key instead of inserting a duplicate.
      surface.viewStates.put(5, this.states[1]);
      assertEquals(1, surface.viewStates.size);
   }

   @After
   public void resetFlags() {
      // current is static, so a value set by one test would carry into the next without this
      // reset.
      FeatureFlagStore.current = new FeatureFlagStore(false);
   }

   @Test
   public void stopsSurfaceAndKeepsCachedViewsWithoutRecycling() {
      SurfaceManager surface = this.surface();
      // A read lock held by the caller must neither block case 25 nor be released by it, so the
      // hold count stays 1.
      surface.lock.readLock().lock();
      new DispatchRunnable(25, surface).run();
      assertEquals(1, surface.lock.getReadHoldCount());
      assertStopped(surface);
      // With recycling off, both cached views remain attached.
      assertEquals(2, this.cachedParent.getChildCount());
   }

   @Test
   public void recyclingRemovesCachedViewsOnTheUiThread() throws Exception {
      FeatureFlagStore.current = new FeatureFlagStore(true);
      SurfaceManager surface = this.surface();
      // The test thread is the main looper's thread here, so removal is expected at once.
      new DispatchRunnable(25, surface).run();
      assertStopped(surface);
      assertEquals(0, this.cachedParent.getChildCount());

      SurfaceManager other = this.surface();
      Thread worker = new Thread(new DispatchRunnable(25, other));
      worker.start();
      worker.join();
      // From a worker thread the removal is only posted, so nothing changes until the main looper
      // is idled.
      assertEquals(2, this.cachedParent.getChildCount());
      shadowOf(getMainLooper()).idle();
      assertEquals(0, this.cachedParent.getChildCount());
      assertStopped(other);
   }
}
