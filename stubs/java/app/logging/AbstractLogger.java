// Stand-in for the slf4j-style logger base (slf4j MarkerIgnoringBase) with dnsjava's and pcap4j's fixed messages.
package app.logging;

public abstract class AbstractLogger {
    protected String tag;

    public abstract void warn(String str, Object obj);

    public abstract void warn(String str);

    public abstract void warn(String str, Object... objArr);

    public abstract void debug(String str);

    public abstract void debug(String str, Object obj);

    public abstract void debug(String str, Object obj, Object obj2);

    public abstract void debug(String str, Object... objArr);

    public abstract void verbose(String str);

    public abstract void verbose(String str, Object obj);

    public abstract void verbose(String str, Object obj, Object obj2);

    public abstract void info(String str, Object... objArr);

    public abstract void error(String str, Throwable th);

    public abstract boolean isVerboseEnabled();

    public abstract void logFactoryBinderReady();

    public abstract void logInvalidSystemProperty(Object obj, Object obj2);

    public abstract void logSystemProperty(Object obj, Object obj2);

    public abstract void logInvalidDnsName(Object obj);

    public abstract void logInvalidNameserver(Object obj, Object obj2);

    public abstract void logProviderInitFailure(Throwable th);

    public abstract void logInvalidSsh2Packet(Throwable th);
}
