/*
 * Only the Context constructor exists, so the view cannot be inflated from layout XML.
 */
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.view.TextureView;

/**
 * A texture view showing an image device's preview.
 */
public class ImagePreviewView extends TextureView
{
    public ImagePreviewView(Context context)
    {
        super(context);
    }
}
