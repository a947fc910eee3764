package com.brariria.msg.protocol.packets;

import org.apache.thrift.scheme.SchemeFactory;

class OnlineCheckPacketStandardSchemeFactory implements SchemeFactory {
    public OnlineCheckPacketStandardScheme getScheme() {
        return new OnlineCheckPacketStandardScheme();
    }
}
