// Stand-in for the analytics library's Thrift fork (org.apache.thrift.protocol): the base type of
// the field-name crypters. It holds no key and decodes nothing; field names stay as written.
package org.apache.thrift.protocol;

public class AesCbcPkcs5PaddingCrypter {
    public AesCbcPkcs5PaddingCrypter(String key, String iv) {
    }
}
