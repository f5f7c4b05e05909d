/*
 * Runs one deferred action chosen by an integer code against a single target object, so one
 * Runnable class can be posted for many unrelated jobs: view relayouts, lifecycle event dispatch,
 * dialog dismissal, ad view cleanup, persisting a string queue, and tearing down a mounting
 * surface. The constructor pairs the code with the target, and run() casts the target to the type
 * that code expects. A mismatched pair therefore fails with ClassCastException only when the task
 * runs. Any Throwable escaping a case is rethrown unchanged, checked exceptions included, without
 * wrapping.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.os.Process;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.internal.turbomodule.core.TurboModuleManager;
import com.facebook.react.runtime.ReactInstance;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.swmansion.rnscreens.ScreenFragment;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsPoolModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Runnable that performs one of several actions on {@code target}, selected by {@code type}.
 */
public final class DispatchRunnable implements Runnable {
   /**
    * Selects the branch in run(). Codes 0 to 28 have their own branches, and any other value is
    * handled like 28.
    */
   public final int type;
   /**
    * Object the selected branch acts on. Its runtime type must match what that branch casts it to,
    * and most branches dereference it without a null check.
    */
   public final Object target;

   public DispatchRunnable(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * The factory argument is not stored. The result always runs the given task through case 3, at
    * lowered priority.
    */
   public DispatchRunnable(BackgroundThreadFactory factory, Runnable runnable) {
      this.type = 3;
      this.target = runnable;
   }

   @Override
   public final void run() {
      // Every failure inside a branch reaches the catch below and is passed on as the same
      // Throwable object.
      try {
         // Only case 7 reads this flag. It ends false when the view is neither expanding nor
         // collapsing.
         boolean unconstrained = true;
         switch (this.type) {
            case 0:
               ((PendingUpdate)this.target).apply();
               return;
            case 1:
               ((StateUpdater)this.target).update(false);
               return;
            case 2:
               DialogHolder holder = (DialogHolder)this.target;
               Dialog dialog = holder.dialog;
               if (dialog != null) {
                  dialog.dismiss();
               }

               // The field is cleared even when it was already null, so the holder never keeps a
               // reference to a dismissed dialog.
               holder.dialog = null;
               return;
            case 3:
               Runnable runnable = (Runnable)this.target;

               // Lower the priority of the running thread before running the task
               try {
                  // A failure to change priority is swallowed so the task still runs, and a
                  // lowered priority stays on this thread after the task returns.
                  Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
               } catch (Throwable ignored) {
               }

               runnable.run();
               return;
            case 4:
               ProcessLifecycleTracker tracker = (ProcessLifecycleTracker)this.target;
               LifecycleRegistry registry = tracker.registry;
               // Pause is sent only when no component is resumed, and the flag records it so a
               // stop may follow.
               if (tracker.resumedCount == 0) {
                  tracker.pauseSent = true;
                  registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
               }

               // Stop requires both that no component is started and that a pause was sent, so
               // ON_STOP never goes out from here ahead of ON_PAUSE.
               if (tracker.startedCount == 0 && tracker.pauseSent) {
                  registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                  tracker.stopSent = true;
               }
               break;
            case 5:
               ((DeferredAction)this.target).perform();
               return;
            case 6:
               ReactInstance instance = (ReactInstance)this.target;
               // Begin and end must pair on this thread. If getModule throws, endSection is
               // skipped and the exception propagates.
               Trace.beginSection(TraceLabels.label("initializeEagerTurboModules"));
               TurboModuleManager moduleManager = instance.b;
               Iterator<String> moduleNames = moduleManager.getEagerInitModuleNames().iterator();

               while (moduleNames.hasNext()) {
                  // The returned module is discarded. The call is made only to obtain every eager
                  // module now.
                  moduleManager.getModule(moduleNames.next());
               }

               Trace.endSection();
               return;
            case 7:
               ResizableView resizable = (ResizableView)this.target;
               boolean expanding = resizable.expanding;
               boolean collapsing = resizable.collapsing;
               if (!expanding && !collapsing) {
                  unconstrained = false;
               }

               int heightSpec;
               if (unconstrained) {
                  // While animating, height is left unconstrained so the view reports its natural
                  // height; otherwise the current height is kept. Width is always held at its
                  // current value.
                  heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
               } else {
                  heightSpec = View.MeasureSpec.makeMeasureSpec(resizable.getHeight(), View.MeasureSpec.EXACTLY);
               }

               resizable.measure(View.MeasureSpec.makeMeasureSpec(resizable.getWidth(), View.MeasureSpec.EXACTLY), heightSpec);
               int top;
               int height;
               if (unconstrained) {
                  top = resizable.getTop();
                  height = resizable.getMeasuredHeight();
               } else {
                  top = resizable.getTop();
                  height = resizable.getHeight();
               }

               // Bottom is top plus the chosen height. For example, top 100 with a measured height
               // of 300 while expanding gives bottom 400, while a settled view keeps its current
               // bottom.
               resizable.layout(resizable.getLeft(), resizable.getTop(), resizable.getRight(), height + top);
               return;
            case 8:
               DownloadTask download = (DownloadTask)this.target;
               // The download id travels in the message data under downloadManagerId, with what
               // set to 1314 for the receiving handler to match on.
               Message message = download.handler.obtainMessage();
               Bundle data = new Bundle();
               data.putLong("downloadManagerId", download.downloadId);
               message.setData(data);
               message.what = 1314;
               download.handler.sendMessage(message);
               return;
            case 9:
               ((Refresher)this.target).refresh();
               return;
            case 10:
               MeasuredView measured = (MeasuredView)this.target;
               // Measures at exactly the current width and height and lays out at the same bounds.
               // This forces a full measure and layout pass without changing the view's size or
               // position.
               measured.measure(View.MeasureSpec.makeMeasureSpec(measured.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measured.getHeight(), View.MeasureSpec.EXACTLY));
               measured.layout(measured.getLeft(), measured.getTop(), measured.getRight(), measured.getBottom());
               return;
            case 11:
               MeasuredLayout measuredLayout = (MeasuredLayout)this.target;
               // Same exact-size measure and layout as case 10, applied to a different view type.
               measuredLayout.measure(View.MeasureSpec.makeMeasureSpec(measuredLayout.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredLayout.getHeight(), View.MeasureSpec.EXACTLY));
               measuredLayout.layout(measuredLayout.getLeft(), measuredLayout.getTop(), measuredLayout.getRight(), measuredLayout.getBottom());
               return;
            case 12:
               ReactNativeGoogleMobileAdsNativeModule.h((List)this.target);
               return;
            case 13:
               ReactNativeGoogleMobileAdsPoolModule.a((PooledAd)this.target);
               return;
            case 14:
               // Nothing happens when the reference yields null. Otherwise the children are
               // removed and the id is reset.
               AdContainerView container = ((AdViewHolder)this.target).containerRef.get();
               if (container != null) {
                  container.removeAllViews();
                  container.setId(View.NO_ID);
                  return;
               }
               break;
            case 15:
               ManagedConnection connection = (ManagedConnection)this.target;
               // The closed check and connect run as one step with respect to other code
               // synchronized on the same connection.
               synchronized (connection) {
                  if (!connection.closed) {
                     connection.connect();
                  }
               }
               return;
            case 16:
               ((Flusher)this.target).flush();
               return;
            case 17:
               ((ScreenHost)this.target).performUpdate();
               return;
            case 18:
               ScreenFragment fragment = (ScreenFragment)this.target;
               fragment.Y(ScreenLifecycleEvent.WILL_APPEAR, fragment);
               fragment.Z(0.0F, false);
               return;
            case 19:
               ScreenFragmentWrapper wrapper = (ScreenFragmentWrapper)this.target;
               // A null wrapper ends the run with nothing done.
               if (wrapper != null) {
                  ((ScreenFragment)wrapper).b0().bringToFront();
                  return;
               }
               break;
            case 20:
               PersistedQueue queue = (PersistedQueue)this.target;
               // Persist the queue as one string, each item followed by the separator
               synchronized (queue.items) {
                  SharedPreferences.Editor editor = queue.preferences.edit();
                  String key = queue.key;
                  StringBuilder builder = new StringBuilder();
                  // Holding the deque's monitor keeps this walk consistent with other code that
                  // locks it. For example, items a and b with separator ; store "a;b;" with a
                  // trailing separator, and an empty queue stores an empty string. apply() writes
                  // asynchronously.
                  for (String item : queue.items) {
                     builder.append(item);
                     builder.append(queue.separator);
                  }
                  editor.putString(key, builder.toString()).apply();
               }
               return;
            case 21:
               StateSettler settler = (StateSettler)this.target;
               // Cleared first so that schedule can post this settler again.
               settler.posted = false;
               SideSheetBehavior behavior = settler.behavior;
               DragTracker dragTracker = behavior.i;
               // While the drag helper still reports settling, the settler is re-posted with the
               // same target state. Once settling is done, x is called only if the behavior's h is
               // 2.
               if (dragTracker != null && dragTracker.settle()) {
                  settler.schedule(settler.targetState);
                  return;
               }

               if (behavior.h == 2) {
                  behavior.x(settler.targetState);
                  return;
               }
               break;
            case 22:
               View focusView = (View)this.target;
               ((InputMethodManager)focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focusView, 0);
               return;
            case 23:
               ((Dispatcher)this.target).dispatch();
               return;
            case 24:
               RelayoutPendingView relayoutView = (RelayoutPendingView)this.target;
               relayoutView.layoutRequested = false;
               relayoutView.measure(View.MeasureSpec.makeMeasureSpec(relayoutView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(relayoutView.getHeight(), View.MeasureSpec.EXACTLY));
               relayoutView.layout(relayoutView.getLeft(), relayoutView.getTop(), relayoutView.getRight(), relayoutView.getBottom());
               return;
            case 25:
               SurfaceManager surface = (SurfaceManager)this.target;
               // Cached views are copied under the cache's lock, then the cleanup runs on the UI
               // thread. It runs directly when already on that thread and is posted otherwise.
               if (FeatureFlagStore.current.enableViewRecycling()) {
                  ViewCache viewCache = surface.viewCache;
                  if (viewCache != null) {
                     int surfaceId = surface.surfaceId;
                     ArrayList<View> cachedViews;
                     synchronized (viewCache) {
                        cachedViews = new ArrayList<>(viewCache.views.values());
                     }
                     ViewCacheCleanup cleanup = new ViewCacheCleanup(surfaceId, cachedViews);
                     if (UiThreadUtil.isOnUiThread()) {
                        cleanup.execute();
                     } else {
                        UiThreadUtil.runOnUiThread(new TaskRunnable(0, cleanup));
                     }
                  }
               }

               // A fresh collection replaces stoppedTags, and every tag removed below is recorded
               // in it, mapped to this surface.
               TagCollection stoppedTags = new TagCollection(0);
               surface.stoppedTags = stoppedTags;
               ReentrantReadWriteLock stateLock = surface.lock;
               ReentrantReadWriteLock.ReadLock readLock = stateLock.readLock();
               int readHoldCount;
               // When this thread already holds the write lock, taking it again is reentrant, so
               // no read holds need releasing.
               if (stateLock.getWriteHoldCount() == 0) {
                  readHoldCount = stateLock.getReadHoldCount();
               } else {
                  readHoldCount = 0;
               }

               // Read locks held by this thread must be released before taking the write lock
               for (int i = 0; i < readHoldCount; ++i) {
                  readLock.unlock();
               }

               ReentrantReadWriteLock.WriteLock writeLock = stateLock.writeLock();
               writeLock.lock();
               ArrayList<ViewState> removedStates;
               try {
                  removedStates = new ArrayList<>(surface.viewStates.size);
                  IntObjectTable states = surface.viewStates;
                  int[] keys = states.keys;
                  Object[] values = states.values;
                  long[] metadata = states.metadata;
                  // Each metadata long packs eight one-byte slot entries, and lastGroup is the
                  // index of the final group walked.
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;
                     // Walk the table eight slots at a time, collecting every occupied slot
                     while (true) {
                        long slots = metadata[group];
                        // Groups that fail this mask test are skipped whole, without visiting
                        // their slots.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                           // Gives 8 for every group before lastGroup and 7 for lastGroup itself.
                           // For example, lastGroup 2 gives 8, 8 and 7 for groups 0, 1 and 2. A
                           // short count ends the walk.
                           int slotCount = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < slotCount; ++slot) {
                              // A low byte below 128 (high bit clear) marks an occupied slot. Its
                              // array index is group * 8 + slot, so group 1, slot 3 is index 11.
                              // Shifting by 8 brings the next slot's byte down.
                              if ((slots & 0xffL) < 128L) {
                                 int index = (group << 3) + slot;
                                 int tag = keys[index];
                                 ViewState state = (ViewState)values[index];
                                 stoppedTags.put(tag, surface);
                                 removedStates.add(state);
                              }

                              slots >>= 8;
                           }

                           if (slotCount != 8) {
                              break;
                           }
                        }

                        if (group == lastGroup) {
                           break;
                        }

                        ++group;
                     }
                  }

                  IntObjectTable table = surface.viewStates;
                  // The table is emptied in place and keeps its capacity.
                  table.size = 0;
                  long[] tableMetadata = table.metadata;
                  // Only a table with its own metadata array is refilled; the shared empty array
                  // is never written here.
                  if (tableMetadata != ScatterConstants.EMPTY_METADATA) {
                     ArrayUtils.fillLongs(tableMetadata);
                     int sentinelPosition = table.capacity;
                     int sentinelIndex = sentinelPosition >> 3;
                     // Sets the byte at position capacity to 0xFF. For example, capacity 15 gives
                     // sentinelIndex 1 and a mask of 255 shifted left by 56 bits, the top byte of
                     // metadata[1].
                     long sentinelMask = 255L << ((sentinelPosition & 7) << 3);
                     tableMetadata[sentinelIndex] = tableMetadata[sentinelIndex] & ~sentinelMask | sentinelMask;
                  }

                  ArrayUtils.fillRange(table.values, 0, table.capacity);
                  int tableCapacity = table.capacity;
                  int maxSize;
                  // growthLimit is the size bound minus the current size, which is now 0. Capacity
                  // 7 gives 6, and capacity 15 gives 15 - 15/8 = 14.
                  if (tableCapacity == 7) {
                     maxSize = 6;
                  } else {
                     maxSize = tableCapacity - tableCapacity / 8;
                  }

                  table.growthLimit = maxSize - table.size;
               } finally {
                  // Read holds are taken back before the write lock is released, a downgrade the
                  // lock permits, so the thread leaves with the read holds it came in with.
                  for (int i = 0; i < readHoldCount; ++i) {
                     readLock.lock();
                  }

                  writeLock.unlock();
               }

               // States are released only after the lock is dropped, from the list collected
               // during the walk.
               Iterator<ViewState> removed = removedStates.iterator();

               while (removed.hasNext()) {
                  SurfaceManager.releaseViewState(removed.next());
               }

               surface.rootView = null;
               surface.viewManagerRegistry = null;
               surface.responderHandler = null;
               surface.context = null;
               surface.tagSet.clear();
               TagCollection pending = surface.pendingTags;
               int pendingCount = pending.count;
               Object[] pendingItems = pending.items;

               // Only the first count entries are nulled; the array keeps its length.
               for (int i = 0; i < pendingCount; ++i) {
                  pendingItems[i] = null;
               }

               pending.count = 0;
               pending.pending = false;
               Logger.log("t43", "Surface [" + surface.surfaceId + "] was stopped on SurfaceMountingManager.");
               return;
            case 26:
               FrameScheduler scheduler = (FrameScheduler)this.target;
               // Cleared before the listener runs, so the flag is already false during onFrame.
               scheduler.scheduled = false;
               scheduler.listener.onFrame();
               return;
            case 27:
               ((Reloader)this.target).reload();
               return;
            case 28:
               ((Job)this.target).execute();
               return;
            // Unknown codes fall back to the same call as case 28.
            default:
               ((Job)this.target).execute();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The unchecked cast to T is erased, so the original object is thrown while the compiler treats
    * it as T, letting run() pass checked exceptions on unwrapped. The RuntimeException return type
    * only allows callers to write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
