/*
 * Holds an id and a key-value string pair and writes them to a Parcel inside one object header.
 * The constructor takes id first, but the parcel gets key as field 1, value as field 2, and id as
 * int field 3 with size 4.
 */
package app.registry;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableKeyValue extends j3.AbstractParcelable {
    public static final Parcelable.Creator<ParcelableKeyValue> CREATOR = new ParcelableCreator(26);
    public final String key;
    public final String value;
    public final int id;

    public ParcelableKeyValue(int id, String key, String value) {
        this.key = key;
        this.value = value;
        this.id = id;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.key);
        ParcelWriter.writeString(parcel, 2, this.value);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.id);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
