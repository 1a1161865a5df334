/*
 * Declares no fields of its own; its CREATOR, a ParcelableCreator of kind 20, reads it back.
 */
package app.registry;

import android.os.Parcelable;

public final class ParcelableSecondaryKey extends ValueParcelable {
    public static final Parcelable.Creator<ParcelableSecondaryKey> CREATOR = new ParcelableCreator(20);
}
