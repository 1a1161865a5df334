package app.registry;

import android.os.Parcelable;

public final class F8 extends ValueParcelable {
    public static final Parcelable.Creator<F8> CREATOR = new a_2(22);
}
