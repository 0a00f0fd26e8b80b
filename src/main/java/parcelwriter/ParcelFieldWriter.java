/*
 * Callers write their fields between beginHeader and finishHeader, passing the latter the position
 * the former returned, so the placeholder length can be patched once the fields' size is known.
 */
package parcelwriter;

import android.os.Parcel;

/**
 * Writes a parcelable as a header (its id and the length of what follows) and fields, each its id
 * then its value.
 */
public final class ParcelFieldWriter {

    /** Writes the header with room for the length, and returns where the fields start. */
    public static int beginHeader(Parcel dest, int headerId) {
        dest.writeInt(headerId);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    public static void writeString(Parcel dest, int fieldId, String value) {
        dest.writeInt(fieldId);
        dest.writeString(value);
    }

    /** Fills in the length of the fields written since beginHeader. */
    public static void finishHeader(Parcel dest, int start) {
        int end = dest.dataPosition();
        // The placeholder int sits 4 bytes before start: fields from 8 to 40 write 32 at position
        // 4.
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }
}
