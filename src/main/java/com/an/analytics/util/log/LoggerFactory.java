/*
 * Makes a new Logger on every call, with no caching. The Class variant uses the simple name, so
 * classes with the same name in different packages get equal logger names.
 */
package com.an.analytics.util.log;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> cls) {
        return getLogger(cls.getSimpleName());
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }
}
