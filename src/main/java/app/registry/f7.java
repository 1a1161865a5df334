package app.registry;

import android.os.Parcel;
import android.os.Parcelable;

// Writes objects as a header and a size, then fields each with a header holding id and size.
public abstract class f7 {
    // Begins an object or a field whose size is patched by j; returns where its contents start.
    public static int i(Parcel parcel, int id) {
        k(parcel, id, 0xFFFF);
        return parcel.dataPosition();
    }

    // A field header: id in the low half, size in the high half, or 0xFFFF there and the size after.
    public static void k(Parcel parcel, int id, int size) {
        if (size < 0xFFFF) {
            parcel.writeInt(id | size << 16);
        } else {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        }
    }

    // Writes the size of what began at start.
    public static void j(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Null values below write nothing.
    public static void e(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = i(parcel, id);
            parcel.writeString(value);
            j(parcel, start);
        }
    }

    public static void b(Parcel parcel, int id, byte[] value) {
        if (value != null) {
            int start = i(parcel, id);
            parcel.writeByteArray(value);
            j(parcel, start);
        }
    }

    public static void g(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value != null) {
            int start = i(parcel, id);
            parcel.writeTypedArray(value, flags);
            j(parcel, start);
        }
    }

    public static void d(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = i(parcel, id);
            value.writeToParcel(parcel, flags);
            j(parcel, start);
        }
    }
}
