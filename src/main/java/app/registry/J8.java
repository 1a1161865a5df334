package app.registry;

import android.os.Parcelable;

public final class J8 extends ValueParcelable {
    public static final Parcelable.Creator<J8> CREATOR = new a_2(21);
}
