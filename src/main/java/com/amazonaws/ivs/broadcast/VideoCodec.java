/*
 * Wraps a codec name in a public final field, which toString prints as VideoCodec{name='...'}.
 */
package com.amazonaws.ivs.broadcast;

public class VideoCodec
{
    public final String name;

    public VideoCodec(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return "VideoCodec{" +
                "name='" + name + '\'' +
                '}';
    }
}
