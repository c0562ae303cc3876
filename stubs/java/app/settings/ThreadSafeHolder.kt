// Stand-in for a library supplier of default values (a Kotlin interface, as Utils overrides it with a val).
package app.settings

interface ThreadSafeHolder {
    val defaults: Any?
}
