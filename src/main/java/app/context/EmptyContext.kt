/*
 * Lookup finds nothing, folding returns the initial value without calling the operation, and
 * removing any key returns this same object.
 */
package app.context

import app.function.BinaryOperation

/**
 * The context with no elements.
 */
object EmptyContext : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: BinaryOperation<R, CoroutineContext.Element, R>): R = initial

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
}
