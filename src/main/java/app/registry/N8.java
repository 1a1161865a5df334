package app.registry;

import android.os.Parcelable;

public final class N8 extends ValueParcelable {
    public static final Parcelable.Creator<N8> CREATOR = new a_2(20);
}
