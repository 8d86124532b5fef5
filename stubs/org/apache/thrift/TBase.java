// Stand-in for the analytics library's Thrift fork (org.apache.thrift): the struct interface its
// records implement, with the JSON read/write the fork adds. Called members only.
package org.apache.thrift;

import org.apache.thrift.protocol.TProtocol;
import org.json.JSONObject;

public interface TBase extends Comparable {
    void read(TProtocol iprot) throws TException;

    void write(TProtocol oprot) throws TException;

    void read(JSONObject iprot) throws TException;

    void write(JSONObject oprot) throws TException;
}
