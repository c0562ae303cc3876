/*
 * Tests MediaUtil's SEI caption parsing, its big-endian fixed-point and unsigned readers, version
 * mapping, session factories and served interfaces. buf builds byte inputs from int arrays, and bb
 * wraps the same bytes in a ByteBuffer. Out logs every byte consumeSeiMessages writes and each
 * sample's time, flags, size and offset, so a whole parse is checked as one string. Static flags
 * that tests turn on are turned off after each test.
 */
package video.util;

import static org.junit.Assert.*;

import android.content.Context;

import app.parcel.o3_2;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import n3.fp1;
import n3.k_2;
import n3.mf;
import n3.mp1;
import n3.ng;
import n3.x31;
import n3.yr;
import n3.zo1;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import s3.ta;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilTest {
    /**
     * Used whole in captionsGoToEveryOutput and as the tail of the overrun case in seiRules.
     */
    private static final int[] GA94 = {4, 16, 0xB5, 0, 49, 0x47, 0x41, 0x39, 0x34, 3, 0x42, 0xFF, 1, 2, 3, 4, 5, 6};

    /** The test's own track output: logs the bytes it takes and each sample's metadata. */
    static class Out implements k_2 {
        final StringBuilder log = new StringBuilder();

        public void b(x31 data, int length) {
            // Logs the length values m() gives for data, each followed by a comma.
            for (int i = 0; i < length; i++) log.append(data.m()).append(',');
        }

        public void a(long timeUs, int flags, int size, int offset, Object cryptoData) {
            // Logs a sample as @time/flags/size/offset with no trailing comma; cryptoData is
            // ignored.
            log.append('@').append(timeUs).append('/').append(flags).append('/').append(size).append('/').append(offset);
        }
    }

    private static x31 buf(int[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ByteArrayOutputStream.write keeps only the low 8 bits of each int, so 0xFF stays a
        // single byte.
        for (int[] p : parts) for (int v : p) out.write(v);
        return new x31(out.toByteArray());
    }

    private static ByteBuffer bb(int... v) {
        // A new ByteBuffer from wrap starts at position 0 in big-endian order, which the readers
        // below rely on.
        return ByteBuffer.wrap(buf(v).a);
    }

    @After
    public void flagsOff() {
        fp1.enabled = false;
        yr.c.on = false;
        ta.f.on = false;
    }

    @Test
    public void captionsGoToEveryOutput() {
        Out first = new Out(), second = new Out();
        MediaUtil.consumeSeiMessages(1000, buf(GA94), new k_2[]{first, second});
        // The sample size of 6 equals the number of bytes written, and both outputs get identical
        // logs, so one parse feeds every entry of the array.
        assertEquals("1,2,3,4,5,6,@1000/1/6/0", first.log.toString());
        assertEquals(first.log.toString(), second.log.toString());
    }

    @Test
    public void seiRules() {
        // Type FF 05 and size FF 01 (256 bytes) are skipped whole; provider 48 is unsupported;
        // provider 47 is read with its extra byte; with no time only the bytes are written.
        Out out = new Out();
        x31 data = buf(new int[]{0xFF, 5, 0xFF, 1}, new int[256],
                new int[]{4, 12, 0xB5, 0, 48, 3, 0x42, 0xFF, 1, 2, 3, 4, 5, 6},
                new int[]{4, 10, 0xB5, 0, 47, 3, 0x99, 0x41, 0xFF, 7, 8, 9});
        // This time equals Long.MIN_VALUE + 1. The log ending without an @ entry shows that no
        // sample was output.
        MediaUtil.consumeSeiMessages(-9223372036854775807L, data, new k_2[]{out});
        assertEquals("7,8,9,", out.log.toString());
        // A size past the end, or cut off in its 0xFF run, skips the rest.
        x31 overrun = buf(new int[]{4, 32}, GA94);
        x31 cutOff = buf(new int[]{4, 0xFF});
        for (x31 bad : new x31[]{overrun, cutOff}) {
            MediaUtil.consumeSeiMessages(1, bad, new k_2[]{out});
            assertEquals(bad.c, bad.b);
        }
        // The two bad inputs add nothing to the log.
        assertEquals("7,8,9,", out.log.toString());
    }

    @Test
    public void readers() {
        // Worked values: 0x00018000 / 65536 = 1.5 for 16.16, and 0x40000000 / 2^30 = 1.0 for 0.30.
        assertEquals(1.5, MediaUtil.readFixedPoint1616(bb(0, 1, 0x80, 0)), 0);
        assertEquals(1.0, MediaUtil.readFixedPoint030(bb(0x40, 0, 0, 0)), 0);
        // Four 0xFF bytes give 2^32 - 1 as a positive long. The bytes 0,0,0,1,0,0,0,2 give 2^32 +
        // 2 = 4294967298.
        assertEquals(4294967295L, MediaUtil.readUnsignedInt(bb(0xFF, 0xFF, 0xFF, 0xFF)));
        assertEquals(4294967298L, MediaUtil.readUnsignedLong(bb(0, 0, 0, 1, 0, 0, 0, 2)));
        assertEquals(2, MediaUtil.mapVersionCode(0));
        assertEquals(6, MediaUtil.mapVersionCode(4));
        assertEquals(0, MediaUtil.mapVersionCode(-1));
        assertEquals(3, MediaUtil.toPlatformIndex(5));
        assertThrows(IllegalArgumentException.class, () -> MediaUtil.toPlatformIndex(1));
    }

    @Test
    public void fixedPointSignsAndUInt64() {
        // 0xFFFF8000 read as signed is -32768, and -32768 / 65536 = -0.5. 0xC0000000 is -2^30, and
        // -2^30 / 2^30 = -1.0.
        assertEquals(-0.5, MediaUtil.readFixedPoint1616(bb(0xFF, 0xFF, 0x80, 0)), 0);
        assertEquals(-1.0, MediaUtil.readFixedPoint030(bb(0xC0, 0, 0, 0)), 0);
        ByteBuffer big = bb(0x80, 0, 0, 0, 0, 0, 0, 1);
        // A set top bit does not fit in a signed long, so the read throws. Position 4 shows it
        // stopped after the first four bytes.
        assertThrows(RuntimeException.class, () -> MediaUtil.readUnsignedLong(big));
        assertEquals(4, big.position());
    }

    @Test
    public void sessionByProviderAndFlags() {
        Context context = RuntimeEnvironment.getApplication();
        o3_2 settings = new o3_2();
        settings.G = "ref";
        // With the flags off, even settings give an mp1. Turning on fp1.enabled and yr.c.on gives
        // a zo1 whose recorded calls end with G after a Q, while an empty G adds no Q call.
        assertTrue(MediaUtil.createSessionWithSettings(context, 4, 3, settings) instanceof mp1);
        fp1.enabled = true;
        yr.c.on = true;
        zo1 session = (zo1) MediaUtil.createSessionWithSettings(context, 4, 3, settings);
        assertEquals("[d, j3, Qref]", session.calls.toString());
        settings.G = "";
        assertEquals("[d, j2]", ((zo1) MediaUtil.createSessionWithSettings(context, 10, 2, settings)).calls.toString());
        // Both values passed to createOmidSession still give an mp1, although fp1 and yr.c are on.
        assertTrue(MediaUtil.createOmidSession(context, 7) instanceof mp1);
        assertTrue(MediaUtil.createOmidSession(context, 30) instanceof mp1);
    }

    @Test
    public void servesItsInterfaces() {
        // Each zza call builds a new array with a new ng as its first element.
        mf[] first = MediaUtil.primary.zza(), second = MediaUtil.primary.zza();
        assertTrue(first[0] instanceof ng);
        assertNotSame(first[0], second[0]);
        int[] calls = {0};
        // d_4 runs the callback it is given exactly once.
        MediaUtil.primary.d_4((p2.q_2) () -> calls[0]++);
        assertEquals(1, calls[0]);
        assertEquals(false, MediaUtil.secondary.zza_4());
        ta.f.on = true;
        assertEquals(true, MediaUtil.secondary.zza_4());
        // Each attribute id must be strictly greater than the one before it, checked pair by pair.
        for (int i = 1; i < MediaUtil.RECYCLER_ATTRS.length; i++) {
            assertTrue(MediaUtil.RECYCLER_ATTRS[i - 1] < MediaUtil.RECYCLER_ATTRS[i]);
        }
    }
}
