package com.brariria.msg.airpush;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

/**
 * Tagged layout: each set field with its id and type, ending with a STOP marker.
 */
class AirpushInfo$AirpushInfoStandardScheme extends StandardScheme<AirpushInfo> {
    @Override
    public void read(TProtocol iprot, AirpushInfo struct) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.I64) {
                        struct.pushId = iprot.readI64();
                        struct.setPushIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.BYTE) {
                        struct.pushType = iprot.readByte();
                        struct.setPushTypeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRING) {
                        struct.iconUrl = iprot.readString();
                        struct.setIconUrlIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        struct.title = iprot.readString();
                        struct.setTitleIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRING) {
                        struct.desc = iprot.readString();
                        struct.setDescIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == TType.I64) {
                        struct.resId = iprot.readI64();
                        struct.setResIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    if (field.type == TType.STRING) {
                        struct.resType = iprot.readString();
                        struct.setResTypeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 9:
                    if (field.type == TType.STRING) {
                        struct.packageUrl = iprot.readString();
                        struct.setPackageUrlIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == TType.STRING) {
                        struct.packageName = iprot.readString();
                        struct.setPackageNameIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 11:
                    if (field.type == TType.STRING) {
                        struct.versionCode = iprot.readString();
                        struct.setVersionCodeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 12:
                    if (field.type == TType.STRING) {
                        struct.pushUrl = iprot.readString();
                        struct.setPushUrlIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 13:
                    if (field.type == TType.BYTE) {
                        struct.showType = iprot.readByte();
                        struct.setShowTypeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 14:
                    if (field.type == TType.BYTE) {
                        struct.downloadControl = iprot.readByte();
                        struct.setDownloadControlIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 15:
                    if (field.type == TType.I32) {
                        struct.downloadCount = iprot.readI32();
                        struct.setDownloadCountIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 16:
                    if (field.type == TType.BYTE) {
                        struct.isMainAd = iprot.readByte();
                        struct.setIsMainAdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 17:
                    if (field.type == TType.BYTE) {
                        struct.pushNewType = iprot.readByte();
                        struct.setPushNewTypeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 18:
                    if (field.type == TType.STRING) {
                        struct.versionName = iprot.readString();
                        struct.setVersionNameIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 19:
                    if (field.type == TType.STRING) {
                        struct.resSize = iprot.readString();
                        struct.setResSizeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 20:
                    if (field.type == TType.STRING) {
                        struct.resName = iprot.readString();
                        struct.setResNameIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 21:
                    if (field.type == TType.LIST) {
                        TList list = iprot.readListBegin();
                        struct.resources = new ArrayList<ResourceInfo>(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            ResourceInfo elem = new ResourceInfo();
                            elem.read(iprot);
                            struct.resources.add(elem);
                        }
                        iprot.readListEnd();
                        struct.setResourcesIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 22:
                    if (field.type == TType.MAP) {
                        TMap map = iprot.readMapBegin();
                        struct.ext = new HashMap<String, String>(2 * map.size);
                        for (int i = 0; i < map.size; ++i) {
                            String key = iprot.readString();
                            struct.ext.put(key, iprot.readString());
                        }
                        iprot.readMapEnd();
                        struct.setExtIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 23:
                    if (field.type == TType.BOOL) {
                        struct.isSilent = iprot.readBool();
                        struct.setIsSilentIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, AirpushInfo struct) throws TException {
        oprot.writeStructBegin(AirpushInfo.STRUCT_DESC);
        if (struct.isSetPushId()) {
            oprot.writeFieldBegin(AirpushInfo.PUSH_ID_FIELD_DESC);
            oprot.writeI64(struct.pushId);
            oprot.writeFieldEnd();
        }
        if (struct.isSetPushType()) {
            oprot.writeFieldBegin(AirpushInfo.PUSH_TYPE_FIELD_DESC);
            oprot.writeByte(struct.pushType);
            oprot.writeFieldEnd();
        }
        if (struct.isSetIconUrl()) {
            oprot.writeFieldBegin(AirpushInfo.ICON_URL_FIELD_DESC);
            oprot.writeString(struct.iconUrl);
            oprot.writeFieldEnd();
        }
        if (struct.isSetTitle()) {
            oprot.writeFieldBegin(AirpushInfo.TITLE_FIELD_DESC);
            oprot.writeString(struct.title);
            oprot.writeFieldEnd();
        }
        if (struct.isSetDesc()) {
            oprot.writeFieldBegin(AirpushInfo.DESC_FIELD_DESC);
            oprot.writeString(struct.desc);
            oprot.writeFieldEnd();
        }
        if (struct.isSetResId()) {
            oprot.writeFieldBegin(AirpushInfo.RES_ID_FIELD_DESC);
            oprot.writeI64(struct.resId);
            oprot.writeFieldEnd();
        }
        if (struct.isSetResType()) {
            oprot.writeFieldBegin(AirpushInfo.RES_TYPE_FIELD_DESC);
            oprot.writeString(struct.resType);
            oprot.writeFieldEnd();
        }
        if (struct.isSetPackageUrl()) {
            oprot.writeFieldBegin(AirpushInfo.PACKAGE_URL_FIELD_DESC);
            oprot.writeString(struct.packageUrl);
            oprot.writeFieldEnd();
        }
        if (struct.isSetPackageName()) {
            oprot.writeFieldBegin(AirpushInfo.PACKAGE_NAME_FIELD_DESC);
            oprot.writeString(struct.packageName);
            oprot.writeFieldEnd();
        }
        if (struct.isSetVersionCode()) {
            oprot.writeFieldBegin(AirpushInfo.VERSION_CODE_FIELD_DESC);
            oprot.writeString(struct.versionCode);
            oprot.writeFieldEnd();
        }
        if (struct.isSetPushUrl()) {
            oprot.writeFieldBegin(AirpushInfo.PUSH_URL_FIELD_DESC);
            oprot.writeString(struct.pushUrl);
            oprot.writeFieldEnd();
        }
        if (struct.isSetShowType()) {
            oprot.writeFieldBegin(AirpushInfo.SHOW_TYPE_FIELD_DESC);
            oprot.writeByte(struct.showType);
            oprot.writeFieldEnd();
        }
        if (struct.isSetDownloadControl()) {
            oprot.writeFieldBegin(AirpushInfo.DOWNLOAD_CONTROL_FIELD_DESC);
            oprot.writeByte(struct.downloadControl);
            oprot.writeFieldEnd();
        }
        if (struct.isSetDownloadCount()) {
            oprot.writeFieldBegin(AirpushInfo.DOWNLOAD_COUNT_FIELD_DESC);
            oprot.writeI32(struct.downloadCount);
            oprot.writeFieldEnd();
        }
        if (struct.isSetIsMainAd()) {
            oprot.writeFieldBegin(AirpushInfo.IS_MAIN_AD_FIELD_DESC);
            oprot.writeByte(struct.isMainAd);
            oprot.writeFieldEnd();
        }
        if (struct.isSetPushNewType()) {
            oprot.writeFieldBegin(AirpushInfo.PUSH_NEW_TYPE_FIELD_DESC);
            oprot.writeByte(struct.pushNewType);
            oprot.writeFieldEnd();
        }
        if (struct.isSetVersionName()) {
            oprot.writeFieldBegin(AirpushInfo.VERSION_NAME_FIELD_DESC);
            oprot.writeString(struct.versionName);
            oprot.writeFieldEnd();
        }
        if (struct.isSetResSize()) {
            oprot.writeFieldBegin(AirpushInfo.RES_SIZE_FIELD_DESC);
            oprot.writeString(struct.resSize);
            oprot.writeFieldEnd();
        }
        if (struct.isSetResName()) {
            oprot.writeFieldBegin(AirpushInfo.RES_NAME_FIELD_DESC);
            oprot.writeString(struct.resName);
            oprot.writeFieldEnd();
        }
        if (struct.isSetResources()) {
            oprot.writeFieldBegin(AirpushInfo.RESOURCES_FIELD_DESC);
            oprot.writeListBegin(new TList(TType.STRUCT, struct.resources.size()));
            for (ResourceInfo elem : struct.resources) {
                elem.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (struct.isSetExt()) {
            oprot.writeFieldBegin(AirpushInfo.EXT_FIELD_DESC);
            oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, struct.ext.size()));
            for (Map.Entry<String, String> entry : struct.ext.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        if (struct.isSetIsSilent()) {
            oprot.writeFieldBegin(AirpushInfo.IS_SILENT_FIELD_DESC);
            oprot.writeBool(struct.isSilent);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
