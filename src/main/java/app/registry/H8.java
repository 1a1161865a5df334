package app.registry;

import android.os.Parcelable;

public final class H8 extends ValueParcelable {
    public static final Parcelable.Creator<H8> CREATOR = new a_2(24);
}
