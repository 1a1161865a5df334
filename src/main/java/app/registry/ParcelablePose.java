/*
 * Declares no fields of its own; its CREATOR, a ParcelableCreator of kind 17, reads it back.
 */
package app.registry;

import android.os.Parcelable;

public final class ParcelablePose extends ValueParcelable {
    public static final Parcelable.Creator<ParcelablePose> CREATOR = new ParcelableCreator(17);
}
