package app.registry;

import android.os.Parcelable;

public final class I8 extends ValueParcelable {
    public static final Parcelable.Creator<I8> CREATOR = new a_2(16);
}
