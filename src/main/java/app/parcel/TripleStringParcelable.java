/*
 * Carries three strings and writes them into a Parcel as one header-framed record, tagging them
 * with field ids 1, 2 and 3.
 */
package app.parcel;

import creators.ParcelableCreator;
import parcelwriter.ParcelFieldWriter;
import safeparcel.SafeParcelableBase;

import android.os.Parcel;
import android.os.Parcelable;

// A Parcelable holding three string values.

public final class TripleStringParcelable extends SafeParcelableBase {
    /**
     * Android's Parcelable convention looks up this static CREATOR field to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<TripleStringParcelable> CREATOR = new ParcelableCreator(8);
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public TripleStringParcelable(String firstValue, String secondValue, String thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position is handed back to finishHeader once all fields are written.
        int start = ParcelFieldWriter.beginHeader(dest, 20293);
        // Each string is tagged with its own field id, in declaration order.
        ParcelFieldWriter.writeString(dest, 1, this.firstValue);
        ParcelFieldWriter.writeString(dest, 2, this.secondValue);
        ParcelFieldWriter.writeString(dest, 3, this.thirdValue);
        ParcelFieldWriter.finishHeader(dest, start);
    }
}
