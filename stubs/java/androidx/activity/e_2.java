// Stand-in for an R8-outlined StringBuilder helper: d(s) = new StringBuilder(s).
package androidx.activity;

public final class e_2 {
    public static StringBuilder d(String s) {
        return new StringBuilder(s);
    }
}
