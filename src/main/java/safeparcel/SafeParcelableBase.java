/*
 * Being final, describeContents reports 0 for every subclass, which cannot override it.
 */
package safeparcel;

import android.os.Parcelable;

/** Base of the parcelables that ParcelFieldWriter writes: they hold no file descriptors. */
public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
