// Stand-in for the logger factory that LoggerHolder binds (slf4j StaticLoggerBinder's factory); nothing asks it for a logger.
package app.helper;

public final class PoolHelper {
    public PoolHelper(int kind) {
    }
}
