package app.function;

import kotlin.Function;

/**
 * A function of two arguments that produces a result.
 */
public interface BinaryOperation<P1, P2, R> extends Function<R> {
    /**
     * Compute a result from the two provided parameters.
     *
     * @param p1 a parameter
     * @param p2 a parameter
     * @return the result of applying the operation
     */
    R invoke(P1 p1, P2 p2);
}
