package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Image source fed by a Surface; frames arrive through SurfaceTexture callbacks on
 * inputSurfaceHandler.
 */
public class SurfaceSource extends ImageDevice
{
    /**
     * Set whenever a new texture is attached and cleared by the first frame from it, so native
     * code is told firstFrame once per texture.
     */
    private final AtomicBoolean isFirstFrame = new AtomicBoolean(false);

    /**
     * Shared by all instances, so every SurfaceSource gets a distinct device id.
     */
    private static final AtomicInteger userDeviceIndex = new AtomicInteger(0);

    private FrameCallback frameCallback;
    private Surface inputSurface;
    private SurfaceTexture inputSurfaceTexture;
    private final Handler inputSurfaceHandler;
    private boolean valid;
    /**
     * Null when repeat is off; every use is guarded against that.
     */
    private final Runnable repeatRunnable;

    private static final int REPEAT_DELAY_MS = 100;

    protected long handle;
    private final String tag;
    protected Context context;
    private final Device.Descriptor descriptor;
    private final Handler mainHandler;
    protected boolean shouldRotateOnConfigurationChanges;

    /**
     * For a surface target for use as a custom preview.
     *
     * @param cropMode Cropping mode to use to maintain aspect ratio.
     * @return Preview surface target.
     */
    @Override
    public ImagePreviewSurfaceTarget getPreviewSurfaceTarget(BroadcastConfiguration.AspectMode cropMode)
    {
        // Only logs a warning; the call still proceeds off the main thread.
        if(Looper.myLooper() != Looper.getMainLooper())
        {
            Logging.w("Calling getPreviewSurfaceView off the main thread.");
        }
        ImagePreviewSurfaceTarget view = getPreviewSurfaceTarget(handle, context, cropMode.value);
        if(view == null)
        {
            // A null from native code becomes a BroadcastException, so callers never receive null.
            throw new BroadcastException("SurfaceSource", ErrorType.ERROR, 0, "Failed to get preview view", false);
        }
        return view;
    }

    /**
     * For a SurfaceView for use as a custom preview.
     *
     * @param cropMode Cropping mode to use to maintain aspect ratio.
     * @return Preview surface view.
     */
    @Override
    public ImagePreviewSurfaceView getPreviewSurfaceView(BroadcastConfiguration.AspectMode cropMode)
    {
        if(Looper.myLooper() != Looper.getMainLooper())
        {
            Logging.w("Calling getPreviewSurfaceView off the main thread.");
        }
        ImagePreviewSurfaceView view = getPreviewSurfaceView(handle, context, cropMode.value);
        if(view == null)
        {
            throw new BroadcastException("SurfaceSource", ErrorType.ERROR, 0, "Failed to get preview view", false);
        }
        return view;
    }

    /**
     * For a TextureView for use as a custom preview.
     * The texture is sized to the display, capped at 2048 pixels per side.
     *
     * @param cropMode Cropping mode to use to maintain aspect ratio.
     * @return Preview texture view.
     */
    @Override
    public ImagePreviewView getPreviewTextureView(BroadcastConfiguration.AspectMode cropMode)
    {
        if(Looper.myLooper() != Looper.getMainLooper())
        {
            Logging.w("Calling getPreviewTextureView off the main thread.");
        }
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        int maxTextureSize = 2048;
        // Each side is clamped on its own; for example, a 2560x1440 display gives a 2048x1440
        // texture.
        ImagePreviewView view = getPreviewTextureView(handle, context, Math.min(m.widthPixels, maxTextureSize), Math.min(m.heightPixels, maxTextureSize), cropMode.value);
        if(view == null)
        {
            throw new BroadcastException("SurfaceSource", ErrorType.ERROR, 0, "Failed to get preview view", false);
        }
        return view;
    }

