/*
 * Declares no fields of its own; its CREATOR, a ParcelableCreator of kind 18, reads it back.
 */
package app.registry;

import android.os.Parcelable;

public final class ParcelableLandmarks extends ValueParcelable {
    public static final Parcelable.Creator<ParcelableLandmarks> CREATOR = new ParcelableCreator(18);
}
