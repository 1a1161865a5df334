/*
 * Writes self-sized layouts. beginObjectHeader reserves a long-form header with a placeholder
 * size, the caller writes the contents, and finishObjectHeader goes back to patch in the real
 * size. Each write helper wraps one field this way, so ParcelableCreator can jump past each field
 * by its recorded size.
 */
package app.registry;

import android.os.Parcel;
import android.os.Parcelable;

// Writes objects as a header and a size, then fields each with a header holding id and size.
public abstract class ParcelWriter {
    // Begins an object or a field whose size is patched by finishObjectHeader; returns where its
    // contents start.
    public static int beginObjectHeader(Parcel parcel, int id) {
        // Passing 0xFFFF forces the long form of two ints, id|0xFFFF0000 and then a placeholder
        // size, so the size can be patched later without moving data. The returned position is
        // just past the placeholder.
        writeHeader(parcel, id, 0xFFFF);
        return parcel.dataPosition();
    }

    // A field header: id in the low half, size in the high half, or 0xFFFF there and the size after.
    public static void writeHeader(Parcel parcel, int id, int size) {
        // id must fit in 16 bits, or it spills into the size half. Example: id 2 with size 8 gives
        // the one int 0x00080002, while size 70000 gives 0xFFFF0002 followed by 70000.
        if (size < 0xFFFF) {
            parcel.writeInt(id | size << 16);
        } else {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        }
    }

    // Writes the size of what began at start.
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder written by beginObjectHeader, and the size counts only the
        // contents. Example: contents running from 8 to 28 write 20 at position 4, and the
        // position then returns to 28.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Null values below write nothing.
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeString(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeByteArray(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            // The array's length and its elements all go inside the field, so the recorded size
            // covers them.
            parcel.writeTypedArray(value, flags);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, start);
        }
    }
}
