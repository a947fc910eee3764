package com.brariria.msg.airpush;

import org.apache.thrift.scheme.SchemeFactory;

class AirpushInfo$AirpushInfoStandardSchemeFactory implements SchemeFactory {
    public AirpushInfo$AirpushInfoStandardScheme getScheme() {
        return new AirpushInfo$AirpushInfoStandardScheme();
    }
}
