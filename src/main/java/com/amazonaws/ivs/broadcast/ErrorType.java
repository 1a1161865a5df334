/*
 * Has one constant; Device reports every failure as ERROR.
 */
package com.amazonaws.ivs.broadcast;

/**
 * Kinds of broadcast failure.
 */
public enum ErrorType
{
    ERROR
}
