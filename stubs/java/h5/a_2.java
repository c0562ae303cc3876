// Stand-in for the Play review library's ReviewException.
package h5;

public final class a_2 extends Exception {
}
