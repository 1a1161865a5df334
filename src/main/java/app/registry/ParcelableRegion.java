/*
 * Declares no fields of its own; its CREATOR, a ParcelableCreator of kind 16, reads it back.
 */
package app.registry;

import android.os.Parcelable;

public final class ParcelableRegion extends ValueParcelable {
    public static final Parcelable.Creator<ParcelableRegion> CREATOR = new ParcelableCreator(16);
}
