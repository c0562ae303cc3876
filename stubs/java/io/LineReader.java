// Stand-in for Kotlin's kotlin.io.TextStreamsKt.forEachLine(Reader, (String) -> Unit).
package io;

import app.function.LineHandler;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

import java.io.Reader;

public final class LineReader {
    @SuppressWarnings("unchecked")
    public static void forEachLine(Reader reader, LineHandler action) {
        TextStreamsKt.forEachLine(reader, (Function1) action);
    }
}
