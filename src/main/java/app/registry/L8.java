package app.registry;

import android.os.Parcelable;

public final class L8 extends ValueParcelable {
    public static final Parcelable.Creator<L8> CREATOR = new a_2(17);
}
