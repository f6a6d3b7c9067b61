// Stand-in for the Smaato SDK Logger (com.smaato.sdk.core.log.Logger).
package com.smaato.sdk.core.log;

public interface Logger {
    void debug(LogDomain domain, String format, Object... args);

    void error(LogDomain domain, String format, Object... args);

    void error(LogDomain domain, Throwable throwable, String format, Object... args);
}
