/*
 * Declares no fields of its own; its CREATOR, a ParcelableCreator of kind 22, reads it back.
 */
package app.registry;

import android.os.Parcelable;

public final class ParcelableAnnotations extends ValueParcelable {
    public static final Parcelable.Creator<ParcelableAnnotations> CREATOR = new ParcelableCreator(22);
}
