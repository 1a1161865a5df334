package com.amazonaws.ivs.broadcast;

/**
 * A message that native code attaches to a frame; nothing here reads its contents.
 */
public class ImageFrameMessage
{
}
