package app.registry;

import android.os.Parcelable;

public final class G8 extends ValueParcelable {
    public static final Parcelable.Creator<G8> CREATOR = new a_2(23);
}
