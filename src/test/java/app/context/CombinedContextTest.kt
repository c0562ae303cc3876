/*
 * Checks CombinedContext chains built from an older context plus one newer element: lookup by key,
 * removal by key, printing, and equality that ignores order.
 */
package app.context

import org.junit.Assert.*
import org.junit.Test

class CombinedContextTest {
    /**
     * K does not override equals, so each key instance matches only itself.
     */
    class K : CoroutineContext.Key<E>
    class E(val name: String, override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
        override fun toString() = name
    }

    private val ka = K()
    private val kb = K()
    private val kc = K()
    private val kd = K()
    private val a = E("A", ka)
    private val b = E("B", kb)
    private val c = E("C", kc)
    private val ab = CombinedContext(a, b)
    private val abc = CombinedContext(ab, c)

    @Test
    fun chainFindsNewestAndPrintsOldestFirst() {
        val a2 = E("A2", ka)
        val chain = CombinedContext(abc, a2)
        assertSame(a2, chain[ka])
        assertSame(b, chain[kb])
        assertNull(chain[kd])
        assertEquals("[A, B, C, A2]", chain.toString())
    }

    @Test
    fun minusKey() {
        assertEquals("[B, C]", abc.minusKey(ka).toString())
        assertEquals("[A, C]", abc.minusKey(kb).toString())
        // Removing the newest element hands back the older part itself, and an absent key returns
        // the same chain. A pair minus one side leaves the bare other element.
        assertSame(ab, abc.minusKey(kc))
        assertSame(abc, abc.minusKey(kd))
        assertSame(b, ab.minusKey(ka))
    }

    @Test
    fun equalsIgnoresOrder() {
        val cab = CombinedContext(CombinedContext(c, a), b)
        assertEquals(abc, cab)
        assertEquals(abc.hashCode(), cab.hashCode())
        assertNotEquals(abc, ab)
        assertNotEquals(ab, abc)
        assertNotEquals(abc, CombinedContext(ab, E("D", kd)))
        // A fresh E with the same name and key is still unequal, because E keeps identity
        // equality.
        assertNotEquals(abc, CombinedContext(ab, E("C", kc)))
        assertNotEquals(ab, a)
    }
}
