/*
 * Holds only the name it was given. The constructor is package-private, so instances are made
 * inside this package, as LoggerFactory does.
 */
package com.an.analytics.util.log;

/**
 * A named logger of the analytics library.
 */
public class Logger {
    final String name;

    Logger(String name) {
        this.name = name;
    }
}
