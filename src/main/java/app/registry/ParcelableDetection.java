/*
 * Holds fifteen detection values and writes them to a Parcel as numbered fields 1 to 15 inside a
 * single object header, in the order the fields are declared. CREATOR is a ParcelableCreator built
 * with the argument 15. Fields 7 to 15 are nested objects handed to ParcelWriter.writeParcelable.
 */
package app.registry;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDetection extends j3.AbstractParcelable {
    public static final Parcelable.Creator<ParcelableDetection> CREATOR = new ParcelableCreator(15);
    public final int version;
    public final String label;
    public final String text;
    public final byte[] data;
    public final Point[] points;
    public final int flags;
    public final ParcelableRegion region;
    public final ParcelablePose pose;
    public final ParcelableLandmarks landmarks;
    public final ParcelableKeyValue primaryKey;
    public final ParcelableSecondaryKey secondaryKey;
    public final ParcelableExtras extras;
    public final ParcelableAnnotations annotations;
    public final ParcelableTags tags;
    public final ParcelableAttributes attributes;

    /**
     * Every argument, nulls and arrays included, is stored as given with no copy or check, so
     * later changes to a passed array show up when the object is written.
     */
    public ParcelableDetection(
            int version,
            String label,
            String text,
            byte[] data,
            Point[] points,
            int flags,
            ParcelableRegion region,
            ParcelablePose pose,
            ParcelableLandmarks landmarks,
            ParcelableKeyValue primaryKey,
            ParcelableSecondaryKey secondaryKey,
            ParcelableExtras extras,
            ParcelableAnnotations annotations,
            ParcelableTags tags,
            ParcelableAttributes attributes) {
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
        // Field numbers 1 to 15 follow declaration order; finishObjectHeader gets the value returned
        // by beginObjectHeader.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Int fields get an explicit header with their number and size 4, the byte count of the
        // int written right after it; field 6 repeats this pattern for flags.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // The string, byte array and typed array helpers take the field number themselves, with no
        // separate writeHeader call here.
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeString(parcel, 3, this.text);
        ParcelWriter.writeByteArray(parcel, 4, this.data);
        // parcelFlags is passed unchanged to the Point array and to every nested object below.
        ParcelWriter.writeTypedArray(parcel, 5, this.points, parcelFlags);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeParcelable(parcel, 7, this.region, parcelFlags);
        ParcelWriter.writeParcelable(parcel, 8, this.pose, parcelFlags);
        ParcelWriter.writeParcelable(parcel, 9, this.landmarks, parcelFlags);
        ParcelWriter.writeParcelable(parcel, 10, this.primaryKey, parcelFlags);
        ParcelWriter.writeParcelable(parcel, 11, this.secondaryKey, parcelFlags);
        ParcelWriter.writeParcelable(parcel, 12, this.extras, parcelFlags);
        ParcelWriter.writeParcelable(parcel, 13, this.annotations, parcelFlags);
        ParcelWriter.writeParcelable(parcel, 14, this.tags, parcelFlags);
        ParcelWriter.writeParcelable(parcel, 15, this.attributes, parcelFlags);
        // This must stay the last call, since a field written after it would fall outside the
        // object begun by beginObjectHeader.
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
