// Stand-in for Kotlin's ArraysKt.copyOf(ByteArray, Int).
package collections;

import java.util.Arrays;

public final class PacketUtils {
    public static byte[] truncate(byte[] buf, int len) {
        return Arrays.copyOf(buf, len);
    }
}
