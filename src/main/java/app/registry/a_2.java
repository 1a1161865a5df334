package app.registry;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

// Reads back what f7 wrote: 15 a ParcelableDetection, 26 a ParcelableKeyValue; a value type's kind
// is its field id in ParcelableDetection plus 9 (16 I8, 17 L8, 18 M8, 20 N8, 21 J8, 22 F8, 23 G8, 24 H8).
public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    // Where the object or field whose header was just read ends.
    private static int end(Parcel parcel, int header) {
        int size = header >>> 16 == 0xFFFF ? parcel.readInt() : header >>> 16;
        return parcel.dataPosition() + size;
    }

    // Fields missing from the parcel stay null.
    @Override
    public Object createFromParcel(Parcel parcel) {
        Object[] f = new Object[16];
        int end = end(parcel, parcel.readInt());
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldEnd = end(parcel, header);
            f[header & 0xFFFF] = read(header & 0xFFFF, parcel);
            parcel.setDataPosition(fieldEnd);
        }
        switch (kind) {
            case 15:
                return new ParcelableDetection((Integer) f[1], (String) f[2], (String) f[3], (byte[]) f[4], (Point[]) f[5], (Integer) f[6],
                        (I8) f[7], (L8) f[8], (M8) f[9], (ParcelableKeyValue) f[10], (N8) f[11], (J8) f[12], (F8) f[13], (G8) f[14], (H8) f[15]);
            case 26:
                return new ParcelableKeyValue((Integer) f[3], (String) f[1], (String) f[2]);
            case 16:
                return new I8();
            case 17:
                return new L8();
            case 18:
                return new M8();
            case 20:
                return new N8();
            case 21:
                return new J8();
            case 22:
                return new F8();
            case 23:
                return new G8();
            default:
                return new H8();
        }
    }

    // Reads field id of this kind's object.
    private Object read(int id, Parcel parcel) {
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
                return parcel.createByteArray();
            case 5:
                return parcel.createTypedArray(Point.CREATOR);
            case 10:
                return ParcelableKeyValue.CREATOR.createFromParcel(parcel);
            default:
                return new a_2(id + 9).createFromParcel(parcel);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 15:
                return new ParcelableDetection[size];
            case 26:
                return new ParcelableKeyValue[size];
            case 16:
                return new I8[size];
            case 17:
                return new L8[size];
            case 18:
                return new M8[size];
            case 20:
                return new N8[size];
            case 21:
                return new J8[size];
            case 22:
                return new F8[size];
            case 23:
                return new G8[size];
            default:
                return new H8[size];
        }
    }
}
