/*
 * Process-wide singleton holding a PoolHelper built with 5, a mutable version string, and
 * PoolHelper's class name.
 */
package app.log;

import app.helper.PoolHelper;

public final class LoggerHolder {
    public final PoolHelper helper = new PoolHelper(5);
    public static final LoggerHolder INSTANCE = new LoggerHolder();
    public static String version = "1.6.99";
    public static final String className = PoolHelper.class.getName();
}
