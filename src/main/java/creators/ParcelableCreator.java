/*
 * createFromParcel skips the header id, reads the length that finishHeader patched in, and reads
 * id and string pairs until that many bytes are used. Fields may therefore come in any order, and
 * an absent id leaves its value null.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TripleStringParcelable;

/**
 * Reads back what ParcelFieldWriter wrote. Kind 8 is TripleStringParcelable, the one kind this
 * app has.
 */
public final class ParcelableCreator implements Parcelable.Creator<TripleStringParcelable> {

    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public TripleStringParcelable createFromParcel(Parcel source) {
        source.readInt();
        int length = source.readInt();
        int end = source.dataPosition() + length;
        // Field ids 1 to 3 are the first, second and third string.
        String[] values = new String[3];
        while (source.dataPosition() < end) {
            int fieldId = source.readInt();
            // An id outside 1 to 3 throws ArrayIndexOutOfBoundsException, and a repeated id keeps
            // its last value.
            values[fieldId - 1] = source.readString();
        }
        return new TripleStringParcelable(values[0], values[1], values[2]);
    }

    @Override
    public TripleStringParcelable[] newArray(int size) {
        return new TripleStringParcelable[size];
    }
}
