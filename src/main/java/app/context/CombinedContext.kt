/*
 * Stores a context as a chain of nodes that leans to the left. Each node holds one element plus
 * everything added before it in `left`, and the chain ends in a context that is not combined.
 * `get` walks from the newest element toward the oldest. `fold` recurses to the far left end, so
 * the operation sees elements oldest-first. `minusKey` rebuilds only the nodes above the removed
 * element. `equals` compares element counts first and then looks up each element in the other
 * context, ignoring order.
 */
package app.context

import app.function.BinaryOperation
import java.io.Serializable
import kotlin.jvm.internal.Lambda

class CombinedContext(
    val left: CoroutineContext,
    val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

    /**
     * Joins element strings with ", " and adds no separator before the first one. For example, ""
     * plus A gives "A", and "A" plus B gives "A, B".
     */
    object ElementAppender: Lambda<String>(2), BinaryOperation<String, CoroutineContext.Element, String> {
        override fun invoke(acc: String, element: CoroutineContext.Element): String =
            if (acc.isEmpty()) element.toString()
            else "$acc, $element"
    }

    /**
     * Walks the chain in a loop rather than by recursion and returns the first match starting from
     * the newest element. The final non-combined `left` handles its own lookup.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            var key1 = cur.element[key]
            if (key1 != null) return key1
            val next = cur.left
            if (next is CombinedContext) cur = next
            else return next[key]
        }
    }

    /**
     * Because `left` is folded first, a context ((A, B), C) feeds A, then B, then C to the
     * operation.
     */
    override fun <R> fold(initial: R, operation: BinaryOperation<R, CoroutineContext.Element, R>): R =
        operation(left.fold(initial, operation), element)

    /**
     * A match in this node returns `left` without searching deeper. Returning `this` when nothing
     * was removed keeps the identity, so callers can detect a no-op with `===`. A chain reduced to
     * `EmptyContext` collapses to the bare element.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val reduced = left.minusKey(key)
        return when {
            reduced === left -> this
            reduced === EmptyContext -> element
            else -> CombinedContext(reduced, element)
        }
    }

    override fun equals(other: Any?): Boolean {
        var result = true
        if (this !== other) {
            if (other is CombinedContext) {
                // Counts start at 2 because one node holds its element plus a non-combined `left`,
                // and each further nested node adds 1. For example,
                // CombinedContext(CombinedContext(A, B), C) counts 3.
                var thisSize = 2
                var otherCursor: CombinedContext = other
                var otherSize = 2
                while (true) {
                    val left = otherCursor.left
                    if (left is CombinedContext) otherCursor = left
                    else break
                    otherSize++
                }
                var thisCursor: CombinedContext = this
                while (true) {
                    val left2 = thisCursor.left
                    if (left2 is CombinedContext) {
                        thisCursor = left2
                        thisSize++
                    } else {
                        // With equal counts, finding each of this context's elements equal under
                        // its key in `other` means both hold the same elements in any order.
                        if (otherSize == thisSize) {
                            var cursor: CombinedContext = this
                            while (true) {
                                if (other[cursor.element.key] != cursor.element) {
                                    result = false
                                    break
                                } else {
                                    val left3 = cursor.left
                                    if (left3 is CombinedContext) cursor = left3
                                    else {
                                        // The innermost `left` is treated as an element and
                                        // checked against `other` the same way.
                                        val last = left3 as CoroutineContext.Element
                                        result = other[last.key] == last
                                        break
                                    }
                                }
                            }
                        }
                        else result = false
                        break
                    }
                }
            }
            else result = false
        }
        return result
    }

    /**
     * The hash is the sum of all element hashes through the recursive `left.hashCode()`. A sum
     * does not depend on order, which fits the order-free `equals`.
     */
    final override fun hashCode(): Int {
        val left = left.hashCode()
        return element.hashCode() + left
    }

    /**
     * For example, a context holding A then B prints as "[A, B]".
     */
    override fun toString(): String {
        return "[" + fold("", ElementAppender) + "]"
    }
}
