package com.amazonaws.ivs.broadcast;

/**
 * A surface that an image device's preview is drawn into; native code makes it.
 */
public class ImagePreviewSurfaceTarget
{
}
