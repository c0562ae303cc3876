package app.function;

import app.functional.ResultHolder;

/**
 * A function of two arguments that produces a result.
 */
public interface BinaryOperation<P1, P2, R> extends ResultHolder<R> {
    /**
     * Compute a result from the two provided parameters.
     *
     * @param p1 a parameter
     * @param p2 a parameter
     * @return the result of applying the operation
     */
    R compute(P1 p1, P2 p2);
}
