// Stand-in for the analytics library's Thrift fork (org.apache.thrift.protocol): a field
// descriptor. name() is the field name as written (also the JSON key); the crypter is not used.
package org.apache.thrift.protocol;

public class TField {
    private final String name;
    public final byte type;
    public final short id;

    public TField(String name, byte type, short id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }

    public TField(String name, byte type, short id, AesCbcPkcs5PaddingCrypter crypter) {
        this(name, type, id);
    }

    public String name() {
        return name;
    }
}
