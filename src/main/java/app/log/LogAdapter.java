/*
 * Android logging backend in which every call maps to a fixed android.util.Log priority (2
 * verbose, 3 debug, 4 info, 5 warn, 6 error) under the inherited tag. Plain messages go through
 * logIfLoggable, and templated ones go through logFormatted, which fills "{}" placeholders from
 * the arguments in order. Both paths end in printLog. The level check comes first, so templates
 * are formatted only when the tag's level is enabled.
 */
package app.log;

import android.util.Log;

import app.api.CommonUtils;

import app.logging.AbstractLogger;
import app.logging.LogRecord;

import java.util.HashMap;

public final class LogAdapter extends AbstractLogger {

    public LogAdapter(String str) {
        this.tag = str;
    }

    /**
     * Delegates to Log.isLoggable, so the result depends on the tag and on the level the device
     * has configured for it.
     */
    public final boolean isLoggable(int i) {
        return Log.isLoggable(this.tag, i);
    }

    /**
     * Does not check the level itself, so callers check it first. A non-null Throwable turns the
     * output into the message, a newline, then the stack trace.
     */
    public final void printLog(int i, String str, Throwable th) {
        if (th != null) {
            str = str + '\n' + Log.getStackTraceString(th);
        }
        Log.println(i, this.tag, str);
    }

    public final void logIfLoggable(int i, String str, Throwable th) {
        if (isLoggable(i)) {
            printLog(i, str, th);
        }
    }

    public final void logFormatted(int i, String str, Object... objArr) {
        Throwable th;
        if (isLoggable(i)) {
            // Only a Throwable in the last argument slot is treated as the exception; one anywhere
            // else is formatted like any other argument.
            if (objArr.length == 0 || !(objArr[objArr.length - 1] instanceof Throwable)) {
                th = null;
            } else {
                th = (Throwable) objArr[objArr.length - 1];
            }
            if (th != null) {
                // The argument list passed on comes from CommonUtils.copyWithoutLast, and the
                // Throwable travels separately into the LogRecord.
                objArr = CommonUtils.copyWithoutLast(objArr);
            }
            LogRecord logRecord;
            if (str != null) {
                // The extra 50 characters only size the builder's starting capacity for
                // substituted values.
                StringBuilder sb = new StringBuilder(str.length() + 50);
                int argIndex = 0;
                int start = 0;
                while (true) {
                    // Once the arguments run out, the rest of the template is copied verbatim: "x
                    // {} {}" with the single argument 1 gives "x 1 {}".
                    if (argIndex >= objArr.length) {
                        sb.append(str, start, str.length());
                        logRecord = new LogRecord(sb.toString(), objArr, th);
                        break;
                    }
                    int placeholder = str.indexOf("{}", start);
                    if (placeholder == -1) {
                        // A template with no placeholder at all is used unchanged. Surplus
                        // arguments after the last placeholder are dropped, so "x {}" with 1 and 2
                        // gives "x 1".
                        if (start == 0) {
                            logRecord = new LogRecord(str, objArr, th);
                            break;
                        }
                        sb.append(str, start, str.length());
                        logRecord = new LogRecord(sb.toString(), objArr, th);
                        break;
                    }
                    // A backslash directly before "{}" changes how it is handled.
                    boolean escaped = placeholder != 0 && str.charAt(placeholder - 1) == '\\';
                    if (escaped) {
                        boolean doubleEscaped = placeholder >= 2 && str.charAt(placeholder - 2) == '\\';
                        if (!doubleEscaped) {
                            // "\{}" is literal text: keep "{" and reuse the current argument
                            argIndex--;
                            sb.append(str, start, placeholder - 1);
                            sb.append('{');
                            // Advancing past only "{" leaves "}" to be copied with the next
                            // segment, so "a\{}" with argument 7 yields "a{}", and 7 stays for the
                            // next placeholder.
                            placeholder++;
                        } else {
                            // "\\{}" is an escaped backslash followed by a real placeholder
                            sb.append(str, start, placeholder - 1);
                            // Copying up to placeholder - 1 keeps the first backslash and drops
                            // the second, so "p\\{}" with 7 yields "p\7".
                            CommonUtils.appendParameter(sb, objArr[argIndex], new HashMap<>());
                            placeholder += 2;
                        }
                    } else {
                        sb.append(str, start, placeholder);
                        CommonUtils.appendParameter(sb, objArr[argIndex], new HashMap<>());
                        placeholder += 2;
                    }
                    // argIndex advances once per pass; in the escaped case the earlier decrement
                    // cancels this advance.
                    start = placeholder;
                    argIndex++;
                }
            } else {
                // A null template skips substitution and leaves a null message in the record.
                logRecord = new LogRecord(null, objArr, th);
            }
            printLog(i, logRecord.message, logRecord.throwable);
        }
    }

