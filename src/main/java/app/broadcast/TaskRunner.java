/*
 * A Runnable that switches on an integer kind set at construction. It casts the stored target to
 * the type that kind expects and performs one action on it. Kind 0 adds camera previews to a
 * BroadcastView, kind 1 runs a one-shot runnable, and kind 5 drains a request queue. Kind 11
 * reopens a camera and kind 12 flushes a pending queue under its lock. Any kind above 13 loads an
 * emoji font and reports the result to a listener. Callers must pair kind and target correctly, or
 * the cast throws ClassCastException when run.
 */
package app.broadcast;

import app.emoji.EmojiFont;

import app.engine.EngineHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.camera2.CameraDevice;
import android.os.Trace;
import android.view.View;
import android.widget.FrameLayout;

import app.common.NullChecks;

import com.amazonaws.ivs.broadcast.BroadcastSession;
import com.amazonaws.ivs.broadcast.Device;
import com.amazonaws.ivs.broadcast.ImageDevice;

import app.runtime.ActionRunner;
import app.runtime.RunnableHolder;

import app.flush.Flusher;

import app.requests.RequestQueue;

import app.tasks.QueuedTask;

import app.probe.Probe;

import app.fonts.FontInfo;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.progress.ProgressTracker;

import app.counter.Counter;

import app.fontconfig.Config;

import app.camera.CameraState;
import app.camera.PendingQueue;
import app.camera.ReopenTask;
import app.camera.Subscriber;

import app.loading.FontLoader;

import app.registry.FontFiles;
import app.registry.MetadataTableReader;
import app.registry.StateChecks;
import app.registry.ResultListener;

import app.typeface.TypefaceBuilder;

import io.flutter.embedding.engine.FlutterJNI;

