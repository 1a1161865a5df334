/*
 * Declares no fields of its own; its CREATOR, a ParcelableCreator of kind 24, reads it back.
 */
package app.registry;

import android.os.Parcelable;

public final class ParcelableAttributes extends ValueParcelable {
    public static final Parcelable.Creator<ParcelableAttributes> CREATOR = new ParcelableCreator(24);
}
