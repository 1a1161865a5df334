package app.registry;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableKeyValue extends j3.a_2 {
    public static final Parcelable.Creator<ParcelableKeyValue> CREATOR = new a_2(26);
    public final String key;
    public final String value;
    public final int id;

    /**
     * Takes id first, though id is written as field 3, after key and value.
     */
    public ParcelableKeyValue(int id, String key, String value) {
        this.key = key;
        this.value = value;
        this.id = id;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = f7.i(parcel, 20293);
        f7.e(parcel, 1, this.key);
        f7.e(parcel, 2, this.value);
        // Size 4 matches the four bytes that writeInt adds next.
        f7.k(parcel, 3, 4);
        parcel.writeInt(this.id);
        f7.j(parcel, header);
    }
}
