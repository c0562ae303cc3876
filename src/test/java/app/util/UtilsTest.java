/*
 * Checks assorted Utils helpers: ASCII-only case mapping, HPKE factories chosen by numeric ids,
 * release, a flag-backed supplier, and array copies that follow a collection's iterator rather
 * than its size().
 */
package app.util;

import static org.junit.Assert.*;

import app.core.AesGcmHpkeAead;
import app.core.ChaCha20Poly1305HpkeAead;
import app.core.HpkeParams;
import app.core.Releasable;
import app.flags.FeatureFlags;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.junit.Test;

public class UtilsTest {
    private static HpkeParams ids(int aead, int kdf, int kem) {
        return new HpkeParams() {
            public int aeadId() { return aead; }
            public int kdfId() { return kdf; }
            public int kemId() { return kem; }
        };
    }

    /** A collection whose size says one thing and whose iterator yields the given items. */
    private static Collection<Object> sized(int size, Object... items) {
        return new AbstractCollection<Object>() {
            public Iterator<Object> iterator() { return Arrays.asList(items).iterator(); }
            public int size() { return size; }
        };
    }

    @Test
    public void caseHpkeReleaseAndFlag() {
        // Only ASCII letters change case; é and É pass through unchanged.
        assertEquals("AB-1é", Utils.toUpperAscii("aB-1é"));
        assertEquals("ab-1É", Utils.toLowerAscii("aB-1É"));
        String upper = "AB-1";
        // A string that needs no change comes back as the same instance.
        assertSame(upper, Utils.toUpperAscii(upper));
        assertTrue(Utils.equalsIgnoreCase("Hello", "hELLO"));
        // @ and [ sit 32 below ` and {, as case pairs do, but they are not letters and must not
        // match.
        assertFalse(Utils.equalsIgnoreCase("@[", "`{"));
        assertFalse(Utils.equalsIgnoreCase("ab", "abc"));
        assertEquals(16, ((AesGcmHpkeAead) Utils.createAead(ids(3, 3, 3))).keyLength);
        assertEquals(32, ((AesGcmHpkeAead) Utils.createAead(ids(4, 3, 3))).keyLength);
        assertTrue(Utils.createAead(ids(5, 3, 3)) instanceof ChaCha20Poly1305HpkeAead);
        assertNotNull(Utils.createKem(ids(3, 3, 3)));
        // One params object has an unknown id for all three factories, so each factory throws its
        // own message.
        HpkeParams bad = ids(2, 9, 4);
        assertEquals("Unrecognized HPKE AEAD identifier", assertThrows(IllegalArgumentException.class, () -> Utils.createAead(bad)).getMessage());
        assertEquals("Unrecognized HPKE KDF identifier", assertThrows(IllegalArgumentException.class, () -> Utils.createKdf(bad)).getMessage());
        assertEquals("Unrecognized HPKE KEM identifier", assertThrows(IllegalArgumentException.class, () -> Utils.createKem(bad)).getMessage());
        boolean[] released = {false};
        Utils.instance.release((Releasable) () -> released[0] = true);
        assertTrue(released[0]);
        // The flag supplier hands on the flag's current value.
        assertEquals(false, Utils.instance.getDefaults());
        FeatureFlags.instance.value = true;
        try {
            assertEquals(true, Utils.instance.getDefaults());
        } finally {
            FeatureFlags.instance.value = false;
        }
    }

    @Test
    public void toArrayCopesWithWrongSize() {
        // A size() below the item count still yields all four items, and one above yields just the
        // items, unpadded.
        assertArrayEquals(new Object[] {1, 2, 3, 4}, Utils.toArray(sized(2, 1, 2, 3, 4)));
        assertArrayEquals(new Object[] {1, 2}, Utils.toArray(sized(5, 1, 2)));
        // No items gives the shared EMPTY_ARRAY, and so does a size() of 0 even with an item
        // present.
        assertSame(Utils.EMPTY_ARRAY, Utils.toArray(sized(3)));
        assertSame(Utils.EMPTY_ARRAY, Utils.toArray(sized(0, 1)));
        Object[] arr = {"x", "x", "x"};
        // An array that is large enough is filled in place and returned, with the slot after the
        // last item set to null.
        assertSame(arr, Utils.toArrayInto(sized(2, 1), arr));
        assertArrayEquals(new Object[] {1, null, "x"}, arr);
        // An array that is too small is replaced by a new one of the same component type.
        Object[] grown = Utils.toArrayInto(sized(1, "a", "b"), new String[1]);
        assertArrayEquals(new String[] {"a", "b"}, grown);
        assertEquals(String[].class, Utils.toArrayInto(sized(2, "a", "b"), new String[0]).getClass());
        Object[] empty = {"x"};
        // Even with no items, the first slot of the given array is set to null.
        Utils.toArrayInto(sized(0), empty);
        assertNull(empty[0]);
    }
}
