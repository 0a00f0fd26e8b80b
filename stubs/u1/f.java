// Stand-in for emoji2's file helpers: maps a font file from its Uri; the metadata is kept as
// the mapped bytes (parsing it would outgrow its callers).
package u1;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class f {
    public static MappedByteBuffer I(Context context, Uri uri) {
        try (RandomAccessFile file = new RandomAccessFile(uri.getPath(), "r")) {
            return file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
        } catch (IOException e) {
            return null;
        }
    }

    public static ByteBuffer N(ByteBuffer buffer) {
        return buffer;
    }
}
