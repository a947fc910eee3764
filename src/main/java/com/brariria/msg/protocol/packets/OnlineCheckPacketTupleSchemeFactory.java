package com.brariria.msg.protocol.packets;

import org.apache.thrift.scheme.SchemeFactory;

class OnlineCheckPacketTupleSchemeFactory implements SchemeFactory {
    public OnlineCheckPacketTupleScheme getScheme() {
        return new OnlineCheckPacketTupleScheme();
    }
}
