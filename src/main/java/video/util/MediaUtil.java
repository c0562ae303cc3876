/*
 * Collects unrelated static helpers and small interface implementations. consumeSeiMessages walks
 * the SEI messages in a buffer and passes each matching caption payload to parseCeaPayload, which
 * hands the caption bytes to every track output. The ByteBuffer readers decode big-endian
 * fixed-point numbers and unsigned integers. createOmidSession and createSessionWithSettings
 * choose a measurement session object by resource provider number. The class has no instance
 * fields, so the three final instances share no state.
 */
package video.util;

import android.content.Context;
import android.util.Log;

import com.telterex.adblockvpn.R;

import java.nio.ByteBuffer;

import n3.d90;
import n3.dp1;
import n3.fp1;
import n3.k_2;
import n3.mf;
import n3.mp1;
import n3.nf;
import n3.ng;
import n3.qq0;
import n3.x31;
import n3.xo1;
import n3.yr;
import n3.zo1;

import app.parcel.o3_2;

import p2.q_2;

import s3.ta;

import v3.j1_2;
import v3.l1_2;
import v3.m1_2;

public final class MediaUtil implements nf, d90, qq0, j1_2 {

    /**
     * Not final and starts as null, so it can be reassigned.
     */
    public static MediaUtil instance;

    public static final MediaUtil primary = new MediaUtil();

    public static final MediaUtil secondary = new MediaUtil();

    public static final MediaUtil tertiary = new MediaUtil();

    /**
     * An index into a TypedArray obtained with this array matches the attribute at the same
     * position. Reordering the entries changes which attribute each index reads.
     */
    public static final int[] RECYCLER_ATTRS = new int[]{
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
    };

