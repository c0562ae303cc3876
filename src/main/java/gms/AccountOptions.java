/*
 * Holds one constant, DEFAULT, fixed at zero in a static initializer.
 */
package gms;

public final class AccountOptions extends Options.Base {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
