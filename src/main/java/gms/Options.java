/*
 * Base has no members; it gives option classes a common supertype.
 */
package gms;

/** The option types an API takes. */
public class Options {
    public static class Base {
    }
}
