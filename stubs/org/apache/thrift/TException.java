// Stand-in for the analytics library's Thrift fork (org.apache.thrift): its checked exception.
package org.apache.thrift;

public class TException extends Exception {
    public TException() {
    }

    public TException(String message) {
        super(message);
    }

    public TException(Throwable cause) {
        super(cause);
    }

    public TException(String message, Throwable cause) {
        super(message, cause);
    }
}
