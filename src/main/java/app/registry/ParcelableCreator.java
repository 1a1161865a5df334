/*
 * One creator class serves every type here, and kind chooses both the read rules and the object
 * built. createFromParcel reads the object header, then loops over the field headers. It stores
 * each field in a slot by id and jumps to the field's recorded end, so fields may come in any
 * order and unread bytes are skipped. Nested value objects recurse through a new creator whose
 * kind is derived from the field id.
 */
package app.registry;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

// Reads back what ParcelWriter wrote: 15 a ParcelableDetection, 26 a ParcelableKeyValue; a value
// type's kind is its field id in ParcelableDetection plus 9 (16 ParcelableRegion, 17
// ParcelablePose, 18 ParcelableLandmarks, 20 ParcelableSecondaryKey, 21 ParcelableExtras, 22
// ParcelableAnnotations, 23 ParcelableTags, 24 ParcelableAttributes).
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed per creator instance.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    // Where the object or field whose header was just read ends.
    private static int end(Parcel parcel, int header) {
        // Mirrors ParcelWriter.writeHeader. Example: header 0x00080002 gives size 8, while
        // 0xFFFF0002 reads the next int as the size. The end is measured from after the size,
        // matching finishObjectHeader.
        int size = header >>> 16 == 0xFFFF ? parcel.readInt() : header >>> 16;
        return parcel.dataPosition() + size;
    }

    // Fields missing from the parcel stay null.
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Sixteen slots cover field ids 0 to 15; a higher id throws ArrayIndexOutOfBoundsException
        // when it is stored, and slot 0 is never passed to a constructor.
        Object[] f = new Object[16];
        // The first int is the object's own header, and its id is not checked.
        int end = end(parcel, parcel.readInt());
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldEnd = end(parcel, header);
            // A repeated id overwrites the earlier value. Moving to fieldEnd afterwards keeps the
            // loop aligned even when read consumed fewer bytes than the field holds.
            f[header & 0xFFFF] = read(header & 0xFFFF, parcel);
            parcel.setDataPosition(fieldEnd);
        }
        switch (kind) {
            case 15:
                // Field ids 1 to 15 map in order to the constructor's parameters, and fields that
                // were absent arrive as null.
                return new ParcelableDetection((Integer) f[1], (String) f[2], (String) f[3], (byte[]) f[4], (Point[]) f[5], (Integer) f[6],
                        (ParcelableRegion) f[7], (ParcelablePose) f[8], (ParcelableLandmarks) f[9], (ParcelableKeyValue) f[10],
                        (ParcelableSecondaryKey) f[11], (ParcelableExtras) f[12], (ParcelableAnnotations) f[13],
                        (ParcelableTags) f[14], (ParcelableAttributes) f[15]);
            case 26:
                // The key-value field order differs from the parameter order: field 3, the int, is
                // passed first, then the strings from fields 1 and 2.
                return new ParcelableKeyValue((Integer) f[3], (String) f[1], (String) f[2]);
            case 16:
                return new ParcelableRegion();
            case 17:
                return new ParcelablePose();
            case 18:
                return new ParcelableLandmarks();
            case 20:
                return new ParcelableSecondaryKey();
            case 21:
                return new ParcelableExtras();
            case 22:
                return new ParcelableAnnotations();
            case 23:
                return new ParcelableTags();
            // Kind 24 and any unlisted kind both build ParcelableAttributes.
            default:
                return new ParcelableAttributes();
        }
    }

    // Reads field id of this kind's object.
    private Object read(int id, Parcel parcel) {
        // For kind 26, field 3 is an int and every other id is read as a string.
        if (kind == 26) {
            return id == 3 ? parcel.readInt() : parcel.readString();
        }
        switch (id) {
            case 1:
            case 6:
                return parcel.readInt();
            case 2:
            case 3:
                return parcel.readString();
            case 4:
                // createByteArray reads a length and then the bytes, and a null array that was
                // written comes back as null.
                return parcel.createByteArray();
            case 5:
                // Reads a length and then each Point through Point.CREATOR.
                return parcel.createTypedArray(Point.CREATOR);
            case 10:
                return ParcelableKeyValue.CREATOR.createFromParcel(parcel);
            default:
                // Example: field 13 gives kind 22, ParcelableAnnotations, and field 7 gives kind
                // 16, ParcelableRegion.
                return new ParcelableCreator(id + 9).createFromParcel(parcel);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Uses the same kind mapping as createFromParcel, including the fallback to
        // ParcelableAttributes.
        switch (kind) {
            case 15:
                return new ParcelableDetection[size];
            case 26:
                return new ParcelableKeyValue[size];
            case 16:
                return new ParcelableRegion[size];
            case 17:
                return new ParcelablePose[size];
            case 18:
                return new ParcelableLandmarks[size];
            case 20:
                return new ParcelableSecondaryKey[size];
            case 21:
                return new ParcelableExtras[size];
            case 22:
                return new ParcelableAnnotations[size];
            case 23:
                return new ParcelableTags[size];
            default:
                return new ParcelableAttributes[size];
        }
    }
}
