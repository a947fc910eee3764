package com.brariria.msg.airpush;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Compact layout without field ids: a presence bit set of the 22 fields, then the set values in id
 * order.
 */
class AirpushInfo$AirpushInfoTupleScheme extends TupleScheme<AirpushInfo> {
    @Override
    public void write(TProtocol prot, AirpushInfo struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetPushId()) {
            optionals.set(0);
        }
        if (struct.isSetPushType()) {
            optionals.set(1);
        }
        if (struct.isSetIconUrl()) {
            optionals.set(2);
        }
        if (struct.isSetTitle()) {
            optionals.set(3);
        }
        if (struct.isSetDesc()) {
            optionals.set(4);
        }
        if (struct.isSetResId()) {
            optionals.set(5);
        }
        if (struct.isSetResType()) {
            optionals.set(6);
        }
        if (struct.isSetPackageUrl()) {
            optionals.set(7);
        }
        if (struct.isSetPackageName()) {
            optionals.set(8);
        }
        if (struct.isSetVersionCode()) {
            optionals.set(9);
        }
        if (struct.isSetPushUrl()) {
            optionals.set(10);
        }
        if (struct.isSetShowType()) {
            optionals.set(11);
        }
        if (struct.isSetDownloadControl()) {
            optionals.set(12);
        }
        if (struct.isSetDownloadCount()) {
            optionals.set(13);
        }
        if (struct.isSetIsMainAd()) {
            optionals.set(14);
        }
        if (struct.isSetPushNewType()) {
            optionals.set(15);
        }
        if (struct.isSetVersionName()) {
            optionals.set(16);
        }
        if (struct.isSetResSize()) {
            optionals.set(17);
        }
        if (struct.isSetResName()) {
            optionals.set(18);
        }
        if (struct.isSetResources()) {
            optionals.set(19);
        }
        if (struct.isSetExt()) {
            optionals.set(20);
        }
        if (struct.isSetIsSilent()) {
            optionals.set(21);
        }
        oprot.writeBitSet(optionals, 22);
        if (struct.isSetPushId()) {
            oprot.writeI64(struct.pushId);
        }
        if (struct.isSetPushType()) {
            oprot.writeByte(struct.pushType);
        }
        if (struct.isSetIconUrl()) {
            oprot.writeString(struct.iconUrl);
        }
        if (struct.isSetTitle()) {
            oprot.writeString(struct.title);
        }
        if (struct.isSetDesc()) {
            oprot.writeString(struct.desc);
        }
        if (struct.isSetResId()) {
            oprot.writeI64(struct.resId);
        }
        if (struct.isSetResType()) {
            oprot.writeString(struct.resType);
        }
        if (struct.isSetPackageUrl()) {
            oprot.writeString(struct.packageUrl);
        }
        if (struct.isSetPackageName()) {
            oprot.writeString(struct.packageName);
        }
        if (struct.isSetVersionCode()) {
            oprot.writeString(struct.versionCode);
        }
        if (struct.isSetPushUrl()) {
            oprot.writeString(struct.pushUrl);
        }
        if (struct.isSetShowType()) {
            oprot.writeByte(struct.showType);
        }
        if (struct.isSetDownloadControl()) {
            oprot.writeByte(struct.downloadControl);
        }
        if (struct.isSetDownloadCount()) {
            oprot.writeI32(struct.downloadCount);
        }
        if (struct.isSetIsMainAd()) {
            oprot.writeByte(struct.isMainAd);
        }
        if (struct.isSetPushNewType()) {
            oprot.writeByte(struct.pushNewType);
        }
        if (struct.isSetVersionName()) {
            oprot.writeString(struct.versionName);
        }
        if (struct.isSetResSize()) {
            oprot.writeString(struct.resSize);
        }
        if (struct.isSetResName()) {
            oprot.writeString(struct.resName);
        }
        if (struct.isSetResources()) {
            oprot.writeI32(struct.resources.size());
            for (ResourceInfo elem : struct.resources) {
                elem.write(oprot);
            }
        }
        if (struct.isSetExt()) {
            oprot.writeI32(struct.ext.size());
            for (Map.Entry<String, String> entry : struct.ext.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }
        }
        if (struct.isSetIsSilent()) {
            oprot.writeBool(struct.isSilent);
        }
    }

    @Override
    public void read(TProtocol prot, AirpushInfo struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(22);
        if (incoming.get(0)) {
            struct.pushId = iprot.readI64();
            struct.setPushIdIsSet(true);
        }
        if (incoming.get(1)) {
            struct.pushType = iprot.readByte();
            struct.setPushTypeIsSet(true);
        }
        if (incoming.get(2)) {
            struct.iconUrl = iprot.readString();
            struct.setIconUrlIsSet(true);
        }
        if (incoming.get(3)) {
            struct.title = iprot.readString();
            struct.setTitleIsSet(true);
        }
        if (incoming.get(4)) {
            struct.desc = iprot.readString();
            struct.setDescIsSet(true);
        }
        if (incoming.get(5)) {
            struct.resId = iprot.readI64();
            struct.setResIdIsSet(true);
        }
        if (incoming.get(6)) {
            struct.resType = iprot.readString();
            struct.setResTypeIsSet(true);
        }
        if (incoming.get(7)) {
            struct.packageUrl = iprot.readString();
            struct.setPackageUrlIsSet(true);
        }
        if (incoming.get(8)) {
            struct.packageName = iprot.readString();
            struct.setPackageNameIsSet(true);
        }
        if (incoming.get(9)) {
            struct.versionCode = iprot.readString();
            struct.setVersionCodeIsSet(true);
        }
        if (incoming.get(10)) {
            struct.pushUrl = iprot.readString();
            struct.setPushUrlIsSet(true);
        }
        if (incoming.get(11)) {
            struct.showType = iprot.readByte();
            struct.setShowTypeIsSet(true);
        }
        if (incoming.get(12)) {
            struct.downloadControl = iprot.readByte();
            struct.setDownloadControlIsSet(true);
        }
        if (incoming.get(13)) {
            struct.downloadCount = iprot.readI32();
            struct.setDownloadCountIsSet(true);
        }
        if (incoming.get(14)) {
            struct.isMainAd = iprot.readByte();
            struct.setIsMainAdIsSet(true);
        }
        if (incoming.get(15)) {
            struct.pushNewType = iprot.readByte();
            struct.setPushNewTypeIsSet(true);
        }
        if (incoming.get(16)) {
            struct.versionName = iprot.readString();
            struct.setVersionNameIsSet(true);
        }
        if (incoming.get(17)) {
            struct.resSize = iprot.readString();
            struct.setResSizeIsSet(true);
        }
        if (incoming.get(18)) {
            struct.resName = iprot.readString();
            struct.setResNameIsSet(true);
        }
        if (incoming.get(19)) {
            TList list = new TList(TType.STRUCT, iprot.readI32());
            struct.resources = new ArrayList<ResourceInfo>(list.size);
            for (int i = 0; i < list.size; ++i) {
                ResourceInfo elem = new ResourceInfo();
                elem.read(iprot);
                struct.resources.add(elem);
            }
            struct.setResourcesIsSet(true);
        }
        if (incoming.get(20)) {
            TMap map = new TMap(TType.STRING, TType.STRING, iprot.readI32());
            struct.ext = new HashMap<String, String>(2 * map.size);
            for (int i = 0; i < map.size; ++i) {
                String key = iprot.readString();
                struct.ext.put(key, iprot.readString());
            }
            struct.setExtIsSet(true);
        }
        if (incoming.get(21)) {
            struct.isSilent = iprot.readBool();
            struct.setIsSilentIsSet(true);
        }
    }
}
