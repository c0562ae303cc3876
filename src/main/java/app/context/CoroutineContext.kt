/*
 * Models a set of elements addressed by key, with lookup, folding and removal by key; a single
 * Element answers all three by comparing the requested key with its own.
 */
package app.context

import app.function.BinaryOperation

/**
 * A set of elements, each under its own key.
 */
interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: BinaryOperation<R, Element, R>): R

    fun minusKey(key: Key<*>): CoroutineContext

    interface Key<E : Element>

    /**
     * An element is a context holding only itself.
     */
    interface Element : CoroutineContext {
        val key: Key<*>

        @Suppress("UNCHECKED_CAST")
        override fun <E : Element> get(key: Key<E>): E? =
            if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: BinaryOperation<R, Element, R>): R =
            operation(initial, this)

        /**
         * Removing its own key gives EmptyContext rather than null, so the result is always a
         * context.
         */
        override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyContext else this
    }
}
