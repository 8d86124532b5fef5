// Stand-in for the analytics library's Thrift fork (org.apache.thrift.protocol): the wire type codes.
package org.apache.thrift.protocol;

/**
 * Holds only seven of Apache Thrift's type codes, with the same values.
 */
public final class TType {
    public static final byte STOP = 0;
    public static final byte I32 = 8;
    public static final byte I64 = 10;
    public static final byte STRING = 11;
    public static final byte STRUCT = 12;
    public static final byte MAP = 13;
    public static final byte LIST = 15;

    private TType() {
    }
}