    @Override // app.logging.AbstractLogger
    public final void warn(String str, Object obj) {
        logFormatted(5, str, obj);
    }

    @Override // app.logging.AbstractLogger
    public final void debug(String str, Object... objArr) {
        logFormatted(3, str, objArr);
    }

    @Override // app.logging.AbstractLogger
    public final void logFactoryBinderReady() {
        logIfLoggable(4, "Succeeded in FactoryBinder.getInstance()", null);
    }

    @Override // app.logging.AbstractLogger
    public final void debug(String str, Object obj, Object obj2) {
        logFormatted(3, str, obj, obj2);
    }

    @Override // app.logging.AbstractLogger
    public final void logInvalidSystemProperty(Object obj, Object obj2) {
        logFormatted(6, "[System properties] Got Invalid value: {} by {}, ignore it.", obj, obj2);
    }

    @Override // app.logging.AbstractLogger
    public final void verbose(String str, Object obj) {
        logFormatted(2, str, obj);
    }

    @Override // app.logging.AbstractLogger
    public final void error(String str, Throwable th) {
        logIfLoggable(6, str, th);
    }

    @Override // app.logging.AbstractLogger
    public final void warn(String str) {
        logIfLoggable(5, str, null);
    }

    @Override // app.logging.AbstractLogger
    public final void verbose(String str, Object obj, Object obj2) {
        logFormatted(2, str, obj, obj2);
    }

    @Override // app.logging.AbstractLogger
    public final void verbose(String str) {
        logIfLoggable(2, str, null);
    }

    @Override // app.logging.AbstractLogger
    public final void warn(String str, Object... objArr) {
        logFormatted(5, str, objArr);
    }

    @Override // app.logging.AbstractLogger
    public final void info(String str, Object... objArr) {
        logFormatted(4, str, objArr);
    }

    @Override // app.logging.AbstractLogger
    public final void logInvalidDnsName(Object obj) {
        logFormatted(6, "DNSJavaNameService: invalid {}", obj);
    }

    @Override // app.logging.AbstractLogger
    public final void debug(String str) {
        logIfLoggable(3, str, null);
    }

    @Override // app.logging.AbstractLogger
    public final boolean isVerboseEnabled() {
        return isLoggable(2);
    }

    @Override // app.logging.AbstractLogger
    public final void logProviderInitFailure(Throwable th) {
        logIfLoggable(5, "Failed to initialize provider", th);
    }

    @Override // app.logging.AbstractLogger
    public final void logSystemProperty(Object obj, Object obj2) {
        logFormatted(4, "[System properties] Got {} by {}", obj, obj2);
    }

    @Override // app.logging.AbstractLogger
    public final void logInvalidNameserver(Object obj, Object obj2) {
        // The template has one placeholder for two arguments, so the second argument appears only
        // if it is a Throwable, as a stack trace, and is otherwise dropped.
        logFormatted(5, "Invalid nameserver address on adapter index {}", obj, obj2);
    }

    @Override // app.logging.AbstractLogger
    public final void logInvalidSsh2Packet(Throwable th) {
        logIfLoggable(2, "rawData seems not SSH2 version exchange packet.", th);
    }

    @Override // app.logging.AbstractLogger
    public final void debug(String str, Object obj) {
        logFormatted(3, str, obj);
    }
}
