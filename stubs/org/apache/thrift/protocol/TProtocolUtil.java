// Stand-in for the analytics library's Thrift fork (org.apache.thrift.protocol): skips a value of
// a type the protocol can read.
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

/**
 * Skips only i32, i64, string, struct, map and list values and throws on any other type code,
 * while Apache Thrift's TProtocolUtil.skip also skips bool, byte, i16, double and set values.
 */
public final class TProtocolUtil {
    private TProtocolUtil() {
    }

    public static void skip(TProtocol prot, byte type) throws TException {
        switch (type) {
            case TType.I32:
                prot.readI32();
                break;
            case TType.I64:
                prot.readI64();
                break;
            case TType.STRING:
                prot.readString();
                break;
            case TType.STRUCT:
                prot.readStructBegin();
                while (true) {
                    TField field = prot.readFieldBegin();
                    if (field.type == TType.STOP) {
                        break;
                    }
                    skip(prot, field.type);
                    prot.readFieldEnd();
                }
                prot.readStructEnd();
                break;
            case TType.MAP:
                TMap map = prot.readMapBegin();
                for (int i = 0; i < map.size; i++) {
                    skip(prot, map.keyType);
                    skip(prot, map.valueType);
                }
                prot.readMapEnd();
                break;
            case TType.LIST:
                TList list = prot.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(prot, list.elemType);
                }
                prot.readListEnd();
                break;
            default:
                throw new TException("cannot skip type " + type);
        }
    }
}