public final class TaskRunner implements Runnable {
    public final int kind;
    /**
     * Its runtime type depends on kind, for example a BroadcastView for 0 and a FontLoader for 14.
     */
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                BroadcastView broadcastView = (BroadcastView) this.target;
                BroadcastSession broadcastSession = broadcastView.broadcastSession;
                if (broadcastSession == null) {
                    NullChecks.throwUninitialized("broadcastSession");
                    throw null;
                }
                // Only camera devices give a preview; each preview is added to fill the container.
                for (Device device : broadcastSession.listAttachedDevices()) {
                    if (device.getDescriptor().type == Device.Descriptor.DeviceType.CAMERA) {
                        View previewView = ((ImageDevice) device).getPreviewView();
                        // FrameLayout draws later children above earlier ones, so with two cameras
                        // attached the second preview covers the first.
                        broadcastView.container.addView(previewView, new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    }
                }
                return;
            // One-shot: the runnable is cleared only after it returns, so a second run does
            // nothing. If it throws, it stays set and a later run retries it.
            case 1:
                RunnableHolder holder = (RunnableHolder) this.target;
                Runnable runnable = holder.runnable;
                if (runnable != null) {
                    runnable.run();
                    holder.runnable = null;
                    return;
                }
                return;
            case 2:
                ActionRunner.execute((ActionRunner) this.target);
                return;
            case 3:
                ((Probe) this.target).getClass();
                return;
            case 4:
                ((Flusher) this.target).flush();
                return;
            case 5:
                RequestQueue requestQueue = (RequestQueue) this.target;
                // Runs queued tasks in FIFO order from index 0 and stops when the list empties or
                // a request becomes active. For example, with three tasks queued and none active,
                // all three run unless one sets active, which leaves the rest queued.
                while (true) {
                    ArrayList pending = requestQueue.pending;
                    if (pending.isEmpty()) {
                        return;
                    }
                    if (requestQueue.active != null) {
                        return;
                    }
                    ((QueuedTask) pending.get(0)).action.run();
                    // Removal comes after the action, so an action that throws stays at the head
                    // of the queue.
                    pending.remove(0);
                }
            case 6:
                ((io.flutter.plugin.platform.o_2) this.target).f(false);
                return;
            case 7:
                ((ProgressTracker) this.target).active = false;
                return;
            // Decrements by one with no lower bound, so it can go negative.
            case 8:
                ((Counter) this.target).count--;
                return;
            case 9:
                FlutterJNI flutterJNI = ((EngineHolder) this.target).wrapper.jni;
                flutterJNI.prefetchDefaultFontManager();
                return;
            case 10:
                CameraDevice cameraDevice = (CameraDevice) this.target;
                cameraDevice.close();
                return;
            // A cancelled task does nothing, whatever the session state.
            case 11:
                ReopenTask task = (ReopenTask) this.target;
                if (!task.cancelled) {
                    boolean reopening = task.controller.session.state == CameraState.REOPENING || task.controller.session.state == CameraState.REOPENING_QUIRK;
                    StateChecks.checkState(null, reopening);
                    // With another reopen pending, the session is reopened; otherwise it is opened
                    // fresh. Both calls pass true.
                    if (task.controller.hasPendingReopen()) {
                        task.controller.session.reopen(true);
                        return;
                    } else {
                        task.controller.session.open(true);
                        return;
                    }
                }
                return;
            case 12:
                PendingQueue pendingQueue = (PendingQueue) this.target;
                Object lock = pendingQueue.lock;
                synchronized (lock) {
                    // An empty list skips flushItems entirely.
                    if (!pendingQueue.items.isEmpty()) {
                        try {
                            pendingQueue.flushItems(pendingQueue.items);
                        } finally {
                            // Clearing in finally drops the batch even when flushItems throws, so
                            // failed items are not retried.
                            pendingQueue.items.clear();
                        }
                    }
                }
                return;
            case 13:
                // The target is a LinkedHashSet, so subscribers are notified in insertion order,
                // and each receives itself as the argument.
                for (Subscriber subscriber : (LinkedHashSet<Subscriber>) this.target) {
                    subscriber.getClass();
                    subscriber.deliver(subscriber);
                }
                return;
            // Every kind outside 0 to 13, such as 14, falls here and loads the emoji font.
            default:
                FontLoader fontLoader = (FontLoader) this.target;
                Object loaderLock = fontLoader.lock;
                synchronized (loaderLock) {
                    // A null listener means no one wants the result, so the fetch is skipped and
                    // finish is not called.
                    if (fontLoader.listener == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = fontLoader.fetchFonts();
                    int statusCode = fontInfo.statusCode;
                    if (statusCode == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any non-zero status, including 2, throws and is reported through onFailure.
                    // For example, status 1 gives "fetchFonts result is not OK. (1)".
                    if (statusCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                    }
                    EmojiFont metadata;
                    try {
                        // The two trace sections nest, and each endSection sits in a finally, so
                        // both close even when building fails.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Config config = fontLoader.config;
                        Context context = fontLoader.context;
                        config.getClass();
                        Typeface typeface = TypefaceBuilder.build(context, new FontInfo[]{fontInfo}, 0);
                        MappedByteBuffer buffer = FontFiles.mmap(fontLoader.context, fontInfo.uri);
                        // A file that cannot be mapped and a typeface that cannot be built give
                        // the same error.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiFont(typeface, MetadataTableReader.readMetadataTable(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The listener is read again under the lock because it may have been cleared
                    // during the unlocked fetch; if it is null, the metadata is dropped.
                    synchronized (fontLoader.lock) {
                        ResultListener resultListener = fontLoader.listener;
                        if (resultListener != null) {
                            resultListener.onSuccess(metadata);
                        }
                    }
                    fontLoader.finish();
                } catch (Throwable error) {
                    synchronized (fontLoader.lock) {
                        ResultListener resultListener = fontLoader.listener;
                        if (resultListener != null) {
                            resultListener.onFailure(error);
                        }
                    }
                    fontLoader.finish();
                }
                return;
        }
    }
}