    /**
     * Creates an image source from a static surface.
     *
     * @param context valid Android context
     * @param inputSurface surface to use for image input
     * @param inputSurfaceTexture surface texture to use for attaching SurfaceTexture.OnFrameAvailableListener
     * @param inputSurfaceHandler handler to use for handling input surface events
     * @param tag unique tag to identify the device in the pipeline
     * @param finalHandle native instance to bind to
     * @param repeat if true, the last sample is re-sent every 100 ms while no new frame arrives
     */
    public SurfaceSource(Context context, Surface inputSurface, SurfaceTexture inputSurfaceTexture, Handler inputSurfaceHandler, String tag, long finalHandle, boolean repeat)
    {
        handle = finalHandle;
        this.context = context;
        this.tag = tag;
        valid = true;
        shouldRotateOnConfigurationChanges = false;
        descriptor = generateDescriptor();
        mainHandler = new Handler(context.getMainLooper());
        this.inputSurfaceHandler = inputSurfaceHandler;
        // Must be assigned before setInputSurface, which removes and posts this runnable.
        this.repeatRunnable = repeat ? () -> SurfaceSource.this.repeatLastSample() : null;
        // Registers the frame listener and marks the first frame.
        setInputSurface(inputSurface, inputSurfaceTexture);
    }

    /** Generate a descriptor with a unique name.
     *
     * @return device descriptor based on this instance
     */
    private Device.Descriptor generateDescriptor()
    {
        Device.Descriptor.StreamType[] streamTypes = new Device.Descriptor.StreamType[] { Device.Descriptor.StreamType.IMAGE };
        Device.Descriptor descriptor = new Device.Descriptor();
        // User device indices start at 999.
        int deviceIndex = userDeviceIndex.getAndIncrement() + 999;
        // The first instance gets id "999" and urn "surface:999", the next "1000", and so on.
        descriptor.deviceId = Integer.toString(deviceIndex);
        descriptor.urn = "surface:" + deviceIndex;
        descriptor.streams = streamTypes;
        descriptor.position = Device.Descriptor.Position.UNKNOWN;
        descriptor.friendlyName = "Surface Source";
        descriptor.type = Device.Descriptor.DeviceType.USER_IMAGE;
        return descriptor;
    }

    // ===========
    // Native APIs
    // ===========
    private native void surfaceUpdated(final long handle, boolean firstFrame);
    private native void surfaceRepeated(final long handle);
    private native ImagePreviewSurfaceView getPreviewSurfaceView(long handle, Context context, int cropMode);
    private native ImagePreviewSurfaceTarget getPreviewSurfaceTarget(long handle, Context context, int cropMode);
    private native ImagePreviewView getPreviewTextureView(long handle, Context context, int width, int height, int cropMode);
    private native void setHandsetRotation(final long handle, float radians);
    private native void setBufferSize(long handle, int width, int height);
    private native void setFrameCallbackActiveHint(long handle, boolean active);
    // ============================
    // Callbacks from native code
    // ============================
    private void onFrame(final float width, final float height, final ImageFrameMessage[] data)
    {
       // Native frames may arrive on any thread; posting moves the callback onto the main thread.
       mainHandler.post(new webview.messages.ScaleChangeTask(this, width, height, data));
    }

    public void dispatchFrameImpl(final float width, final float height, final ImageFrameMessage[] data)
    {
        // Reads the callback under the lock so that a callback cleared by invalidate or
        // setOnFrameCallback is not invoked.
        synchronized(this)
        {
            if(frameCallback != null)
            {
                frameCallback.onFrame(new ImageDeviceFrame(width, height, List.of(data)));
            }
        }
    }

    private void repeatLastSample()
    {
        // Only the validity check holds the lock; the native call runs outside it.
        synchronized(this)
        {
            if(!valid)
            {
                return;
            }
        }
        surfaceRepeated(handle);
        // Re-posts itself, so after 100 ms without frames the last sample repeats every 100 ms
        // until a frame arrives or the source is invalidated.
        if(repeatRunnable != null) inputSurfaceHandler.postDelayed(repeatRunnable, REPEAT_DELAY_MS);
    }

    // ====
    // APIS
    // ====

    @Override
    public void open() throws Exception
    {
    }

    /** Gets the input surface.
     *
     * @return input surface for this source
     */
    public synchronized Surface getInputSurface()
    {
        return inputSurface;
    }

    /**
     * For when the underlying view has a new resolution for which you want the AspectMode to re-map the inputs mappings appropriately
     *
     * @param width width of the underlying input surface in pixels
     * @param height height of the underlying input surface in pixels
     */
    public synchronized void setSize(int width, int height)
    {
        // Throws NullPointerException if no surface texture is set.
        inputSurfaceTexture.setDefaultBufferSize(width, height);
        setBufferSize(getHandle(), width, height);
    }

