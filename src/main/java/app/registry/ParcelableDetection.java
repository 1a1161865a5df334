package app.registry;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDetection extends j3.a_2 {
    public static final Parcelable.Creator<ParcelableDetection> CREATOR = new a_2(15);
    public final int version;
    public final String label;
    public final String text;
    public final byte[] data;
    public final Point[] points;
    public final int flags;
    public final I8 region;
    public final L8 pose;
    public final M8 landmarks;
    public final ParcelableKeyValue primaryKey;
    public final N8 secondaryKey;
    public final J8 extras;
    public final F8 annotations;
    public final G8 tags;
    public final H8 attributes;

    /**
     * The data and points arrays are stored by reference, so later changes by the caller show up
     * in the parcel.
     */
    public ParcelableDetection(
            int version,
            String label,
            String text,
            byte[] data,
            Point[] points,
            int flags,
            I8 region,
            L8 pose,
            M8 landmarks,
            ParcelableKeyValue primaryKey,
            N8 secondaryKey,
            J8 extras,
            F8 annotations,
            G8 tags,
            H8 attributes) {
        this.version = version;
        this.label = label;
        this.text = text;
        this.data = data;
        this.points = points;
        this.flags = flags;
        this.region = region;
        this.pose = pose;
        this.landmarks = landmarks;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.extras = extras;
        this.annotations = annotations;
        this.tags = tags;
        this.attributes = attributes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        // Field numbers 1 to 15 follow declaration order; f7.j gets the value returned by f7.i.
        int header = f7.i(parcel, 20293);
        // Int fields 1 and 6 are announced with size 4 ahead of the four bytes writeInt adds.
        f7.k(parcel, 1, 4);
        parcel.writeInt(this.version);
        f7.e(parcel, 2, this.label);
        f7.e(parcel, 3, this.text);
        f7.b(parcel, 4, this.data);
        // parcelFlags is passed on to every nested write.
        f7.g(parcel, 5, this.points, parcelFlags);
        f7.k(parcel, 6, 4);
        parcel.writeInt(this.flags);
        f7.d(parcel, 7, this.region, parcelFlags);
        f7.d(parcel, 8, this.pose, parcelFlags);
        f7.d(parcel, 9, this.landmarks, parcelFlags);
        f7.d(parcel, 10, this.primaryKey, parcelFlags);
        f7.d(parcel, 11, this.secondaryKey, parcelFlags);
        f7.d(parcel, 12, this.extras, parcelFlags);
        f7.d(parcel, 13, this.annotations, parcelFlags);
        f7.d(parcel, 14, this.tags, parcelFlags);
        f7.d(parcel, 15, this.attributes, parcelFlags);
        f7.j(parcel, header);
    }
}
