/*
 * Robolectric tests that run DispatchRunnable with one integer code and one target each, then
 * check what happened to the target: dialogs dismissed, lifecycle events sent, views measured
 * again, messages delivered, preferences written and callbacks called. Most tests call run()
 * directly on the test thread. Where the result is posted to the main looper, the test drains that
 * looper with shadowOf(...).idle() before asserting. The last two tests fix the contract for plain
 * delegating codes: each target is called exactly once, code 99 executes a Job like code 28, and
 * failures reach the caller as they were thrown.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.facebook.react.internal.turbomodule.core.TurboModuleManager;
import com.facebook.react.runtime.ReactInstance;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.swmansion.rnscreens.ScreenFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
   private final Context context = RuntimeEnvironment.getApplication();

   @Test
   public void factoryThreadsRunTasksAtBackgroundPriority() throws Exception {
      // A one-element array lets the lambda hand the priority back. get with a timeout keeps a
      // stuck worker from hanging the test.
      int[] priority = {0};
      ExecutorService executor = Executors.newSingleThreadExecutor(new BackgroundThreadFactory());
      executor.submit(() -> priority[0] = Process.getThreadPriority(Process.myTid())).get(5, TimeUnit.SECONDS);
      executor.shutdown();
      // 10 is Android's THREAD_PRIORITY_BACKGROUND, read from inside the task, so the priority
      // must already be set when the task starts.
      assertEquals(10, priority[0]);
   }

   @Test
   public void dismissesTheHoldersDialog() {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      DialogHolder holder = new DialogHolder();
      Dialog dialog = new Dialog(activity);
      dialog.show();
      holder.dialog = dialog;
      new DispatchRunnable(2, holder).run();
      assertFalse(dialog.isShowing());
      assertNull(holder.dialog);

      // A second run, with the field already null, must not throw and must leave it null.
      new DispatchRunnable(2, holder).run();
      assertNull(holder.dialog);
   }

   @Test
   public void sendsPauseThenStopOnlyWhenNothingIsResumed() {
      List<Lifecycle.Event> events = new ArrayList<>();
      LifecycleOwner owner = () -> null;
      LifecycleRegistry registry = LifecycleRegistry.createUnsafe(owner);
      registry.setCurrentState(Lifecycle.State.RESUMED);
      registry.addObserver((LifecycleEventObserver) (source, event) -> events.add(event));
      // addObserver replays ON_CREATE, ON_START and ON_RESUME to bring the new observer up to
      // RESUMED, so the list is cleared before the runs under test.
      events.clear();
      ProcessLifecycleTracker tracker = new ProcessLifecycleTracker(registry);
      tracker.resumedCount = 1;
      // With one component still resumed, case 4 must send nothing and must leave stopSent false.
      new DispatchRunnable(4, tracker).run();
      assertTrue(events.isEmpty());
      assertFalse(tracker.stopSent);

      tracker.resumedCount = 0;
      new DispatchRunnable(4, tracker).run();
      // Pause must come before stop, and both flags must record what was sent.
      assertEquals(Arrays.asList(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), events);
      assertTrue(tracker.pauseSent && tracker.stopSent);
   }

   @Test
   public void makesEveryEagerModuleAndNoOther() {
      List<String> made = new ArrayList<>();
      Map<String, Supplier<Object>> providers = new HashMap<>();
      for (String name : new String[]{"A", "B", "C"}) {
         // Each supplier records its name when it is called, so made shows which modules were
         // built and in what order.
         providers.put(name, () -> made.add(name));
      }

      // Only A and C are eager. B has a provider but must stay unbuilt, and the order A, C must be
      // kept.
      ReactInstance instance = new ReactInstance(new TurboModuleManager(providers, Arrays.asList("A", "C")));
      new DispatchRunnable(6, instance).run();
      assertEquals(Arrays.asList("A", "C"), made);
   }

   @Test
   public void resizesExpandingViewToMeasuredHeightAndKeepsSettledHeight() {
      ResizableView view = new ResizableView(this.context);
      view.addView(new View(this.context), new FrameLayout.LayoutParams(200, 300));
      // The child asks for 300 px while the view is laid out only 50 px tall (top 100, bottom
      // 150). While expanding, it must grow to its measured height: 100 + 300 = 400.
      view.layout(0, 100, 200, 150);
      view.expanding = true;
      new DispatchRunnable(7, view).run();
      assertEquals(400, view.getBottom());

      view.expanding = false;
      // Without expanding or collapsing, the laid-out height is kept, so bottom stays 150.
      view.layout(0, 100, 200, 150);
      new DispatchRunnable(7, view).run();
      assertEquals(150, view.getBottom());
   }

   @Test
   public void sendsDownloadIdToHandler() {
      long[] received = {0, 0};
      // The handler runs on the main looper, so the message is seen only after idle(). received[0]
      // takes what, and received[1] takes the bundle's long under downloadManagerId.
      Handler handler = new Handler(getMainLooper()) {
         @Override
         public void handleMessage(Message message) {
            received[0] = message.what;
            received[1] = message.getData().getLong("downloadManagerId");
         }
      };
      new DispatchRunnable(8, new DownloadTask(handler, 42L)).run();
      shadowOf(getMainLooper()).idle();
      // The test expects what to be 1314 and the id to be the 42 given to DownloadTask.
      assertEquals(1314L, received[0]);
      assertEquals(42L, received[1]);
   }

   @Test
   public void remeasuresAndLaysOutAtTheSameBounds() {
      FrameLayout[] views = {new MeasuredView(this.context), new MeasuredLayout(this.context), new RelayoutPendingView(this.context)};
      // Views and codes pair by index: MeasuredView with 10, MeasuredLayout with 11,
      // RelayoutPendingView with 24.
      int[] codes = {10, 11, 24};
      ((RelayoutPendingView)views[2]).layoutRequested = true;
      for (int i = 0; i < codes.length; ++i) {
         // Bounds 10,20 to 110,70 give 100 by 50. Each case must measure to exactly that size and
         // lay out again without moving the view.
         views[i].layout(10, 20, 110, 70);
         new DispatchRunnable(codes[i], views[i]).run();
         assertEquals(100, views[i].getMeasuredWidth());
         assertEquals(50, views[i].getMeasuredHeight());
         assertEquals(10, views[i].getLeft());
         assertEquals(20, views[i].getTop());
         assertEquals(110, views[i].getRight());
         assertEquals(70, views[i].getBottom());
      }

      // Case 24 must also clear the pending flag it acts on.
      assertFalse(((RelayoutPendingView)views[2]).layoutRequested);
   }

   @Test
   public void destroysAdsAndEmptiesTheirContainer() {
      int[] destroyed = {0};
      PooledAd ad = () -> ++destroyed[0];
      // Case 12 destroys each element of its list, so the same ad twice counts 2. Case 13 adds one
      // more, for 3 in all.
      new DispatchRunnable(12, Arrays.asList(ad, ad)).run();
      new DispatchRunnable(13, ad).run();
      assertEquals(3, destroyed[0]);

      AdContainerView container = new AdContainerView(this.context);
      container.addView(new View(this.context));
      container.setId(5);
      new DispatchRunnable(14, new AdViewHolder(container)).run();
      assertEquals(0, container.getChildCount());
      // Emptying the container also resets its id to View.NO_ID, which is -1.
      assertEquals(-1, container.getId());

      // A holder whose weak reference is null must not throw.
      new DispatchRunnable(14, new AdViewHolder(null)).run();
   }

   @Test
   public void connectsOnlyAnOpenConnection() {
      int[] connects = {0};
      ManagedConnection connection = new ManagedConnection() {
         @Override
         public void connect() {
            ++connects[0];
         }
      };
      new DispatchRunnable(15, connection).run();
      // Once closed is set, case 15 must skip connect, so the count stays 1.
      connection.closed = true;
      new DispatchRunnable(15, connection).run();
      assertEquals(1, connects[0]);
   }

   @Test
   public void dispatchesWillAppearAndBringsScreenToFront() {
      FrameLayout parent = new FrameLayout(this.context);
      View screen = new View(this.context);
      parent.addView(screen);
      // A second child is added after the screen so that bringing the screen to the front shows up
      // as index 1.
      parent.addView(new View(this.context));
      ScreenFragment fragment = new ScreenFragment(screen);
      new DispatchRunnable(18, fragment).run();
      // Case 18 is expected to dispatch WILL_APPEAR for the fragment itself, with progress 0 and
      // closing false.
      assertEquals(ScreenLifecycleEvent.WILL_APPEAR, fragment.lastEvent);
      assertSame(fragment, fragment.lastEventFragment);
      assertEquals(0.0F, fragment.lastProgress, 0.0F);
      assertFalse(fragment.lastClosing);

      new DispatchRunnable(19, fragment).run();
      assertSame(screen, parent.getChildAt(1));
      // A null target for case 19 must not throw.
      new DispatchRunnable(19, null).run();
   }

   @Test
   public void storesQueueWithTrailingSeparators() {
      SharedPreferences preferences = this.context.getSharedPreferences("queue", 0);
      PersistedQueue queue = new PersistedQueue(preferences, "items", ";");
      new DispatchRunnable(20, queue).run();
      // An empty queue is still written, as the empty string rather than a missing key.
      assertEquals("", preferences.getString("items", null));

      queue.items.add("a");
      queue.items.add("b");
      new DispatchRunnable(20, queue).run();
      // Each item is followed by the separator, the last one included: a;b;.
      assertEquals("a;b;", preferences.getString("items", null));
   }

   @Test
   public void settlerWaitsForTheDragToSettle() {
      int[] settleCalls = {0};
      SideSheetBehavior behavior = new SideSheetBehavior();
      // The lambda answers true on its first call and false after that. Two calls are therefore
      // expected within one idle() before the behavior holds the scheduled 3.
      behavior.i = () -> ++settleCalls[0] == 1;
      behavior.h = 2;
      StateSettler settler = new StateSettler(behavior);
      settler.schedule(3);
      shadowOf(getMainLooper()).idle();
      assertEquals(2, settleCalls[0]);
      assertEquals(3, behavior.h);
      // posted is cleared once the settler has run, so a later schedule can post again.
      assertFalse(settler.posted);

      settler.schedule(5);
      shadowOf(getMainLooper()).idle();
      assertEquals(3, behavior.h);
   }

   @Test
   public void showsSoftInputForTheView() {
      View view = new View(this.context);
      new DispatchRunnable(22, view).run();
      InputMethodManager manager = (InputMethodManager)this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
      // The shadow InputMethodManager records the show request that case 22 must make for the
      // view.
      assertTrue(shadowOf(manager).isSoftInputVisible());
   }

   @Test
   public void frameListenerSeesSchedulingCleared() {
      boolean[] scheduledDuringFrame = {true};
      FrameScheduler[] scheduler = new FrameScheduler[1];
      // The listener reads scheduled during its own run, so it shows whether case 26 cleared the
      // flag before calling it.
      scheduler[0] = new FrameScheduler(() -> scheduledDuringFrame[0] = scheduler[0].scheduled);
      scheduler[0].scheduled = true;
      new DispatchRunnable(26, scheduler[0]).run();
      assertFalse(scheduledDuringFrame[0]);
   }

   @Test
   public void delegatingCodesCallTheirTargetOnce() {
      int[] calls = {0};
      boolean[] updated = {true};
      // targets and codes pair by index. Code 99 matches none of the listed codes and is expected
      // to execute its Job, like 28.
      Object[] targets = {
         (PendingUpdate)() -> ++calls[0], (StateUpdater)value -> {
            ++calls[0];
            updated[0] = value;
         }, (DeferredAction)() -> ++calls[0], (Refresher)() -> ++calls[0], (Flusher)() -> ++calls[0],
         (ScreenHost)() -> ++calls[0], (Dispatcher)() -> ++calls[0], (Reloader)() -> ++calls[0],
         (Job)() -> ++calls[0], (Job)() -> ++calls[0]};
      int[] codes = {0, 1, 5, 9, 16, 17, 23, 27, 28, 99};
      for (int i = 0; i < codes.length; ++i) {
         // calls is reset before each code, so every code is checked for exactly one call of its
         // own target.
         calls[0] = 0;
         new DispatchRunnable(codes[i], targets[i]).run();
         assertEquals("code " + codes[i], 1, calls[0]);
      }

      // Case 1 must pass false to the updater.
      assertFalse(updated[0]);
   }

   @Test
   public void passesOnFailuresUnchanged() {
      Exception failure = new Exception("checked");
      Job job = () -> {
         throw failure;
      };
      // assertSame shows that the checked exception arrives as the same object, not wrapped in
      // another exception.
      Throwable thrown = assertThrows(Throwable.class, () -> new DispatchRunnable(28, job).run());
      assertSame(failure, thrown);
      // A target of the wrong type is expected to fail with ClassCastException rather than be
      // ignored.
      assertThrows(ClassCastException.class, () -> new DispatchRunnable(0, "not an update").run());
   }
}
