// Stand-in for the analytics library's Thrift fork (org.apache.thrift.protocol): a struct descriptor.
package org.apache.thrift.protocol;

public class TStruct {
    public final String name;

    public TStruct(String name) {
        this.name = name;
    }
}
