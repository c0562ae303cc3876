/*
 * Holds shared constants, pools and static helpers. These include collection-to-array copying that
 * follows what the iterator actually yields, ASCII-only case conversion and comparison, and
 * factories that map HPKE parameter identifiers to AEAD, KDF and KEM objects. The instance itself
 * serves as a release callback that releases `Releasable` objects, as a resolver that returns one
 * default resolution, and as a holder whose defaults come from the current feature flags.
 */
package app.util

import app.core.AesGcmHpkeAead
import app.core.BufferPool
import app.core.ChaCha20Poly1305HpkeAead
import app.core.CodeCache
import app.core.HpkeAead
import app.core.HpkeKdf
import app.core.HpkeParams
import app.core.Releasable
import app.core.ReleaseCallback
import app.core.ZeroBuffer
import app.crypto.HpkeKem
import app.flags.FeatureFlags
import app.resolution.DefaultResolution
import app.resolver.Resolution
import app.resolver.Resolver
import app.settings.ResourceHolder
import app.settings.SettingsHolder
import app.settings.ThreadSafeHolder
import com.telterex.adblockvpn.R
import java.util.Arrays

class Utils : ReleaseCallback, Resolver, ThreadSafeHolder {
    companion object {
        @JvmField
        val adAttributes = intArrayOf(R.attr.adSize, R.attr.adSizes, R.attr.adUnitId)
        @JvmField
        val zeroBuffer = ZeroBuffer()
        @JvmField
        val instance = Utils()

        @JvmField
        val bufferPool = BufferPool(2)

        @JvmField
        val codeCache = CodeCache(0)
        /**
         * A shared zero-length result for empty collections, so every caller gets this same
         * instance.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

        @JvmField
        val singleton = Utils()

        /**
         * Sizes the array from `size` but trusts the iterator. Fewer elements trim the result with
         * `copyOf(i)`, and more elements grow it by about 1.5 times. For example, if `size` is 4
         * but 6 elements arrive, after 4 the new size is (4*3+1)>>>1 = 6, and the 6-slot array is
         * returned.
         */
        @JvmStatic
        fun Collection<*>.toArray(): Array<Any?> {
            val size = size
            if (size != 0) {
                val iterator = iterator()
                // A non-zero `size` with an empty iterator falls through to `EMPTY_ARRAY`.
                if (iterator.hasNext()) {
                    var i = 0
                    var result = arrayOfNulls<Any?>(size)
                    while (true) {
                        result[i++] = iterator.next()
                        if (i >= result.size) {
                            if (!iterator.hasNext()) return result
                            // If the grown size does not exceed `i`, it is capped at Int.MAX_VALUE
                            // - 2. An array that is already that large throws `OutOfMemoryError`.
                            var newSize = ((i * 3) + 1).ushr(1)
                            if (newSize <= i) {
                                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                                newSize = Int.MAX_VALUE - 2
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) return result.copyOf(i)
                    }
                }
            }
            return EMPTY_ARRAY
        }

        /**
         * Follows the `Collection.toArray(T[])` contract: `arr` is reused when it fits and gets a
         * null right after the last element. Otherwise a new array of the same component type is
         * returned. An empty collection only nulls `arr[0]`.
         */
        @JvmStatic
        fun Collection<*>.toArrayInto(arr: Array<Any?>): Array<Any?> {
            val size = size
            if (size == 0) {
                if (arr.size > 0) arr[0] = null
                return arr
            }
            val iterator = iterator()
            if (iterator.hasNext()) {
                var i = 0
                @Suppress("UNCHECKED_CAST")
                var result = if (size <= arr.size) arr else java.lang.reflect.Array.newInstance(arr.javaClass.componentType, size) as Array<Any?>
                while (true) {
                    result[i++] = iterator.next()
                    if (i >= result.size) {
                        if (!iterator.hasNext()) return result
                        var newSize = ((i * 3) + 1).ushr(1)
                        if (newSize <= i) {
                            if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                            newSize = Int.MAX_VALUE - 2
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // Reaching here means `i` is below `arr.size`, so `arr[i]` is a valid slot
                        // for the null terminator.
                        if (result === arr) {
                            arr[i] = null
                            return arr
                        } else {
                            return result.copyOf(i)
                        }
                    }
                }
            }
            if (arr.size > 0) arr[0] = null
            return arr
        }

        @JvmStatic
        fun String.toUpperAscii(): String {
            var index = 0
            val length = length
            while (true) {
                if (index >= length) return this
                val char = get(index)
                if (char >= 'a' && char <= 'z') break
                index++
            }
            val result = toCharArray()
            while (index < length) {
                val current = result[index]
                if (current >= 'a' && current <= 'z') result[index] = (current.code xor 0x20).toChar()
                index++
            }
            return String(result)
        }

        /**
         * Mirrors `toUpperAscii`, flipping only A–Z.
         */
        @JvmStatic
        fun String.toLowerAscii(): String {
            var index = 0
            val length = length
            while (true) {
                if (index >= length) return this
                val char = get(index)
                if (char >= 'A' && char <= 'Z') break
                index++
            }
            val result = toCharArray()
            while (index < length) {
                val current = result[index]
                if (current >= 'A' && current <= 'Z') result[index] = (current.code xor 0x20).toChar()
                index++
            }
            return String(result)
        }

        /**
         * Any identifier other than 3, 4 or 5 throws `IllegalArgumentException`. The two AES-GCM
         * cases differ only in the 16 or 32 passed to the constructor.
         */
        @JvmStatic
        fun HpkeParams.createAead(): HpkeAead =
            when(aeadId()) {
                3 -> AesGcmHpkeAead(16)
                4 -> AesGcmHpkeAead(32)
                5 ->  ChaCha20Poly1305HpkeAead()
                else -> throw IllegalArgumentException("Unrecognized HPKE AEAD identifier")
            }

        @JvmStatic
        fun HpkeParams.createKdf(): HpkeKdf =
            when(kdfId()) {
                // Only identifier 3 is accepted.
                3 -> HpkeKdf()
                else -> throw IllegalArgumentException("Unrecognized HPKE KDF identifier")
            }

        @JvmStatic
        fun HpkeParams.createKem(): HpkeKem =
            when(kemId()) {
                // The KEM gets its own new `HpkeKdf`.
                3 ->  HpkeKem(HpkeKdf())
                else -> throw IllegalArgumentException("Unrecognized HPKE KEM identifier")
            }

        @JvmStatic
        fun CharSequence.equalsIgnoreCase(chars: CharSequence): Boolean {
            if (this === chars) return true
            if (length != chars.length) return false
            // `(c or 0x20) - 0x61` folds case and measures the distance from 'a'. As a Char this
            // is unsigned, so a value below 'a' wraps to a large number, and only letters land
            // below 26. For example, 'Q' and 'q' both give 16 and match, while '@' gives 0xFFFF
            // and fails.
            for (i in 0 until length) {
                val char1 = get(i)
                val char2 = chars[i]
                // Differing chars only match when both are the same ASCII letter in another case
                if (char1 != char2) if (((char1.code or 0x20) - 0x61).toChar() >= 26.toChar() || ((char2.code or 0x20) - 0x61).toChar() != ((char1.code or 0x20) - 0x61).toChar()) return false
            }
            return true
        }
    }

    /**
     * Each read asks `FeatureFlags` for the current flags and returns their `check()` result
     * without caching it.
     */
    override val defaults: Any?
        get() {
            val resourceHolder: ResourceHolder = SettingsHolder.resourceHolder
            return FeatureFlags.instance.current().check()
        }

    /**
     * `location` is ignored, and the shared `DefaultResolution.instance` is always returned.
     */
    override fun resolveDefault(location: String): Resolution = DefaultResolution.instance

    /**
     * `obtained` must be a `Releasable`; any other value, including null, makes the cast throw.
     */
    override fun release(obtained: Any?) {
        (obtained as Releasable).release();
    }
}
