/*
 * Round-trips ParcelableDetection and ParcelableKeyValue through an Android Parcel and checks that
 * values, nested objects and nulls survive.
 */
package app.registry;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
    static <T> T copy(Parcelable p, Parcelable.Creator<T> c) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must be rewound to 0 before the creator
        // reads.
        parcel.setDataPosition(0);
        return c.createFromParcel(parcel);
    }

    @Test
    public void roundTrip() {
        ParcelableDetection d = copy(new ParcelableDetection(2, "l", "t", new byte[] {7}, new Point[] {new Point(1, 2)}, 5,
                new ParcelableRegion(), new ParcelablePose(), new ParcelableLandmarks(), new ParcelableKeyValue(9, "k", "v"), new ParcelableSecondaryKey(), new ParcelableExtras(), new ParcelableAnnotations(), new ParcelableTags(), new ParcelableAttributes()),
                ParcelableDetection.CREATOR);
        // Point prints as Point(1, 2), so one string compares the scalars, the byte array and the
        // point array together.
        assertEquals("2 l t 7 Point(1, 2) 5", d.version + " " + d.label + " " + d.text + " " + d.data[0] + " " + d.points[0] + " " + d.flags);
        assertEquals("9 k v", d.primaryKey.id + " " + d.primaryKey.key + " " + d.primaryKey.value);
        assertNotNull(d.region);
        assertNotNull(d.attributes);
    }

    @Test
    public void nullFieldsStayNull() {
        // Every nested object except attributes is null here; attributes is passed non-null and
        // must come back non-null.
        ParcelableDetection d = copy(new ParcelableDetection(1, null, "t", null, null, 3,
                null, null, null, null, null, null, null, null, new ParcelableAttributes()), ParcelableDetection.CREATOR);
        assertEquals("null t 3", d.label + " " + d.text + " " + d.flags);
        assertNull(d.data);
        assertNull(d.region);
        assertNull(d.primaryKey);
        assertNotNull(d.attributes);
        // A null String inside the key-value object also survives as null.
        assertNull(copy(new ParcelableKeyValue(4, null, "v"), ParcelableKeyValue.CREATOR).key);
    }
}
