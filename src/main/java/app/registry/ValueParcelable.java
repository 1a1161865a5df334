package app.registry;

import android.os.Parcel;

// A value type written as an object with no fields.
public abstract class ValueParcelable extends j3.a_2 {
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        f7.j(parcel, f7.i(parcel, 20293));
    }
}
