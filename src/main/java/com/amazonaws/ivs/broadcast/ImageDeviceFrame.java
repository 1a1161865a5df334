/*
 * Frame record with final fields; the messages list is kept as passed and not copied, so later
 * changes to that list show here.
 */
package com.amazonaws.ivs.broadcast;

import java.util.List;

/**
 * One frame of an image device: its size and the messages that came with it.
 */
public class ImageDeviceFrame
{
    public final float width;
    public final float height;
    public final List<ImageFrameMessage> messages;

    public ImageDeviceFrame(float width, float height, List<ImageFrameMessage> messages)
    {
        this.width = width;
        this.height = height;
        this.messages = messages;
    }
}
