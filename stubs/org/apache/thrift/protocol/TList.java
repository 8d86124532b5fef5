// Stand-in for the analytics library's Thrift fork (org.apache.thrift.protocol): a list header.
package org.apache.thrift.protocol;

public class TList {
    public final byte elemType;
    public final int size;

    public TList(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
