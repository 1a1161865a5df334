package app.registry;

import android.os.Parcelable;

public final class M8 extends ValueParcelable {
    public static final Parcelable.Creator<M8> CREATOR = new a_2(18);
}