    public void postToMediaHandler(Runnable runnable) {
        // Runs on the same handler as the frame listener and the repeats, so the runnable is
        // serialized with them.
        inputSurfaceHandler.post(runnable);
    }

    /** Sets the input surface and the surface texture that delivers frame callbacks.
     *
     * @param inputSurface     screen surface.
     * @param inputSurfaceTexture surface texture to receive callbacks on.
     *
     */
    public void setInputSurface(Surface inputSurface, SurfaceTexture inputSurfaceTexture)
    {
        synchronized(this)
        {
            // The surface is always replaced, but the listener is re-registered only when the
            // texture object changes.
            this.inputSurface = inputSurface;
            if(this.inputSurfaceTexture != inputSurfaceTexture)
            {
                if(this.inputSurfaceTexture != null)
                {
                    // Detaches the old texture so that it no longer drives this source.
                    this.inputSurfaceTexture.setOnFrameAvailableListener(null);
                }
                // Cancels any pending repeat tied to the old texture.
                if(repeatRunnable != null) this.inputSurfaceHandler.removeCallbacks(repeatRunnable);
                this.inputSurfaceTexture = inputSurfaceTexture;
                isFirstFrame.set(true);
                if(this.inputSurfaceTexture != null)
                {
                    this.inputSurfaceTexture.setOnFrameAvailableListener((surfaceTexture) ->
                                                                      {
                                                                          synchronized(SurfaceSource.this)
                                                                          {
                                                                              // Frames that arrive after invalidate() are dropped.
                                                                              if(!valid)
                                                                              {
                                                                                  return;
                                                                              }
                                                                              // Frames from a texture that has since been replaced are dropped.
                                                                              if(SurfaceSource.this.inputSurfaceTexture != surfaceTexture)
                                                                              {
                                                                                  return;
                                                                              }
                                                                          }
                                                                          // The native call runs outside the lock; the true
                                                                          // flag is consumed only by the first frame after
                                                                          // attach.
                                                                          surfaceUpdated(handle, isFirstFrame.getAndSet(false));
                                                                          if(repeatRunnable != null)
                                                                          {
                                                                              // Pushes the repeat timer back, so repeats begin
                                                                              // only once 100 ms pass without a new frame.
                                                                              inputSurfaceHandler.removeCallbacks(repeatRunnable);
                                                                              inputSurfaceHandler.postDelayed(repeatRunnable, REPEAT_DELAY_MS);
                                                                          }
                                                                      }, inputSurfaceHandler);
                }
            }
        }
    }

    /**
     * Used for native synchronization.
     *
     * @return Native handle for this device.
     */
    @Override
    public long getHandle()
    {
        return handle;
    }

    @Override
    public Device.Descriptor getDescriptor()
    {
        return descriptor;
    }

    @Override
    public synchronized void setOnFrameCallback(FrameCallback callback)
    {
        this.frameCallback = callback;
        // Tells native code whether anyone consumes frames.
        setFrameCallbackActiveHint(handle, callback != null);
    }

    @Override
    public String getTag()
    {
        return tag;
    }

    @Override
    public void invalidate()
    {
        synchronized(this)
        {
            // After this, the frame listener and the repeat runnable return early, and frames
            // still queued find no callback.
            this.valid = false;
            this.frameCallback = null;
        }
    }

    @Override
    public boolean isValid()
    {
        synchronized(this)
        {
            return valid;
        }
    }


    /**
     * Sets whether the device source should rotate the device based on the {@code Configuration}
     *
     * @param shouldRotateOnConfigurationChanges - A boolean value; true to rotate the device source to the device orientation; otherwise false.
     */

    @Override
    public synchronized void rotateOnConfigurationChanges(boolean shouldRotateOnConfigurationChanges)
    {
        this.shouldRotateOnConfigurationChanges = shouldRotateOnConfigurationChanges;
    }

    /**
     * @return true if the device source should rotate to match changes in the device's Configuration, false otherwise
     */
    @Override
    public synchronized boolean willRotateOnConfigurationChanges()
    {
        return shouldRotateOnConfigurationChanges;
    }

    /**
     * Sets the rotation for this image device source
     *
     * @param radians the radians to rotate
     */
    @Override
    public synchronized void setRotation(float radians)
    {
        setHandsetRotation(getHandle(), radians);
    }
}