    /**
     * The loop runs while c - b is above 1, which treats c - b as the bytes left. For example,
     * type values 255, 255, 5 sum to a payloadType of 515.
     */
    public static void consumeSeiMessages(long presentationTimeUs, x31 seiBuffer, k_2[] outputs) {
        while (seiBuffer.c - seiBuffer.b > 1) {
            // Payload type and size are coded as runs of 0xFF bytes plus a final byte.
            int payloadType = 0;
            int typeByte;
            do {
                // Running out of bytes in the middle of a field sets it to -1. A payloadType of -1
                // simply fails the test against 4.
                if (seiBuffer.c - seiBuffer.b == 0) {
                    payloadType = -1;
                    break;
                }
                typeByte = seiBuffer.m();
                payloadType += typeByte;
            } while (typeByte == 255);
            int payloadSize = 0;
            int sizeByte;
            do {
                if (seiBuffer.c - seiBuffer.b == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = seiBuffer.m();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            // The end of the payload is computed before any field is read, so the branch below may
            // read any part of it without affecting where the next message starts.
            int nextPayloadPosition = seiBuffer.b + payloadSize;
            // A missing or oversized size jumps to c, which ends the outer loop.
            if (payloadSize == -1 || payloadSize > seiBuffer.c - seiBuffer.b) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.c;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = seiBuffer.m();
                int providerCode = seiBuffer.p();
                int userIdentifier = 0;
                if (providerCode == 49) {
                    userIdentifier = seiBuffer.h();
                }
                int userData = seiBuffer.m();
                // Provider 47 makes one g(1) call before the check. Provider 49 instead reads a
                // userIdentifier that must also match the constant below.
                if (providerCode == 47) {
                    seiBuffer.g(1);
                }
                boolean messageIsSupported =
                        countryCode == 181
                                && (providerCode == 49 || providerCode == 47)
                                && userData == 3;
                if (providerCode == 49) {
                    messageIsSupported &= userIdentifier == 1195456820;
                }
                if (messageIsSupported) {
                    parseCeaPayload(presentationTimeUs, seiBuffer, outputs);
                }
            }
            // nextPayloadPosition is passed to f on every path, however much the branch above has
            // read.
            seiBuffer.f(nextPayloadPosition);
        }
    }

    /**
     * The low five bits of the flag give a count, and each count stands for three bytes. For
     * example, flag 0x43 has 0x40 set and a count of 3, which gives 9 sample bytes.
     */
    public static void parseCeaPayload(long presentationTimeUs, x31 payload, k_2[] outputs) {
        int flag = payload.m();
        // Ignore flags that indicate no cc_data is present.
        if ((flag & 0x40) == 0) {
            return;
        }

        payload.g(1);
        int sampleBytes = 3 * (flag & 0x1F);
        int originalSampleBytes = payload.b;
        // The start position is restored through f before each output, so every output receives
        // the same bytes rather than continuing where the previous one stopped.
        for (k_2 output : outputs) {
            payload.f(originalSampleBytes);
            output.b(payload, sampleBytes);
            // At the time value -9223372036854775807, the bytes are still passed to b, but a is
            // never called for them.
            if (presentationTimeUs != -9223372036854775807L) {
                output.a(
                        presentationTimeUs,
                        1,
                        sampleBytes,
                        /* offset= */ 0,
                        /* cryptoData= */ null);
            }
        }
    }

    @Override
    public void zza_3() {
    }

    @Override
    public void d_4(Object object) {
        // Any object that is not a q_2 throws ClassCastException.
        q_2 controller = (q_2) object;
        controller.W1();
    }

    @Override
    public mf[] zza() {
        return new mf[] { new ng() };
    }

    @Override
    public Object zza_4() {
        l1_2 holder = m1_2.b;
        return ta.f.zza().a();
    }

    /**
     * Reads four bytes as a signed big-endian value and divides by 2^16. For example, 00 01 80 00
     * gives 98304 / 65536 = 1.5, and FF FF 00 00 gives -1.0. It throws BufferUnderflowException if
     * fewer than four bytes remain.
     */
    public static double readFixedPoint1616 (ByteBuffer bb) {
        byte[] buf = new byte[4];
        bb.get(buf);
        return (((buf[0] << 24) & 0xFF000000) |
                ((buf[1] << 16) & 0x00FF0000) |
                ((buf[2] <<  8) & 0x0000FF00) |
                (buf[3]         & 0x000000FF)) / 65536d;
    }

    /**
     * Every value except 1 is shifted down by two, so 5 becomes 3, and 0 becomes -2 without an
     * error.
     */
    public static int toPlatformIndex(int index) {
        if (index == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return index - 2;
        }
    }

    /**
     * The switch tests resourceProvider - 2, so provider 7 takes case 5 and checks yr.b. Each
     * group returns a zo1 only when fp1.a() is true and its own yr flag is true; every other case
     * returns an mp1. A null flag value throws when it is unboxed.
     */
    public static xo1 createOmidSession(Context context, int resourceProvider) {
        switch(resourceProvider - 2) {
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
                return fp1.a() && (Boolean)yr.c.e() ? (xo1)(new zo1(context, resourceProvider)) : (xo1)(new mp1());
            case 4:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return fp1.a() && (Boolean)yr.d.e() ? (xo1)(new zo1(context, resourceProvider)) : (xo1)(new mp1());
            case 5:
                return fp1.a() && (Boolean)yr.b.e() ? (xo1)(new zo1(context, resourceProvider)) : (xo1)(new mp1());
            case 20:
            case 21:
                return fp1.a() && (Boolean)yr.e.e() ? (xo1)(new zo1(context, resourceProvider)) : (xo1)(new mp1());
            default:
                return (xo1)(new mp1());
        }
    }

    public static void logOmidError(String message, Exception exception) {
        Log.e("OMIDLIB", message, exception);
    }

    /**
     * Same big-endian read as above but divided by 2^30, which leaves 30 fraction bits. For
     * example, 40 00 00 00 gives 1.0, and the range is from -2.0 up to just under 2.0.
     */
    public static double readFixedPoint030(ByteBuffer bb) {
        byte[] buf = new byte[4];
        bb.get(buf);
        return (((buf[0] << 24) & 0xFF000000) |
                ((buf[1] << 16) & 0x00FF0000) |
                ((buf[2] <<  8) & 0x0000FF00) |
                (buf[3]         & 0x000000FF)) / 1073741824d;
    }

    /**
     * getInt follows the buffer's byte order. A negative result is moved up by 2^32, so -1 becomes
     * 4294967295.
     */
    public static long readUnsignedInt(ByteBuffer bb) {
        long l = (bb.getInt());
        if (l < 0) {
            l += (1L << 32);
        }
        return l;
    }

    /**
     * The high word is read first and the low word second. A high word of 2^31 or more overflows
     * when shifted and makes t negative.
     */
    public static long readUnsignedLong(ByteBuffer bb) {
        long t = readUnsignedInt(bb) << 32;
        // The throw happens after the first four bytes have been consumed, so the buffer is left
        // four bytes further on.
        if (t < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        } else {
            return readUnsignedInt(bb) + t;
        }
    }

    /**
     * Values 0 to 4 map to 2 to 6. Any other value, including a negative one, maps to 0.
     */
    public static int mapVersionCode(int versionCode) {
        switch(versionCode) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * Sessions other than zo1 come back unchanged. A zo1 session gets d(), then j(versionCode),
     * then Q(settings.G) only when dp1.b accepts settings.G. settings is read only on the zo1
     * path.
     */
    public static xo1 createSessionWithSettings(Context context, int resourceProvider, int versionCode, o3_2 settings) {
        xo1 session = createOmidSession(context, resourceProvider);
        if (!(session instanceof zo1)) {
            return (xo1)session;
        } else {
            session.d();
            session.j(versionCode);
            if (dp1.b(settings.G)) {
                session.Q(settings.G);
            }

            return (xo1)session;
        }
    }
}
