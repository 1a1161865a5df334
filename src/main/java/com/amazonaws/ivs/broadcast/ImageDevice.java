/*
 * Abstract base for image sources: subclasses supply the preview views, opening, the native
 * handle, the frame callback and rotation control, while getPreviewView picks the texture view
 * with FILL cropping.
 */
package com.amazonaws.ivs.broadcast;

/**
 * A device that gives images, with views that preview them.
 */
public abstract class ImageDevice implements Device
{
    /** Receives the frames of an image device. */
    public interface FrameCallback
    {
        void onFrame(ImageDeviceFrame frame);
    }

    public abstract ImagePreviewSurfaceTarget getPreviewSurfaceTarget(BroadcastConfiguration.AspectMode cropMode);

    public abstract ImagePreviewSurfaceView getPreviewSurfaceView(BroadcastConfiguration.AspectMode cropMode);

    public abstract ImagePreviewView getPreviewTextureView(BroadcastConfiguration.AspectMode cropMode);

    /** A texture view previewing this device, filling the view. */
    public ImagePreviewView getPreviewView()
    {
        // Each call asks the subclass for a texture view; whether it reuses one is up to the
        // subclass.
        return getPreviewTextureView(BroadcastConfiguration.AspectMode.FILL);
    }

    public abstract void open() throws Exception;

    public abstract long getHandle();

    public abstract void setOnFrameCallback(FrameCallback callback);

    public abstract String getTag();

    public abstract void invalidate();

    public abstract boolean isValid();

    public abstract void rotateOnConfigurationChanges(boolean shouldRotateOnConfigurationChanges);

    public abstract boolean willRotateOnConfigurationChanges();

    /**
     * The angle is in radians, not degrees.
     */
    public abstract void setRotation(float radians);
}
