package com.brariria.msg.airpush;

import org.apache.thrift.scheme.SchemeFactory;

class AirpushInfo$AirpushInfoTupleSchemeFactory implements SchemeFactory {
    public AirpushInfo$AirpushInfoTupleScheme getScheme() {
        return new AirpushInfo$AirpushInfoTupleScheme();
    }
}
