// Stand-in for slf4j's FormattingTuple: a formatted message and the throwable taken from the arguments.
package app.logging;

public final class LogRecord {
    public final String message;
    public final Throwable throwable;

    /**
     * slf4j's FormattingTuple keeps the argument array; this stub drops it.
     */
    public LogRecord(String message, Object[] args, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
    }
}
