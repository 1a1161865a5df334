// Stand-in for the native camera device: it captures nothing; its previews are real, empty views.
package com.amazonaws.ivs.broadcast;

import android.content.Context;

public class CameraSource extends ImageDevice {
    private final Context context;
    private final Device.Descriptor descriptor;
    private FrameCallback frameCallback;
    private boolean valid = true;
    private boolean rotates;
    private float rotation;

    public CameraSource(Context context, Device.Descriptor descriptor) {
        this.context = context;
        this.descriptor = descriptor;
    }

    @Override public ImagePreviewSurfaceTarget getPreviewSurfaceTarget(BroadcastConfiguration.AspectMode cropMode) {return new ImagePreviewSurfaceTarget();}
    @Override public ImagePreviewSurfaceView getPreviewSurfaceView(BroadcastConfiguration.AspectMode cropMode) {return new ImagePreviewSurfaceView(context);}
    @Override public ImagePreviewView getPreviewTextureView(BroadcastConfiguration.AspectMode cropMode) {return new ImagePreviewView(context);}
    @Override public void open() {valid = true;}
    /**
     * Always 0 here; the real camera device returns its native handle.
     */
    @Override public long getHandle() {return 0;}
    @Override public Device.Descriptor getDescriptor() {return descriptor;}
    @Override public void setOnFrameCallback(FrameCallback callback) {frameCallback = callback;}
    @Override public String getTag() {return descriptor.urn;}
    @Override public void invalidate() {valid = false;}
    @Override public boolean isValid() {return valid;}
    @Override public void rotateOnConfigurationChanges(boolean shouldRotate) {rotates = shouldRotate;}
    @Override public boolean willRotateOnConfigurationChanges() {return rotates;}
    @Override public void setRotation(float radians) {rotation = radians;}
}
