package com.brariria.msg.protocol.packets;

import java.nio.ByteBuffer;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Order 6: the client's answer to OnlineCheck, with its network and cell data; the device
 * fields are sent with the first answer only. Field ids follow the order in which the
 * client code fills the fields; the schema itself is not in the checkout.
 */
public class OnlineCheckReplyPacket implements java.io.Serializable, Cloneable, TBase<OnlineCheckReplyPacket, OnlineCheckReplyPacket._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("OnlineCheckReplyPacket");
    private static final TField NETWORK_TYPE_FIELD_DESC = new TField("networkType", TType.BYTE, (short) 1);
    private static final TField LANGUAGE_FIELD_DESC = new TField("language", TType.STRING, (short) 2);
    private static final TField CELLMMC_FIELD_DESC = new TField("cellmmc", TType.I16, (short) 3);
    private static final TField CELLMNC_FIELD_DESC = new TField("cellmnc", TType.I16, (short) 4);
    private static final TField CELLCID_FIELD_DESC = new TField("cellcid", TType.I32, (short) 5);
    private static final TField CELLLAC_FIELD_DESC = new TField("celllac", TType.I32, (short) 6);
    private static final TField DATA_FIELD_DESC = new TField("data", TType.STRING, (short) 7);
    private static final TField IMEI_FIELD_DESC = new TField("imei", TType.STRING, (short) 8);
    private static final TField MAC_FIELD_DESC = new TField("mac", TType.STRING, (short) 9);
    private static final TField PLATFORM_FIELD_DESC = new TField("platform", TType.STRING, (short) 10);
    private static final TField SCREEN_FIELD_DESC = new TField("screen", TType.STRING, (short) 11);
    private static final TField SIMCARD_TYPE_FIELD_DESC = new TField("simcardType", TType.STRING, (short) 12);
    private static final TField SIM_FIELD_DESC = new TField("sim", TType.STRING, (short) 13);
    private static final TField MODEL_FIELD_DESC = new TField("model", TType.STRING, (short) 14);
    private static final TField VERSION_CODE_FIELD_DESC = new TField("versionCode", TType.I32, (short) 15);

    public byte networkType;
    public String language;
    public short cellmmc;
    public short cellmnc;
    public int cellcid;
    public int celllac;
    public byte[] data;
    public String imei;
    public String mac;
    public String platform;
    public String screen;
    public String simcardType;
    public String sim;
    public String model;
    public int versionCode;
    private static final int __NETWORK_TYPE_ISSET_ID = 0;
    private static final int __CELLMMC_ISSET_ID = 1;
    private static final int __CELLMNC_ISSET_ID = 2;
    private static final int __CELLCID_ISSET_ID = 3;
    private static final int __CELLLAC_ISSET_ID = 4;
    private static final int __VERSION_CODE_ISSET_ID = 5;
    private byte __isset_bitfield = 0;

    /** Field ids of this struct, for the generic TBase calls. */
    public enum _Fields implements TFieldIdEnum {
        NETWORK_TYPE((short) 1, "networkType"),
        LANGUAGE((short) 2, "language"),
        CELLMMC((short) 3, "cellmmc"),
        CELLMNC((short) 4, "cellmnc"),
        CELLCID((short) 5, "cellcid"),
        CELLLAC((short) 6, "celllac"),
        DATA((short) 7, "data"),
        IMEI((short) 8, "imei"),
        MAC((short) 9, "mac"),
        PLATFORM((short) 10, "platform"),
        SCREEN((short) 11, "screen"),
        SIMCARD_TYPE((short) 12, "simcardType"),
        SIM((short) 13, "sim"),
        MODEL((short) 14, "model"),
        VERSION_CODE((short) 15, "versionCode");

        private final short thriftId;
        private final String fieldName;

        _Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            for (_Fields field : values()) {
                if (field.thriftId == fieldId) {
                    return field;
                }
            }
            return null;
        }

        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    public OnlineCheckReplyPacket() {
    }

    public OnlineCheckReplyPacket(OnlineCheckReplyPacket other) {
        __isset_bitfield = other.__isset_bitfield;
        this.networkType = other.networkType;
        this.language = other.language;
        this.cellmmc = other.cellmmc;
        this.cellmnc = other.cellmnc;
        this.cellcid = other.cellcid;
        this.celllac = other.celllac;
        if (other.data != null) {
            this.data = other.data.clone();
        }
        this.imei = other.imei;
        this.mac = other.mac;
        this.platform = other.platform;
        this.screen = other.screen;
        this.simcardType = other.simcardType;
        this.sim = other.sim;
        this.model = other.model;
        this.versionCode = other.versionCode;
    }

    public OnlineCheckReplyPacket deepCopy() {
        return new OnlineCheckReplyPacket(this);
    }

    public void clear() {
        setNetworkTypeIsSet(false);
        this.networkType = 0;
        this.language = null;
        setCellmmcIsSet(false);
        this.cellmmc = 0;
        setCellmncIsSet(false);
        this.cellmnc = 0;
        setCellcidIsSet(false);
        this.cellcid = 0;
        setCelllacIsSet(false);
        this.celllac = 0;
        this.data = null;
        this.imei = null;
        this.mac = null;
        this.platform = null;
        this.screen = null;
        this.simcardType = null;
        this.sim = null;
        this.model = null;
        setVersionCodeIsSet(false);
        this.versionCode = 0;
    }

    public byte getNetworkType() {
        return this.networkType;
    }

    public OnlineCheckReplyPacket setNetworkType(byte networkType) {
        this.networkType = networkType;
        setNetworkTypeIsSet(true);
        return this;
    }

    public void unsetNetworkType() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NETWORK_TYPE_ISSET_ID);
    }

    public boolean isSetNetworkType() {
        return EncodingUtils.testBit(__isset_bitfield, __NETWORK_TYPE_ISSET_ID);
    }

    public void setNetworkTypeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NETWORK_TYPE_ISSET_ID, value);
    }

    public String getLanguage() {
        return this.language;
    }

    public OnlineCheckReplyPacket setLanguage(String language) {
        this.language = language;
        return this;
    }

    public void unsetLanguage() {
        this.language = null;
    }

    public boolean isSetLanguage() {
        return this.language != null;
    }

    public void setLanguageIsSet(boolean value) {
        if (!value) {
            this.language = null;
        }
    }

    public short getCellmmc() {
        return this.cellmmc;
    }

    public OnlineCheckReplyPacket setCellmmc(short cellmmc) {
        this.cellmmc = cellmmc;
        setCellmmcIsSet(true);
        return this;
    }

    public void unsetCellmmc() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CELLMMC_ISSET_ID);
    }

    public boolean isSetCellmmc() {
        return EncodingUtils.testBit(__isset_bitfield, __CELLMMC_ISSET_ID);
    }

    public void setCellmmcIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CELLMMC_ISSET_ID, value);
    }

    public short getCellmnc() {
        return this.cellmnc;
    }

    public OnlineCheckReplyPacket setCellmnc(short cellmnc) {
        this.cellmnc = cellmnc;
        setCellmncIsSet(true);
        return this;
    }

    public void unsetCellmnc() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CELLMNC_ISSET_ID);
    }

    public boolean isSetCellmnc() {
        return EncodingUtils.testBit(__isset_bitfield, __CELLMNC_ISSET_ID);
    }

    public void setCellmncIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CELLMNC_ISSET_ID, value);
    }

    public int getCellcid() {
        return this.cellcid;
    }

    public OnlineCheckReplyPacket setCellcid(int cellcid) {
        this.cellcid = cellcid;
        setCellcidIsSet(true);
        return this;
    }

    public void unsetCellcid() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CELLCID_ISSET_ID);
    }

    public boolean isSetCellcid() {
        return EncodingUtils.testBit(__isset_bitfield, __CELLCID_ISSET_ID);
    }

    public void setCellcidIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CELLCID_ISSET_ID, value);
    }

    public int getCelllac() {
        return this.celllac;
    }

    public OnlineCheckReplyPacket setCelllac(int celllac) {
        this.celllac = celllac;
        setCelllacIsSet(true);
        return this;
    }

    public void unsetCelllac() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CELLLAC_ISSET_ID);
    }

    public boolean isSetCelllac() {
        return EncodingUtils.testBit(__isset_bitfield, __CELLLAC_ISSET_ID);
    }

    public void setCelllacIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CELLLAC_ISSET_ID, value);
    }

    public byte[] getData() {
        return this.data;
    }

    public OnlineCheckReplyPacket setData(byte[] data) {
        this.data = data;
        return this;
    }

    public void unsetData() {
        this.data = null;
    }

    public boolean isSetData() {
        return this.data != null;
    }

    public void setDataIsSet(boolean value) {
        if (!value) {
            this.data = null;
        }
    }

    public String getImei() {
        return this.imei;
    }

    public OnlineCheckReplyPacket setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public void unsetImei() {
        this.imei = null;
    }

    public boolean isSetImei() {
        return this.imei != null;
    }

    public void setImeiIsSet(boolean value) {
        if (!value) {
            this.imei = null;
        }
    }

    public String getMac() {
        return this.mac;
    }

    public OnlineCheckReplyPacket setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public void unsetMac() {
        this.mac = null;
    }

    public boolean isSetMac() {
        return this.mac != null;
    }

    public void setMacIsSet(boolean value) {
        if (!value) {
            this.mac = null;
        }
    }

    public String getPlatform() {
        return this.platform;
    }

    public OnlineCheckReplyPacket setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public void unsetPlatform() {
        this.platform = null;
    }

    public boolean isSetPlatform() {
        return this.platform != null;
    }

    public void setPlatformIsSet(boolean value) {
        if (!value) {
            this.platform = null;
        }
    }

    public String getScreen() {
        return this.screen;
    }

    public OnlineCheckReplyPacket setScreen(String screen) {
        this.screen = screen;
        return this;
    }

    public void unsetScreen() {
        this.screen = null;
    }

    public boolean isSetScreen() {
        return this.screen != null;
    }

    public void setScreenIsSet(boolean value) {
        if (!value) {
            this.screen = null;
        }
    }

    public String getSimcardType() {
        return this.simcardType;
    }

    public OnlineCheckReplyPacket setSimcardType(String simcardType) {
        this.simcardType = simcardType;
        return this;
    }

    public void unsetSimcardType() {
        this.simcardType = null;
    }

    public boolean isSetSimcardType() {
        return this.simcardType != null;
    }

    public void setSimcardTypeIsSet(boolean value) {
        if (!value) {
            this.simcardType = null;
        }
    }

    public String getSim() {
        return this.sim;
    }

    public OnlineCheckReplyPacket setSim(String sim) {
        this.sim = sim;
        return this;
    }

    public void unsetSim() {
        this.sim = null;
    }

    public boolean isSetSim() {
        return this.sim != null;
    }

    public void setSimIsSet(boolean value) {
        if (!value) {
            this.sim = null;
        }
    }

    public String getModel() {
        return this.model;
    }

    public OnlineCheckReplyPacket setModel(String model) {
        this.model = model;
        return this;
    }

    public void unsetModel() {
        this.model = null;
    }

    public boolean isSetModel() {
        return this.model != null;
    }

    public void setModelIsSet(boolean value) {
        if (!value) {
            this.model = null;
        }
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public OnlineCheckReplyPacket setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        setVersionCodeIsSet(true);
        return this;
    }

    public void unsetVersionCode() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __VERSION_CODE_ISSET_ID);
    }

    public boolean isSetVersionCode() {
        return EncodingUtils.testBit(__isset_bitfield, __VERSION_CODE_ISSET_ID);
    }

    public void setVersionCodeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __VERSION_CODE_ISSET_ID, value);
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case NETWORK_TYPE:
                if (value == null) {
                    unsetNetworkType();
                } else {
                    setNetworkType((Byte) value);
                }
                break;
            case LANGUAGE:
                if (value == null) {
                    unsetLanguage();
                } else {
                    setLanguage((String) value);
                }
                break;
            case CELLMMC:
                if (value == null) {
                    unsetCellmmc();
                } else {
                    setCellmmc((Short) value);
                }
                break;
            case CELLMNC:
                if (value == null) {
                    unsetCellmnc();
                } else {
                    setCellmnc((Short) value);
                }
                break;
            case CELLCID:
                if (value == null) {
                    unsetCellcid();
                } else {
                    setCellcid((Integer) value);
                }
                break;
            case CELLLAC:
                if (value == null) {
                    unsetCelllac();
                } else {
                    setCelllac((Integer) value);
                }
                break;
            case DATA:
                if (value == null) {
                    unsetData();
                } else {
                    setData((byte[]) value);
                }
                break;
            case IMEI:
                if (value == null) {
                    unsetImei();
                } else {
                    setImei((String) value);
                }
                break;
            case MAC:
                if (value == null) {
                    unsetMac();
                } else {
                    setMac((String) value);
                }
                break;
            case PLATFORM:
                if (value == null) {
                    unsetPlatform();
                } else {
                    setPlatform((String) value);
                }
                break;
            case SCREEN:
                if (value == null) {
                    unsetScreen();
                } else {
                    setScreen((String) value);
                }
                break;
            case SIMCARD_TYPE:
                if (value == null) {
                    unsetSimcardType();
                } else {
                    setSimcardType((String) value);
                }
                break;
            case SIM:
                if (value == null) {
                    unsetSim();
                } else {
                    setSim((String) value);
                }
                break;
            case MODEL:
                if (value == null) {
                    unsetModel();
                } else {
                    setModel((String) value);
                }
                break;
            case VERSION_CODE:
                if (value == null) {
                    unsetVersionCode();
                } else {
                    setVersionCode((Integer) value);
                }
                break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
            case NETWORK_TYPE:
                return getNetworkType();
            case LANGUAGE:
                return getLanguage();
            case CELLMMC:
                return getCellmmc();
            case CELLMNC:
                return getCellmnc();
            case CELLCID:
                return getCellcid();
            case CELLLAC:
                return getCelllac();
            case DATA:
                return getData();
            case IMEI:
                return getImei();
            case MAC:
                return getMac();
            case PLATFORM:
                return getPlatform();
            case SCREEN:
                return getScreen();
            case SIMCARD_TYPE:
                return getSimcardType();
            case SIM:
                return getSim();
            case MODEL:
                return getModel();
            case VERSION_CODE:
                return getVersionCode();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case NETWORK_TYPE:
                return isSetNetworkType();
            case LANGUAGE:
                return isSetLanguage();
            case CELLMMC:
                return isSetCellmmc();
            case CELLMNC:
                return isSetCellmnc();
            case CELLCID:
                return isSetCellcid();
            case CELLLAC:
                return isSetCelllac();
            case DATA:
                return isSetData();
            case IMEI:
                return isSetImei();
            case MAC:
                return isSetMac();
            case PLATFORM:
                return isSetPlatform();
            case SCREEN:
                return isSetScreen();
            case SIMCARD_TYPE:
                return isSetSimcardType();
            case SIM:
                return isSetSim();
            case MODEL:
                return isSetModel();
            case VERSION_CODE:
                return isSetVersionCode();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof OnlineCheckReplyPacket && compareTo((OnlineCheckReplyPacket) that) == 0;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(OnlineCheckReplyPacket other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int cmp;
        cmp = Boolean.valueOf(isSetNetworkType()).compareTo(other.isSetNetworkType());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetNetworkType() && (cmp = TBaseHelper.compareTo(this.networkType, other.networkType)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetLanguage()).compareTo(other.isSetLanguage());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetLanguage() && (cmp = TBaseHelper.compareTo(this.language, other.language)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetCellmmc()).compareTo(other.isSetCellmmc());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetCellmmc() && (cmp = TBaseHelper.compareTo(this.cellmmc, other.cellmmc)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetCellmnc()).compareTo(other.isSetCellmnc());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetCellmnc() && (cmp = TBaseHelper.compareTo(this.cellmnc, other.cellmnc)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetCellcid()).compareTo(other.isSetCellcid());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetCellcid() && (cmp = TBaseHelper.compareTo(this.cellcid, other.cellcid)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetCelllac()).compareTo(other.isSetCelllac());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetCelllac() && (cmp = TBaseHelper.compareTo(this.celllac, other.celllac)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetData()).compareTo(other.isSetData());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetData() && (cmp = TBaseHelper.compareTo(this.data, other.data)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetImei()).compareTo(other.isSetImei());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetImei() && (cmp = TBaseHelper.compareTo(this.imei, other.imei)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetMac()).compareTo(other.isSetMac());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetMac() && (cmp = TBaseHelper.compareTo(this.mac, other.mac)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetPlatform()).compareTo(other.isSetPlatform());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetPlatform() && (cmp = TBaseHelper.compareTo(this.platform, other.platform)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetScreen()).compareTo(other.isSetScreen());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetScreen() && (cmp = TBaseHelper.compareTo(this.screen, other.screen)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetSimcardType()).compareTo(other.isSetSimcardType());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetSimcardType() && (cmp = TBaseHelper.compareTo(this.simcardType, other.simcardType)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetSim()).compareTo(other.isSetSim());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetSim() && (cmp = TBaseHelper.compareTo(this.sim, other.sim)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetModel()).compareTo(other.isSetModel());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetModel() && (cmp = TBaseHelper.compareTo(this.model, other.model)) != 0) {
            return cmp;
        }
        cmp = Boolean.valueOf(isSetVersionCode()).compareTo(other.isSetVersionCode());
        if (cmp != 0) {
            return cmp;
        }
        if (isSetVersionCode() && (cmp = TBaseHelper.compareTo(this.versionCode, other.versionCode)) != 0) {
            return cmp;
        }
        return 0;
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.BYTE) {
                        this.networkType = iprot.readByte();
                        setNetworkTypeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.language = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.I16) {
                        this.cellmmc = iprot.readI16();
                        setCellmmcIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.I16) {
                        this.cellmnc = iprot.readI16();
                        setCellmncIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.I32) {
                        this.cellcid = iprot.readI32();
                        setCellcidIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == TType.I32) {
                        this.celllac = iprot.readI32();
                        setCelllacIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == TType.STRING) {
                        this.data = TBaseHelper.byteBufferToByteArray(iprot.readBinary());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    if (field.type == TType.STRING) {
                        this.imei = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 9:
                    if (field.type == TType.STRING) {
                        this.mac = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == TType.STRING) {
                        this.platform = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 11:
                    if (field.type == TType.STRING) {
                        this.screen = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 12:
                    if (field.type == TType.STRING) {
                        this.simcardType = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 13:
                    if (field.type == TType.STRING) {
                        this.sim = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 14:
                    if (field.type == TType.STRING) {
                        this.model = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 15:
                    if (field.type == TType.I32) {
                        this.versionCode = iprot.readI32();
                        setVersionCodeIsSet(true);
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

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (isSetNetworkType()) {
            oprot.writeFieldBegin(NETWORK_TYPE_FIELD_DESC);
            oprot.writeByte(this.networkType);
            oprot.writeFieldEnd();
        }
        if (isSetLanguage()) {
            oprot.writeFieldBegin(LANGUAGE_FIELD_DESC);
            oprot.writeString(this.language);
            oprot.writeFieldEnd();
        }
        if (isSetCellmmc()) {
            oprot.writeFieldBegin(CELLMMC_FIELD_DESC);
            oprot.writeI16(this.cellmmc);
            oprot.writeFieldEnd();
        }
        if (isSetCellmnc()) {
            oprot.writeFieldBegin(CELLMNC_FIELD_DESC);
            oprot.writeI16(this.cellmnc);
            oprot.writeFieldEnd();
        }
        if (isSetCellcid()) {
            oprot.writeFieldBegin(CELLCID_FIELD_DESC);
            oprot.writeI32(this.cellcid);
            oprot.writeFieldEnd();
        }
        if (isSetCelllac()) {
            oprot.writeFieldBegin(CELLLAC_FIELD_DESC);
            oprot.writeI32(this.celllac);
            oprot.writeFieldEnd();
        }
        if (isSetData()) {
            oprot.writeFieldBegin(DATA_FIELD_DESC);
            oprot.writeBinary(ByteBuffer.wrap(this.data));
            oprot.writeFieldEnd();
        }
        if (isSetImei()) {
            oprot.writeFieldBegin(IMEI_FIELD_DESC);
            oprot.writeString(this.imei);
            oprot.writeFieldEnd();
        }
        if (isSetMac()) {
            oprot.writeFieldBegin(MAC_FIELD_DESC);
            oprot.writeString(this.mac);
            oprot.writeFieldEnd();
        }
        if (isSetPlatform()) {
            oprot.writeFieldBegin(PLATFORM_FIELD_DESC);
            oprot.writeString(this.platform);
            oprot.writeFieldEnd();
        }
        if (isSetScreen()) {
            oprot.writeFieldBegin(SCREEN_FIELD_DESC);
            oprot.writeString(this.screen);
            oprot.writeFieldEnd();
        }
        if (isSetSimcardType()) {
            oprot.writeFieldBegin(SIMCARD_TYPE_FIELD_DESC);
            oprot.writeString(this.simcardType);
            oprot.writeFieldEnd();
        }
        if (isSetSim()) {
            oprot.writeFieldBegin(SIM_FIELD_DESC);
            oprot.writeString(this.sim);
            oprot.writeFieldEnd();
        }
        if (isSetModel()) {
            oprot.writeFieldBegin(MODEL_FIELD_DESC);
            oprot.writeString(this.model);
            oprot.writeFieldEnd();
        }
        if (isSetVersionCode()) {
            oprot.writeFieldBegin(VERSION_CODE_FIELD_DESC);
            oprot.writeI32(this.versionCode);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OnlineCheckReplyPacket(");
        sb.append("networkType:");
        sb.append(this.networkType);
        sb.append(", language:");
        sb.append(this.language);
        sb.append(", cellmmc:");
        sb.append(this.cellmmc);
        sb.append(", cellmnc:");
        sb.append(this.cellmnc);
        sb.append(", cellcid:");
        sb.append(this.cellcid);
        sb.append(", celllac:");
        sb.append(this.celllac);
        sb.append(", data:");
        if (this.data == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(ByteBuffer.wrap(this.data), sb);
        }
        sb.append(", imei:");
        sb.append(this.imei);
        sb.append(", mac:");
        sb.append(this.mac);
        sb.append(", platform:");
        sb.append(this.platform);
        sb.append(", screen:");
        sb.append(this.screen);
        sb.append(", simcardType:");
        sb.append(this.simcardType);
        sb.append(", sim:");
        sb.append(this.sim);
        sb.append(", model:");
        sb.append(this.model);
        sb.append(", versionCode:");
        sb.append(this.versionCode);
        sb.append(")");
        return sb.toString();
    }
}
