/*
 * Declares no fields of its own; its CREATOR, a ParcelableCreator of kind 23, reads it back.
 */
package app.registry;

import android.os.Parcelable;

public final class ParcelableTags extends ValueParcelable {
    public static final Parcelable.Creator<ParcelableTags> CREATOR = new ParcelableCreator(23);
}
