/*
 * Instances are written as an empty object header only; subclasses can add no fields because
 * writeToParcel is final.
 */
package app.registry;

import android.os.Parcel;

// A value type written as an object with no fields.
public abstract class ValueParcelable extends j3.AbstractParcelable {
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
