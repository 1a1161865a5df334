/*
 * Declares no fields of its own; its CREATOR, a ParcelableCreator of kind 21, reads it back.
 */
package app.registry;

import android.os.Parcelable;

public final class ParcelableExtras extends ValueParcelable {
    public static final Parcelable.Creator<ParcelableExtras> CREATOR = new ParcelableCreator(21);
}
