/*
 * Only the Context constructor exists, so the view cannot be inflated from layout XML.
 */
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.view.SurfaceView;

/**
 * A surface view showing an image device's preview.
 */
public class ImagePreviewSurfaceView extends SurfaceView
{
    public ImagePreviewSurfaceView(Context context)
    {
        super(context);
    }
}
