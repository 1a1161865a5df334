/*
 * describeContents is final and returns 0, so no subclass can report a file descriptor.
 */
package j3;

import android.os.Parcelable;

// A Parcelable with no special contents.
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
