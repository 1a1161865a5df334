/*
 * Unchecked exception that records where a failure came from, its kind, a numeric code and whether
 * it is fatal.
 */
package com.amazonaws.ivs.broadcast;

/**
 * A broadcast failure; the detail is its message.
 */
public class BroadcastException extends RuntimeException
{
    public final String source;
    public final ErrorType type;
    /**
     * Device.listAvailableDevices puts the camera access reason here.
     */
    public final int code;
    public final boolean isFatal;

    public BroadcastException(String source, ErrorType type, int code, String detail, boolean isFatal)
    {
        super(detail);
        this.source = source;
        this.type = type;
        this.code = code;
        this.isFatal = isFatal;
    }
}
