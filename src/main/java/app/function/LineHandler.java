package app.function;

import kotlin.jvm.functions.Function1;

/**
 * Called with each line read; the result is ignored.
 */
public interface LineHandler extends Function1<Object, Object> {
}
