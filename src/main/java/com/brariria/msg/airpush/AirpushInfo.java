/*
 * Holds one push message record as a Thrift struct with twenty-two optional fields (numeric ids,
 * type bytes, texts, package and resource details, a list of ResourceInfo entries and a
 * string-to-string map) and moves it to and from a Thrift protocol. Presence is tracked two ways:
 * the nine primitive fields each own one bit in a shared short bitfield, while every object field
 * counts as present exactly when it is non-null. Setters, the by-enum setFieldValue/getFieldValue
 * pair, equals, compareTo and toString all consult that presence state before they look at values.
 * Protocol reads and writes are handed to a scheme object picked by the protocol's scheme class,
 * and Java serialization reuses that path through the compact protocol.
 */
package com.brariria.msg.airpush;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Mutable struct whose presence rules drive equality, ordering, printing and copying; because
 * setters return this, calls can be chained, such as new
 * AirpushInfo().setPushId(5L).setTitle("a"), which marks pushId as set through its bit and title
 * as set by being non-null.
 */
public class AirpushInfo implements Serializable, Cloneable, TBase<AirpushInfo, AirpushInfo$_Fields> {
  /**
   * Bit positions inside __isset_bitfield, one per primitive field: pushId 0, pushType 1, resId 2,
   * showType 3, downloadControl 4, downloadCount 5, isMainAd 6, pushNewType 7, isSilent 8. The
   * accessor methods below pass the same numbers as literals, so a change to one position must be
   * made in both places to keep them in step.
   */
  private static final int __DOWNLOADCONTROL_ISSET_ID = 4;
  private static final int __DOWNLOADCOUNT_ISSET_ID = 5;
  private static final int __ISMAINAD_ISSET_ID = 6;
  private static final int __ISSILENT_ISSET_ID = 8;
  private static final int __PUSHID_ISSET_ID = 0;
  private static final int __PUSHNEWTYPE_ISSET_ID = 7;
  private static final int __PUSHTYPE_ISSET_ID = 1;
  private static final int __RESID_ISSET_ID = 2;
  private static final int __SHOWTYPE_ISSET_ID = 3;

  /**
   * Struct descriptor that carries the struct name passed to the protocol around the field list.
   */
  static final TStruct STRUCT_DESC = new TStruct("AirpushInfo");

  /**
   * Each descriptor pairs a field name with a type code and a numeric field id; the ids run 1 to 5
   * and then 7 to 23, so id 6 is not assigned in this struct. The protocol identifies fields by id
   * and type code, so changing either one breaks compatibility with data written under the old
   * values.
   */
  static final TField PUSH_ID_FIELD_DESC = new TField("pushId", (byte)10, (short)1);
  static final TField PUSH_TYPE_FIELD_DESC = new TField("pushType", (byte)3, (short)2);
  static final TField ICON_URL_FIELD_DESC = new TField("iconUrl", (byte)11, (short)3);
  static final TField TITLE_FIELD_DESC = new TField("title", (byte)11, (short)4);
  static final TField DESC_FIELD_DESC = new TField("desc", (byte)11, (short)5);
  static final TField RES_ID_FIELD_DESC = new TField("resId", (byte)10, (short)7);
  static final TField RES_TYPE_FIELD_DESC = new TField("resType", (byte)11, (short)8);
  static final TField PACKAGE_URL_FIELD_DESC = new TField("packageUrl", (byte)11, (short)9);
  static final TField PACKAGE_NAME_FIELD_DESC = new TField("packageName", (byte)11, (short)10);
  static final TField VERSION_CODE_FIELD_DESC = new TField("versionCode", (byte)11, (short)11);
  static final TField PUSH_URL_FIELD_DESC = new TField("pushUrl", (byte)11, (short)12);
  static final TField SHOW_TYPE_FIELD_DESC = new TField("showType", (byte)3, (short)13);
  static final TField DOWNLOAD_CONTROL_FIELD_DESC = new TField("downloadControl", (byte)3, (short)14);
  static final TField DOWNLOAD_COUNT_FIELD_DESC = new TField("downloadCount", (byte)8, (short)15);
  static final TField IS_MAIN_AD_FIELD_DESC = new TField("isMainAd", (byte)3, (short)16);
  static final TField PUSH_NEW_TYPE_FIELD_DESC = new TField("pushNewType", (byte)3, (short)17);
  static final TField VERSION_NAME_FIELD_DESC = new TField("versionName", (byte)11, (short)18);
  static final TField RES_SIZE_FIELD_DESC = new TField("resSize", (byte)11, (short)19);
  static final TField RES_NAME_FIELD_DESC = new TField("resName", (byte)11, (short)20);
  /**
   * The resources descriptor marks a list of ResourceInfo structs, and the ext descriptor just
   * below marks a map whose keys and values are both strings, matching the element metadata
   * registered further down.
   */
  static final TField RESOURCES_FIELD_DESC = new TField("resources", (byte)15, (short)21);
  static final TField EXT_FIELD_DESC = new TField("ext", (byte)13, (short)22);
  static final TField IS_SILENT_FIELD_DESC = new TField("isSilent", (byte)2, (short)23);

  /**
   * Maps a scheme class to the factory for that encoding; read and write look up iprot.getScheme()
   * or oprot.getScheme() here, so only the standard and tuple schemes registered in the static
   * block can be dispatched.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new AirpushInfo$AirpushInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new AirpushInfo$AirpushInfoTupleSchemeFactory());
  }

  /**
   * Public fields can be assigned directly, but a direct write to a primitive such as info.pushId
   * = 5 does not set its presence bit, so isSetPushId stays false and equals, compareTo and
   * toString keep treating the field as absent; the setPushId setter both stores the value and
   * sets the bit.
   */
  public long pushId;
  public byte pushType;
  /**
   * String fields have no presence bit: a non-null value means present and null means absent, so
   * assigning null directly is the same as calling the matching unset method.
   */
  public String iconUrl;
  public String title;
  public String desc;
  public long resId;
  public String resType;
  public String packageUrl;
  public String packageName;
  public String versionCode;
  public String pushUrl;
  public byte showType;
  public byte downloadControl;
  public int downloadCount;
  public byte isMainAd;
  public byte pushNewType;
  public String versionName;
  public String resSize;
  public String resName;
  /**
   * Ordered list of ResourceInfo entries; null means absent, while an empty list counts as present
   * and takes part in equals and compareTo.
   */
  public List<ResourceInfo> resources;
  /**
   * String-to-string map; null means absent, and an empty map still counts as present.
   */
  public Map<String,String> ext;
  /**
   * Primitive boolean whose presence lives in bit 8, so a false value with the bit set is distinct
   * from an absent field in equals and toString.
   */
  public boolean isSilent;

  /**
   * Per-field metadata keyed by the field enum, built once in the static block below and exposed
   * read-only.
   */
  public static final Map<AirpushInfo$_Fields, FieldMetaData> metaDataMap;
  static {
    // every field is optional (requirement type 2)
    Map<AirpushInfo$_Fields, FieldMetaData> tmpMap = new EnumMap<AirpushInfo$_Fields, FieldMetaData>(AirpushInfo$_Fields.class);
    // Each entry records the field name, the requirement level and a value descriptor whose type
    // code matches the one in the corresponding field descriptor above.
    tmpMap.put(AirpushInfo$_Fields.PUSH_ID, new FieldMetaData("pushId", (byte)2, new FieldValueMetaData((byte)10)));
    tmpMap.put(AirpushInfo$_Fields.PUSH_TYPE, new FieldMetaData("pushType", (byte)2, new FieldValueMetaData((byte)3)));
    tmpMap.put(AirpushInfo$_Fields.ICON_URL, new FieldMetaData("iconUrl", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(AirpushInfo$_Fields.TITLE, new FieldMetaData("title", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(AirpushInfo$_Fields.DESC, new FieldMetaData("desc", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(AirpushInfo$_Fields.RES_ID, new FieldMetaData("resId", (byte)2, new FieldValueMetaData((byte)10)));
    tmpMap.put(AirpushInfo$_Fields.RES_TYPE, new FieldMetaData("resType", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(AirpushInfo$_Fields.PACKAGE_URL, new FieldMetaData("packageUrl", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(AirpushInfo$_Fields.PACKAGE_NAME, new FieldMetaData("packageName", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(AirpushInfo$_Fields.VERSION_CODE, new FieldMetaData("versionCode", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(AirpushInfo$_Fields.PUSH_URL, new FieldMetaData("pushUrl", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(AirpushInfo$_Fields.SHOW_TYPE, new FieldMetaData("showType", (byte)2, new FieldValueMetaData((byte)3)));
    tmpMap.put(AirpushInfo$_Fields.DOWNLOAD_CONTROL, new FieldMetaData("downloadControl", (byte)2, new FieldValueMetaData((byte)3)));
    tmpMap.put(AirpushInfo$_Fields.DOWNLOAD_COUNT, new FieldMetaData("downloadCount", (byte)2, new FieldValueMetaData((byte)8)));
    tmpMap.put(AirpushInfo$_Fields.IS_MAIN_AD, new FieldMetaData("isMainAd", (byte)2, new FieldValueMetaData((byte)3)));
    tmpMap.put(AirpushInfo$_Fields.PUSH_NEW_TYPE, new FieldMetaData("pushNewType", (byte)2, new FieldValueMetaData((byte)3)));
    tmpMap.put(AirpushInfo$_Fields.VERSION_NAME, new FieldMetaData("versionName", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(AirpushInfo$_Fields.RES_SIZE, new FieldMetaData("resSize", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(AirpushInfo$_Fields.RES_NAME, new FieldMetaData("resName", (byte)2, new FieldValueMetaData((byte)11)));
    // Container fields get nested metadata: the list names ResourceInfo as its element struct
    // class, and the map gives string descriptors for both key and value.
    tmpMap.put(AirpushInfo$_Fields.RESOURCES, new FieldMetaData("resources", (byte)2,
        new ListMetaData((byte)15, new StructMetaData((byte)12, ResourceInfo.class))));
    tmpMap.put(AirpushInfo$_Fields.EXT, new FieldMetaData("ext", (byte)2,
        new MapMetaData((byte)13, new FieldValueMetaData((byte)11), new FieldValueMetaData((byte)11))));
    tmpMap.put(AirpushInfo$_Fields.IS_SILENT, new FieldMetaData("isSilent", (byte)2, new FieldValueMetaData((byte)2)));
    // Wrapping in an unmodifiable view stops callers from altering the shared metadata, and
    // registering it with FieldMetaData lets Thrift's own lookup find this class's field metadata
    // by class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AirpushInfo.class, metaDataMap);
  }

  /**
   * Presence bits for the nine primitive fields; a short is needed because isSilent uses bit 8,
   * which lies past the eight bits of a byte. With only pushId and showType set the value is 1 + 8
   * = 9.
   */
  private short __isset_bitfield = 0;

  /**
   * Lists all twenty-two fields in field-id order, the same order the metadata map is filled in.
   */
  private AirpushInfo$_Fields[] optionals = { AirpushInfo$_Fields.PUSH_ID, AirpushInfo$_Fields.PUSH_TYPE, AirpushInfo$_Fields.ICON_URL, AirpushInfo$_Fields.TITLE, AirpushInfo$_Fields.DESC, AirpushInfo$_Fields.RES_ID, AirpushInfo$_Fields.RES_TYPE, AirpushInfo$_Fields.PACKAGE_URL, AirpushInfo$_Fields.PACKAGE_NAME, AirpushInfo$_Fields.VERSION_CODE, AirpushInfo$_Fields.PUSH_URL, AirpushInfo$_Fields.SHOW_TYPE, AirpushInfo$_Fields.DOWNLOAD_CONTROL, AirpushInfo$_Fields.DOWNLOAD_COUNT, AirpushInfo$_Fields.IS_MAIN_AD, AirpushInfo$_Fields.PUSH_NEW_TYPE, AirpushInfo$_Fields.VERSION_NAME, AirpushInfo$_Fields.RES_SIZE, AirpushInfo$_Fields.RES_NAME, AirpushInfo$_Fields.RESOURCES, AirpushInfo$_Fields.EXT, AirpushInfo$_Fields.IS_SILENT };

  /**
   * Starts with every primitive at its Java default and its bit cleared and every object field
   * null, so isSet reports false for all fields.
   */
  public AirpushInfo()
  {
  }

  /**
   * Copy constructor used by deepCopy: primitives and the bitfield are copied as they are, strings
   * are shared, and the two containers are rebuilt so the copy does not share them with the
   * source.
   */
  public AirpushInfo(AirpushInfo other)
  {
    // Copying the bitfield before the primitive values keeps each copied value paired with the
    // same present or absent state it had in the source.
    this.__isset_bitfield = other.__isset_bitfield;
    // Primitive values are copied even when their bit is clear, so an unset field keeps the same
    // stored value in the copy.
    this.pushId = other.pushId;
    this.pushType = other.pushType;
    // Strings are copied only when non-null; otherwise this field keeps its default null and stays
    // absent.
    if (other.isSetIconUrl()) {
      this.iconUrl = other.iconUrl;
    }
    if (other.isSetTitle()) {
      this.title = other.title;
    }
    if (other.isSetDesc()) {
      this.desc = other.desc;
    }
    this.resId = other.resId;
    if (other.isSetResType()) {
      this.resType = other.resType;
    }
    if (other.isSetPackageUrl()) {
      this.packageUrl = other.packageUrl;
    }
    if (other.isSetPackageName()) {
      this.packageName = other.packageName;
    }
    if (other.isSetVersionCode()) {
      this.versionCode = other.versionCode;
    }
    if (other.isSetPushUrl()) {
      this.pushUrl = other.pushUrl;
    }
    this.showType = other.showType;
    this.downloadControl = other.downloadControl;
    this.downloadCount = other.downloadCount;
    this.isMainAd = other.isMainAd;
    this.pushNewType = other.pushNewType;
    if (other.isSetVersionName()) {
      this.versionName = other.versionName;
    }
    if (other.isSetResSize()) {
      this.resSize = other.resSize;
    }
    if (other.isSetResName()) {
      this.resName = other.resName;
    }
    if (other.isSetResources()) {
      // Builds a fresh list and fills it with new ResourceInfo objects made from each source
      // element through ResourceInfo's copy constructor, so adding to, removing from or reordering
      // one list leaves the other unchanged.
      List __this__resources = new ArrayList();
      for (ResourceInfo other_element : other.resources) {
        __this__resources.add(new ResourceInfo(other_element));
      }
      this.resources = __this__resources;
    }
    if (other.isSetExt()) {
      // Builds a new HashMap and copies each entry; keys and values are Strings, which cannot be
      // changed, so sharing the instances is enough, while putting into or removing from one map
      // does not affect the other.
      Map __this__ext = new HashMap();
      for (Map.Entry other_element : other.ext.entrySet()) {
        String other_element_key = (String)other_element.getKey();
        String other_element_value = (String)other_element.getValue();

        String __this__ext_copy_key = other_element_key;

        String __this__ext_copy_value = other_element_value;

        __this__ext.put(__this__ext_copy_key, __this__ext_copy_value);
      }
      this.ext = __this__ext;
    }
    // isSilent's presence already arrived with the bitfield copy above, so only the value is
    // assigned here.
    this.isSilent = other.isSilent;
  }

  /**
   * Returns a new instance made by the copy constructor above, with the same presence state and
   * separate resources and ext containers.
   */
  @Override
  public AirpushInfo deepCopy()
  {
    return new AirpushInfo(this);
  }

  /**
   * Returns the object to its just-constructed state: each primitive gets its bit cleared and its
   * value reset to 0 or false, and each object field is set to null, which also marks it absent.
   */
  @Override
  public void clear()
  {
    setPushIdIsSet(false);
    this.pushId = 0L;
    setPushTypeIsSet(false);
    this.pushType = 0;
    this.iconUrl = null;
    this.title = null;
    this.desc = null;
    setResIdIsSet(false);
    this.resId = 0L;
    this.resType = null;
    this.packageUrl = null;
    this.packageName = null;
    this.versionCode = null;
    this.pushUrl = null;
    setShowTypeIsSet(false);
    this.showType = 0;
    setDownloadControlIsSet(false);
    this.downloadControl = 0;
    setDownloadCountIsSet(false);
    this.downloadCount = 0;
    setIsMainAdIsSet(false);
    this.isMainAd = 0;
    setPushNewTypeIsSet(false);
    this.pushNewType = 0;
    this.versionName = null;
    this.resSize = null;
    this.resName = null;
    this.resources = null;
    this.ext = null;
    setIsSilentIsSet(false);
    this.isSilent = false;
  }

  public long getPushId()
  {
    return this.pushId;
  }

  /**
   * Stores the value and sets bit 0 together, then returns this so calls can be chained;
   * setPushId(0L) still marks the field present even though 0 equals the default.
   */
  public AirpushInfo setPushId(long pushId) {
    this.pushId = pushId;
    setPushIdIsSet(true);
    return this;
  }

  /**
   * Clears only bit 0 and leaves the stored long unchanged, so getPushId still returns the old
   * number while isSetPushId reports false.
   */
  public void unsetPushId() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
  }

  /**
   * Presence for pushId comes only from bit 0, never from the stored value, so a field set to 0
   * reads as present and a field assigned directly reads as absent.
   */
  public boolean isSetPushId()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  /**
   * Lets code flip the presence bit without touching the value, as clear does with false before it
   * zeroes the field.
   */
  public void setPushIdIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  public byte getPushType()
  {
    return this.pushType;
  }

  /**
   * Same pattern as setPushId, but using bit 1 of the bitfield for pushType.
   */
  public AirpushInfo setPushType(byte pushType) {
    this.pushType = pushType;
    setPushTypeIsSet(true);
    return this;
  }

  public void unsetPushType() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
  }

  public boolean isSetPushType()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 1);
  }

  public void setPushTypeIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
  }

  public String getIconUrl()
  {
    return this.iconUrl;
  }

  /**
   * Passing null here makes iconUrl absent, since presence for object fields is decided by null
   * alone.
   */
  public AirpushInfo setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
    return this;
  }

  public void unsetIconUrl() {
    this.iconUrl = null;
  }

  public boolean isSetIconUrl()
  {
    return this.iconUrl != null;
  }

  /**
   * Only false has an effect, clearing the field to null; true does nothing, because a string can
   * only be present by holding a non-null value.
   */
  public void setIconUrlIsSet(boolean value) {
    if (!value)
      this.iconUrl = null;
  }

  public String getTitle()
  {
    return this.title;
  }

  public AirpushInfo setTitle(String title) {
    this.title = title;
    return this;
  }

  public void unsetTitle() {
    this.title = null;
  }

  public boolean isSetTitle()
  {
    return this.title != null;
  }

  public void setTitleIsSet(boolean value) {
    if (!value)
      this.title = null;
  }

  public String getDesc()
  {
    return this.desc;
  }

  public AirpushInfo setDesc(String desc) {
    this.desc = desc;
    return this;
  }

  public void unsetDesc() {
    this.desc = null;
  }

  public boolean isSetDesc()
  {
    return this.desc != null;
  }

  public void setDescIsSet(boolean value) {
    if (!value)
      this.desc = null;
  }

  public long getResId()
  {
    return this.resId;
  }

  /**
   * Sets resId and bit 2 together and returns this.
   */
  public AirpushInfo setResId(long resId) {
    this.resId = resId;
    setResIdIsSet(true);
    return this;
  }

  /**
   * Clears bit 2 only; the stored resId value is left in place.
   */
  public void unsetResId() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
  }

  public boolean isSetResId()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 2);
  }

  public void setResIdIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, value);
  }

  public String getResType()
  {
    return this.resType;
  }

  public AirpushInfo setResType(String resType) {
    this.resType = resType;
    return this;
  }

  public void unsetResType() {
    this.resType = null;
  }

  public boolean isSetResType()
  {
    return this.resType != null;
  }

  public void setResTypeIsSet(boolean value) {
    if (!value)
      this.resType = null;
  }

  public String getPackageUrl()
  {
    return this.packageUrl;
  }

  public AirpushInfo setPackageUrl(String packageUrl) {
    this.packageUrl = packageUrl;
    return this;
  }

  public void unsetPackageUrl() {
    this.packageUrl = null;
  }

  public boolean isSetPackageUrl()
  {
    return this.packageUrl != null;
  }

  public void setPackageUrlIsSet(boolean value) {
    if (!value)
      this.packageUrl = null;
  }

  public String getPackageName()
  {
    return this.packageName;
  }

  public AirpushInfo setPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

  public void unsetPackageName() {
    this.packageName = null;
  }

  public boolean isSetPackageName()
  {
    return this.packageName != null;
  }

  public void setPackageNameIsSet(boolean value) {
    if (!value)
      this.packageName = null;
  }

  public String getVersionCode()
  {
    return this.versionCode;
  }

  public AirpushInfo setVersionCode(String versionCode) {
    this.versionCode = versionCode;
    return this;
  }

  public void unsetVersionCode() {
    this.versionCode = null;
  }

  public boolean isSetVersionCode()
  {
    return this.versionCode != null;
  }

  public void setVersionCodeIsSet(boolean value) {
    if (!value)
      this.versionCode = null;
  }

  public String getPushUrl()
  {
    return this.pushUrl;
  }

  public AirpushInfo setPushUrl(String pushUrl) {
    this.pushUrl = pushUrl;
    return this;
  }

  public void unsetPushUrl() {
    this.pushUrl = null;
  }

  public boolean isSetPushUrl()
  {
    return this.pushUrl != null;
  }

  public void setPushUrlIsSet(boolean value) {
    if (!value)
      this.pushUrl = null;
  }

  public byte getShowType()
  {
    return this.showType;
  }

  /**
   * Sets showType and bit 3 together and returns this.
   */
  public AirpushInfo setShowType(byte showType) {
    this.showType = showType;
    setShowTypeIsSet(true);
    return this;
  }

  public void unsetShowType() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 3);
  }

  public boolean isSetShowType()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 3);
  }

  public void setShowTypeIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, value);
  }

  public byte getDownloadControl()
  {
    return this.downloadControl;
  }

  /**
   * Sets downloadControl and bit 4 together and returns this.
   */
  public AirpushInfo setDownloadControl(byte downloadControl) {
    this.downloadControl = downloadControl;
    setDownloadControlIsSet(true);
    return this;
  }

  public void unsetDownloadControl() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 4);
  }

  public boolean isSetDownloadControl()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 4);
  }

  public void setDownloadControlIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 4, value);
  }

  public int getDownloadCount()
  {
    return this.downloadCount;
  }

  /**
   * Sets downloadCount and bit 5 together and returns this.
   */
  public AirpushInfo setDownloadCount(int downloadCount) {
    this.downloadCount = downloadCount;
    setDownloadCountIsSet(true);
    return this;
  }

  public void unsetDownloadCount() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 5);
  }

  public boolean isSetDownloadCount()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 5);
  }

  public void setDownloadCountIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 5, value);
  }

  public byte getIsMainAd()
  {
    return this.isMainAd;
  }

  /**
   * Sets isMainAd and bit 6 together and returns this.
   */
  public AirpushInfo setIsMainAd(byte isMainAd) {
    this.isMainAd = isMainAd;
    setIsMainAdIsSet(true);
    return this;
  }

  public void unsetIsMainAd() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 6);
  }

  public boolean isSetIsMainAd()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 6);
  }

  public void setIsMainAdIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 6, value);
  }

  public byte getPushNewType()
  {
    return this.pushNewType;
  }

  /**
   * Sets pushNewType and bit 7 together and returns this.
   */
  public AirpushInfo setPushNewType(byte pushNewType) {
    this.pushNewType = pushNewType;
    setPushNewTypeIsSet(true);
    return this;
  }

  public void unsetPushNewType() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 7);
  }

  public boolean isSetPushNewType()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 7);
  }

  public void setPushNewTypeIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 7, value);
  }

  public String getVersionName()
  {
    return this.versionName;
  }

  public AirpushInfo setVersionName(String versionName) {
    this.versionName = versionName;
    return this;
  }

  public void unsetVersionName() {
    this.versionName = null;
  }

  public boolean isSetVersionName()
  {
    return this.versionName != null;
  }

  public void setVersionNameIsSet(boolean value) {
    if (!value)
      this.versionName = null;
  }

  public String getResSize()
  {
    return this.resSize;
  }

  public AirpushInfo setResSize(String resSize) {
    this.resSize = resSize;
    return this;
  }

  public void unsetResSize() {
    this.resSize = null;
  }

  public boolean isSetResSize()
  {
    return this.resSize != null;
  }

  public void setResSizeIsSet(boolean value) {
    if (!value)
      this.resSize = null;
  }

  public String getResName()
  {
    return this.resName;
  }

  public AirpushInfo setResName(String resName) {
    this.resName = resName;
    return this;
  }

  public void unsetResName() {
    this.resName = null;
  }

  public boolean isSetResName()
  {
    return this.resName != null;
  }

  public void setResNameIsSet(boolean value) {
    if (!value)
      this.resName = null;
  }

  /**
   * Returns 0 both for an absent list and for an empty one, so this cannot tell the two apart; use
   * isSetResources for that.
   */
  public int getResourcesSize()
  {
    return this.resources == null ? 0 : this.resources.size();
  }

  /**
   * Returns null rather than an empty iterator when resources is absent, so callers must check
   * before they iterate.
   */
  public Iterator<ResourceInfo> getResourcesIterator() {
    return this.resources == null ? null : this.resources.iterator();
  }

  /**
   * Creates the list on first use, so adding one element to an absent field makes it present with
   * size 1.
   */
  public void addToResources(ResourceInfo elem) {
    if (this.resources == null) {
      this.resources = new ArrayList();
    }
    this.resources.add(elem);
  }

  /**
   * Returns the stored list itself, so changes made through it alter this struct.
   */
  public List<ResourceInfo> getResources() {
    return this.resources;
  }

  /**
   * Stores the caller's list reference without copying it, so later changes to that list show up
   * here; passing null makes the field absent.
   */
  public AirpushInfo setResources(List<ResourceInfo> resources) {
    this.resources = resources;
    return this;
  }

  public void unsetResources() {
    this.resources = null;
  }

  public boolean isSetResources()
  {
    return this.resources != null;
  }

  public void setResourcesIsSet(boolean value) {
    if (!value)
      this.resources = null;
  }

  /**
   * Like getResourcesSize, this returns 0 for both an absent and an empty map.
   */
  public int getExtSize()
  {
    return this.ext == null ? 0 : this.ext.size();
  }

  /**
   * Creates a HashMap on first use; putting a key that already exists replaces its previous value.
   */
  public void putToExt(String key, String val) {
    if (this.ext == null) {
      this.ext = new HashMap();
    }
    this.ext.put(key, val);
  }

  /**
   * Returns the stored map itself rather than a copy.
   */
  public Map<String, String> getExt() {
    return this.ext;
  }

  /**
   * Keeps the caller's map reference as it is; null makes ext absent.
   */
  public AirpushInfo setExt(Map<String, String> ext) {
    this.ext = ext;
    return this;
  }

  public void unsetExt() {
    this.ext = null;
  }

  public boolean isSetExt()
  {
    return this.ext != null;
  }

  public void setExtIsSet(boolean value) {
    if (!value)
      this.ext = null;
  }

  /**
   * Returns the stored boolean even when bit 8 is clear, in which case it is the default false or
   * a value left behind by unsetIsSilent.
   */
  public boolean isIsSilent()
  {
    return this.isSilent;
  }

  /**
   * Sets isSilent and bit 8 together; setIsSilent(false) still makes the field present.
   */
  public AirpushInfo setIsSilent(boolean isSilent) {
    this.isSilent = isSilent;
    setIsSilentIsSet(true);
    return this;
  }

  public void unsetIsSilent() {
    // Clears bit 8 only; as with the other primitives, the stored value is not reset.
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 8);
  }

  public boolean isSetIsSilent()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 8);
  }

  public void setIsSilentIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 8, value);
  }

  /**
   * Setter selected by field enum: a null value unsets the field, and any other value is cast to
   * the boxed type of that field and passed to the typed setter, so primitive fields also get
   * their presence bit set.
   */
  @Override
  public void setFieldValue(AirpushInfo$_Fields field, Object value) {
    switch (field) {
    case PUSH_ID:
      if (value == null)
        unsetPushId();
      else {
        // The value must be a Long; passing an Integer for PUSH_ID throws ClassCastException at
        // this cast rather than being widened.
        setPushId(((Long)value).longValue());
      }

      break;
    case PUSH_TYPE:
      if (value == null)
        unsetPushType();
      else {
        // Byte fields need a Byte object, so an Integer such as 1 fails the cast; the value has to
        // be boxed as (byte)1.
        setPushType(((Byte)value).byteValue());
      }

      break;
    case ICON_URL:
      if (value == null)
        unsetIconUrl();
      else {
        setIconUrl((String)value);
      }

      break;
    case TITLE:
      if (value == null)
        unsetTitle();
      else {
        setTitle((String)value);
      }

      break;
    case DESC:
      if (value == null)
        unsetDesc();
      else {
        setDesc((String)value);
      }

      break;
    case RES_ID:
      if (value == null)
        unsetResId();
      else {
        setResId(((Long)value).longValue());
      }

      break;
    case RES_TYPE:
      if (value == null)
        unsetResType();
      else {
        setResType((String)value);
      }

      break;
    case PACKAGE_URL:
      if (value == null)
        unsetPackageUrl();
      else {
        setPackageUrl((String)value);
      }

      break;
    case PACKAGE_NAME:
      if (value == null)
        unsetPackageName();
      else {
        setPackageName((String)value);
      }

      break;
    case VERSION_CODE:
      if (value == null)
        unsetVersionCode();
      else {
        setVersionCode((String)value);
      }

      break;
    case PUSH_URL:
      if (value == null)
        unsetPushUrl();
      else {
        setPushUrl((String)value);
      }

      break;
    case SHOW_TYPE:
      if (value == null)
        unsetShowType();
      else {
        setShowType(((Byte)value).byteValue());
      }

      break;
    case DOWNLOAD_CONTROL:
      if (value == null)
        unsetDownloadControl();
      else {
        setDownloadControl(((Byte)value).byteValue());
      }

      break;
    case DOWNLOAD_COUNT:
      if (value == null)
        unsetDownloadCount();
      else {
        setDownloadCount(((Integer)value).intValue());
      }

      break;
    case IS_MAIN_AD:
      if (value == null)
        unsetIsMainAd();
      else {
        setIsMainAd(((Byte)value).byteValue());
      }

      break;
    case PUSH_NEW_TYPE:
      if (value == null)
        unsetPushNewType();
      else {
        setPushNewType(((Byte)value).byteValue());
      }

      break;
    case VERSION_NAME:
      if (value == null)
        unsetVersionName();
      else {
        setVersionName((String)value);
      }

      break;
    case RES_SIZE:
      if (value == null)
        unsetResSize();
      else {
        setResSize((String)value);
      }

      break;
    case RES_NAME:
      if (value == null)
        unsetResName();
      else {
        setResName((String)value);
      }

      break;
    case RESOURCES:
      if (value == null)
        unsetResources();
      else {
        // The raw List is stored without checking its elements, so a list holding objects other
        // than ResourceInfo fails only later, when those elements are used.
        setResources((List)value);
      }

      break;
    case EXT:
      if (value == null)
        unsetExt();
      else {
        // The raw Map is stored unchecked in the same way; keys and values are expected to be
        // Strings.
        setExt((Map)value);
      }

      break;
    case IS_SILENT:
      if (value == null)
        unsetIsSilent();
      else
        setIsSilent(((Boolean)value).booleanValue());
      break;
    default:
      break;
    }
  }

  /**
   * Getter selected by field enum that boxes primitives; it does not check presence, so an unset
   * pushId comes back as the Long 0 or whatever value was left behind, and an unset string comes
   * back as null.
   */
  @Override
  public Object getFieldValue(AirpushInfo$_Fields field)
  {
    switch (field) {
    case PUSH_ID:
      return Long.valueOf(getPushId());
    case PUSH_TYPE:
      return Byte.valueOf(getPushType());
    case ICON_URL:
      return getIconUrl();
    case TITLE:
      return getTitle();
    case DESC:
      return getDesc();
    case RES_ID:
      return Long.valueOf(getResId());
    case RES_TYPE:
      return getResType();
    case PACKAGE_URL:
      return getPackageUrl();
    case PACKAGE_NAME:
      return getPackageName();
    case VERSION_CODE:
      return getVersionCode();
    case PUSH_URL:
      return getPushUrl();
    case SHOW_TYPE:
      return Byte.valueOf(getShowType());
    case DOWNLOAD_CONTROL:
      return Byte.valueOf(getDownloadControl());
    case DOWNLOAD_COUNT:
      return Integer.valueOf(getDownloadCount());
    case IS_MAIN_AD:
      return Byte.valueOf(getIsMainAd());
    case PUSH_NEW_TYPE:
      return Byte.valueOf(getPushNewType());
    case VERSION_NAME:
      return getVersionName();
    case RES_SIZE:
      return getResSize();
    case RES_NAME:
      return getResName();
    case RESOURCES:
      return getResources();
    case EXT:
      return getExt();
    case IS_SILENT:
      return Boolean.valueOf(isIsSilent());
    }
    // Reached only by a constant that no case above handles.
    throw new IllegalStateException();
  }

  /**
   * Answers presence by field enum using the same rules as the typed isSet methods: a bit for
   * primitives, non-null for objects.
   */
  @Override
  public boolean isSet(AirpushInfo$_Fields field)
  {
    // A null field is rejected here with IllegalArgumentException before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case PUSH_ID:
      return isSetPushId();
    case PUSH_TYPE:
      return isSetPushType();
    case ICON_URL:
      return isSetIconUrl();
    case TITLE:
      return isSetTitle();
    case DESC:
      return isSetDesc();
    case RES_ID:
      return isSetResId();
    case RES_TYPE:
      return isSetResType();
    case PACKAGE_URL:
      return isSetPackageUrl();
    case PACKAGE_NAME:
      return isSetPackageName();
    case VERSION_CODE:
      return isSetVersionCode();
    case PUSH_URL:
      return isSetPushUrl();
    case SHOW_TYPE:
      return isSetShowType();
    case DOWNLOAD_CONTROL:
      return isSetDownloadControl();
    case DOWNLOAD_COUNT:
      return isSetDownloadCount();
    case IS_MAIN_AD:
      return isSetIsMainAd();
    case PUSH_NEW_TYPE:
      return isSetPushNewType();
    case VERSION_NAME:
      return isSetVersionName();
    case RES_SIZE:
      return isSetResSize();
    case RES_NAME:
      return isSetResName();
    case RESOURCES:
      return isSetResources();
    case EXT:
      return isSetExt();
    case IS_SILENT:
      return isSetIsSilent();
    }
    throw new IllegalStateException();
  }

  /**
   * Any object that is not an AirpushInfo, including null, is unequal; AirpushInfo arguments go on
   * to the typed comparison below.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if ((that instanceof AirpushInfo)) {
      return equals((AirpushInfo)that);
    }
    return false;
  }

  /**
   * Compares field by field: a field absent on both sides counts as equal, a field present on only
   * one side makes the objects unequal, and values are compared only when both sides have the
   * field. Example: two objects whose pushId bits are both clear match on pushId even if one
   * stores 0 and the other 7.
   */
  public boolean equals(AirpushInfo that) {
    if (that == null) {
      return false;
    }
    boolean this_present_pushId = isSetPushId();
    boolean that_present_pushId = that.isSetPushId();
    // The presence test comes first so that stored values of unset primitives never affect the
    // result.
    if ((this_present_pushId) || (that_present_pushId)) {
      if (!this_present_pushId)
        return false;
      if (!that_present_pushId)
        return false;
      // Primitive values are compared with !=, which is done only once both presence flags are
      // known to be true.
      if (this.pushId != that.pushId) {
        return false;
      }
    }

    boolean this_present_pushType = isSetPushType();
    boolean that_present_pushType = that.isSetPushType();
    if ((this_present_pushType) || (that_present_pushType)) {
      if (!this_present_pushType)
        return false;
      if (!that_present_pushType)
        return false;
      if (this.pushType != that.pushType) {
        return false;
      }
    }

    boolean this_present_iconUrl = isSetIconUrl();
    boolean that_present_iconUrl = that.isSetIconUrl();
    if ((this_present_iconUrl) || (that_present_iconUrl)) {
      if (!this_present_iconUrl)
        return false;
      if (!that_present_iconUrl)
        return false;
      // Calling equals on the string is only reached once both sides are known to be non-null, so
      // it cannot hit a null.
      if (!this.iconUrl.equals(that.iconUrl)) {
        return false;
      }
    }

    boolean this_present_title = isSetTitle();
    boolean that_present_title = that.isSetTitle();
    if ((this_present_title) || (that_present_title)) {
      if (!this_present_title)
        return false;
      if (!that_present_title)
        return false;
      if (!this.title.equals(that.title)) {
        return false;
      }
    }

    boolean this_present_desc = isSetDesc();
    boolean that_present_desc = that.isSetDesc();
    if ((this_present_desc) || (that_present_desc)) {
      if (!this_present_desc)
        return false;
      if (!that_present_desc)
        return false;
      if (!this.desc.equals(that.desc)) {
        return false;
      }
    }

    boolean this_present_resId = isSetResId();
    boolean that_present_resId = that.isSetResId();
    if ((this_present_resId) || (that_present_resId)) {
      if (!this_present_resId)
        return false;
      if (!that_present_resId)
        return false;
      if (this.resId != that.resId) {
        return false;
      }
    }

    boolean this_present_resType = isSetResType();
    boolean that_present_resType = that.isSetResType();
    if ((this_present_resType) || (that_present_resType)) {
      if (!this_present_resType)
        return false;
      if (!that_present_resType)
        return false;
      if (!this.resType.equals(that.resType)) {
        return false;
      }
    }

    boolean this_present_packageUrl = isSetPackageUrl();
    boolean that_present_packageUrl = that.isSetPackageUrl();
    if ((this_present_packageUrl) || (that_present_packageUrl)) {
      if (!this_present_packageUrl)
        return false;
      if (!that_present_packageUrl)
        return false;
      if (!this.packageUrl.equals(that.packageUrl)) {
        return false;
      }
    }

    boolean this_present_packageName = isSetPackageName();
    boolean that_present_packageName = that.isSetPackageName();
    if ((this_present_packageName) || (that_present_packageName)) {
      if (!this_present_packageName)
        return false;
      if (!that_present_packageName)
        return false;
      if (!this.packageName.equals(that.packageName)) {
        return false;
      }
    }

    boolean this_present_versionCode = isSetVersionCode();
    boolean that_present_versionCode = that.isSetVersionCode();
    if ((this_present_versionCode) || (that_present_versionCode)) {
      if (!this_present_versionCode)
        return false;
      if (!that_present_versionCode)
        return false;
      if (!this.versionCode.equals(that.versionCode)) {
        return false;
      }
    }

    boolean this_present_pushUrl = isSetPushUrl();
    boolean that_present_pushUrl = that.isSetPushUrl();
    if ((this_present_pushUrl) || (that_present_pushUrl)) {
      if (!this_present_pushUrl)
        return false;
      if (!that_present_pushUrl)
        return false;
      if (!this.pushUrl.equals(that.pushUrl)) {
        return false;
      }
    }

    boolean this_present_showType = isSetShowType();
    boolean that_present_showType = that.isSetShowType();
    if ((this_present_showType) || (that_present_showType)) {
      if (!this_present_showType)
        return false;
      if (!that_present_showType)
        return false;
      if (this.showType != that.showType) {
        return false;
      }
    }

    boolean this_present_downloadControl = isSetDownloadControl();
    boolean that_present_downloadControl = that.isSetDownloadControl();
    if ((this_present_downloadControl) || (that_present_downloadControl)) {
      if (!this_present_downloadControl)
        return false;
      if (!that_present_downloadControl)
        return false;
      if (this.downloadControl != that.downloadControl) {
        return false;
      }
    }

    boolean this_present_downloadCount = isSetDownloadCount();
    boolean that_present_downloadCount = that.isSetDownloadCount();
    if ((this_present_downloadCount) || (that_present_downloadCount)) {
      if (!this_present_downloadCount)
        return false;
      if (!that_present_downloadCount)
        return false;
      if (this.downloadCount != that.downloadCount) {
        return false;
      }
    }

    boolean this_present_isMainAd = isSetIsMainAd();
    boolean that_present_isMainAd = that.isSetIsMainAd();
    if ((this_present_isMainAd) || (that_present_isMainAd)) {
      if (!this_present_isMainAd)
        return false;
      if (!that_present_isMainAd)
        return false;
      if (this.isMainAd != that.isMainAd) {
        return false;
      }
    }

    boolean this_present_pushNewType = isSetPushNewType();
    boolean that_present_pushNewType = that.isSetPushNewType();
    if ((this_present_pushNewType) || (that_present_pushNewType)) {
      if (!this_present_pushNewType)
        return false;
      if (!that_present_pushNewType)
        return false;
      if (this.pushNewType != that.pushNewType) {
        return false;
      }
    }

    boolean this_present_versionName = isSetVersionName();
    boolean that_present_versionName = that.isSetVersionName();
    if ((this_present_versionName) || (that_present_versionName)) {
      if (!this_present_versionName)
        return false;
      if (!that_present_versionName)
        return false;
      if (!this.versionName.equals(that.versionName)) {
        return false;
      }
    }

    boolean this_present_resSize = isSetResSize();
    boolean that_present_resSize = that.isSetResSize();
    if ((this_present_resSize) || (that_present_resSize)) {
      if (!this_present_resSize)
        return false;
      if (!that_present_resSize)
        return false;
      if (!this.resSize.equals(that.resSize)) {
        return false;
      }
    }

    boolean this_present_resName = isSetResName();
    boolean that_present_resName = that.isSetResName();
    if ((this_present_resName) || (that_present_resName)) {
      if (!this_present_resName)
        return false;
      if (!that_present_resName)
        return false;
      if (!this.resName.equals(that.resName)) {
        return false;
      }
    }

    boolean this_present_resources = isSetResources();
    boolean that_present_resources = that.isSetResources();
    if ((this_present_resources) || (that_present_resources)) {
      if (!this_present_resources)
        return false;
      if (!that_present_resources)
        return false;
      // Lists are compared with List.equals, which requires the same size and equal elements in
      // the same order, so the same resources in a different order make the objects unequal.
      if (!this.resources.equals(that.resources)) {
        return false;
      }
    }

    boolean this_present_ext = isSetExt();
    boolean that_present_ext = that.isSetExt();
    if ((this_present_ext) || (that_present_ext)) {
      if (!this_present_ext)
        return false;
      if (!that_present_ext)
        return false;
      // Maps are compared with Map.equals, which ignores entry order and requires the same keys
      // mapped to equal values.
      if (!this.ext.equals(that.ext)) {
        return false;
      }
    }

    boolean this_present_isSilent = isSetIsSilent();
    boolean that_present_isSilent = that.isSetIsSilent();
    if ((this_present_isSilent) || (that_present_isSilent)) {
      if (!this_present_isSilent)
        return false;
      if (!that_present_isSilent)
        return false;
      // For the boolean, true and false with the bit set on both sides are unequal, but if neither
      // side has the bit set the stored booleans are never looked at.
      if (this.isSilent != that.isSilent) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    return 0;
  }

  /**
   * Orders instances by walking the fields in field-id order: at each field an absent value sorts
   * before a present one, and two present values are compared by TBaseHelper; the first nonzero
   * result is returned, and 0 means every field matched.
   */
  @Override
  public int compareTo(AirpushInfo other)
  {
    // Objects of different runtime classes, such as a subclass and this class, are ordered by
    // class name so they still get a consistent ordering.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Comparing the presence flags as Booleans puts false before true, so an object without pushId
    // sorts before one that has it, whatever the value of that pushId.
    lastComparison = Boolean.valueOf(isSetPushId()).compareTo(Boolean.valueOf(other.isSetPushId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPushId()) {
      // Only when both sides have pushId are the numbers compared, for example 3 against 9 gives a
      // negative result and returns at once.
      lastComparison = TBaseHelper.compareTo(this.pushId, other.pushId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPushType()).compareTo(Boolean.valueOf(other.isSetPushType()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPushType()) {
      lastComparison = TBaseHelper.compareTo(this.pushType, other.pushType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIconUrl()).compareTo(Boolean.valueOf(other.isSetIconUrl()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIconUrl()) {
      lastComparison = TBaseHelper.compareTo(this.iconUrl, other.iconUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTitle()).compareTo(Boolean.valueOf(other.isSetTitle()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTitle()) {
      lastComparison = TBaseHelper.compareTo(this.title, other.title);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDesc()).compareTo(Boolean.valueOf(other.isSetDesc()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDesc()) {
      lastComparison = TBaseHelper.compareTo(this.desc, other.desc);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetResId()).compareTo(Boolean.valueOf(other.isSetResId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResId()) {
      lastComparison = TBaseHelper.compareTo(this.resId, other.resId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetResType()).compareTo(Boolean.valueOf(other.isSetResType()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResType()) {
      lastComparison = TBaseHelper.compareTo(this.resType, other.resType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPackageUrl()).compareTo(Boolean.valueOf(other.isSetPackageUrl()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPackageUrl()) {
      lastComparison = TBaseHelper.compareTo(this.packageUrl, other.packageUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPackageName()).compareTo(Boolean.valueOf(other.isSetPackageName()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPackageName()) {
      lastComparison = TBaseHelper.compareTo(this.packageName, other.packageName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVersionCode()).compareTo(Boolean.valueOf(other.isSetVersionCode()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersionCode()) {
      lastComparison = TBaseHelper.compareTo(this.versionCode, other.versionCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPushUrl()).compareTo(Boolean.valueOf(other.isSetPushUrl()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPushUrl()) {
      lastComparison = TBaseHelper.compareTo(this.pushUrl, other.pushUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShowType()).compareTo(Boolean.valueOf(other.isSetShowType()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowType()) {
      lastComparison = TBaseHelper.compareTo(this.showType, other.showType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDownloadControl()).compareTo(Boolean.valueOf(other.isSetDownloadControl()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDownloadControl()) {
      lastComparison = TBaseHelper.compareTo(this.downloadControl, other.downloadControl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDownloadCount()).compareTo(Boolean.valueOf(other.isSetDownloadCount()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDownloadCount()) {
      lastComparison = TBaseHelper.compareTo(this.downloadCount, other.downloadCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsMainAd()).compareTo(Boolean.valueOf(other.isSetIsMainAd()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsMainAd()) {
      lastComparison = TBaseHelper.compareTo(this.isMainAd, other.isMainAd);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPushNewType()).compareTo(Boolean.valueOf(other.isSetPushNewType()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPushNewType()) {
      lastComparison = TBaseHelper.compareTo(this.pushNewType, other.pushNewType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVersionName()).compareTo(Boolean.valueOf(other.isSetVersionName()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersionName()) {
      lastComparison = TBaseHelper.compareTo(this.versionName, other.versionName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetResSize()).compareTo(Boolean.valueOf(other.isSetResSize()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResSize()) {
      lastComparison = TBaseHelper.compareTo(this.resSize, other.resSize);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetResName()).compareTo(Boolean.valueOf(other.isSetResName()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResName()) {
      lastComparison = TBaseHelper.compareTo(this.resName, other.resName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetResources()).compareTo(Boolean.valueOf(other.isSetResources()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResources()) {
      // The list is compared with TBaseHelper's list comparison, and it is reached only when both
      // sides have resources present.
      lastComparison = TBaseHelper.compareTo(this.resources, other.resources);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExt()).compareTo(Boolean.valueOf(other.isSetExt()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExt()) {
      lastComparison = TBaseHelper.compareTo(this.ext, other.ext);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsSilent()).compareTo(Boolean.valueOf(other.isSetIsSilent()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsSilent()) {
      // The last field; if isSilent matches too, the loop over all fields ends without a
      // difference.
      lastComparison = TBaseHelper.compareTo(this.isSilent, other.isSilent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Maps a numeric field id from the protocol to its enum constant through the field enum's
   * lookup.
   */
  @Override
  public AirpushInfo$_Fields fieldForId(int fieldId)
  {
    return AirpushInfo$_Fields.findByThriftId(fieldId);
  }

  /**
   * Decoding is done by the scheme registered for this protocol's scheme class; that scheme fills
   * this object's fields and presence bits.
   */
  @Override
  public void read(TProtocol iprot)
    throws TException
  {
    // The protocol reports which scheme class it uses, and the map above provides the factory for
    // that class; each call asks the factory for a scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Encoding goes through the same scheme lookup as read, so a protocol reports one scheme class
   * for both directions.
   */
  @Override
  public void write(TProtocol oprot)
    throws TException
  {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints only present fields, comma-separated, in field-id order; for example, an object with
   * pushId 5 and title "hi" prints AirpushInfo(pushId:5, title:hi), and an object with no field
   * set prints AirpushInfo().
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("AirpushInfo(");
    // The flag leaves out the separator before the first printed field, so the output never begins
    // with a comma whichever field comes first.
    boolean first = true;
    if (isSetPushId()) {
      sb.append("pushId:");
      sb.append(this.pushId);
      first = false;
    }
    if (isSetPushType()) {
      if (!first) sb.append(", ");
      sb.append("pushType:");
      sb.append(this.pushType);
      first = false;
    }
    if (isSetIconUrl()) {
      if (!first) sb.append(", ");
      sb.append("iconUrl:");
      if (this.iconUrl == null)
        sb.append("null");
      else
        sb.append(this.iconUrl);
      first = false;
    }
    if (isSetTitle()) {
      if (!first) sb.append(", ");
      sb.append("title:");
      if (this.title == null)
        sb.append("null");
      else
        sb.append(this.title);
      first = false;
    }
    if (isSetDesc()) {
      if (!first) sb.append(", ");
      sb.append("desc:");
      if (this.desc == null)
        sb.append("null");
      else
        sb.append(this.desc);
      first = false;
    }
    if (isSetResId()) {
      if (!first) sb.append(", ");
      sb.append("resId:");
      sb.append(this.resId);
      first = false;
    }
    if (isSetResType()) {
      if (!first) sb.append(", ");
      sb.append("resType:");
      if (this.resType == null)
        sb.append("null");
      else
        sb.append(this.resType);
      first = false;
    }
    if (isSetPackageUrl()) {
      if (!first) sb.append(", ");
      sb.append("packageUrl:");
      if (this.packageUrl == null)
        sb.append("null");
      else
        sb.append(this.packageUrl);
      first = false;
    }
    if (isSetPackageName()) {
      if (!first) sb.append(", ");
      sb.append("packageName:");
      if (this.packageName == null)
        sb.append("null");
      else
        sb.append(this.packageName);
      first = false;
    }
    if (isSetVersionCode()) {
      if (!first) sb.append(", ");
      sb.append("versionCode:");
      if (this.versionCode == null)
        sb.append("null");
      else
        sb.append(this.versionCode);
      first = false;
    }
    if (isSetPushUrl()) {
      if (!first) sb.append(", ");
      sb.append("pushUrl:");
      if (this.pushUrl == null)
        sb.append("null");
      else
        sb.append(this.pushUrl);
      first = false;
    }
    if (isSetShowType()) {
      if (!first) sb.append(", ");
      sb.append("showType:");
      sb.append(this.showType);
      first = false;
    }
    if (isSetDownloadControl()) {
      if (!first) sb.append(", ");
      sb.append("downloadControl:");
      sb.append(this.downloadControl);
      first = false;
    }
    if (isSetDownloadCount()) {
      if (!first) sb.append(", ");
      sb.append("downloadCount:");
      sb.append(this.downloadCount);
      first = false;
    }
    if (isSetIsMainAd()) {
      if (!first) sb.append(", ");
      sb.append("isMainAd:");
      sb.append(this.isMainAd);
      first = false;
    }
    if (isSetPushNewType()) {
      if (!first) sb.append(", ");
      sb.append("pushNewType:");
      sb.append(this.pushNewType);
      first = false;
    }
    if (isSetVersionName()) {
      if (!first) sb.append(", ");
      sb.append("versionName:");
      if (this.versionName == null)
        sb.append("null");
      else
        sb.append(this.versionName);
      first = false;
    }
    if (isSetResSize()) {
      if (!first) sb.append(", ");
      sb.append("resSize:");
      if (this.resSize == null)
        sb.append("null");
      else
        sb.append(this.resSize);
      first = false;
    }
    if (isSetResName()) {
      if (!first) sb.append(", ");
      sb.append("resName:");
      if (this.resName == null)
        sb.append("null");
      else
        sb.append(this.resName);
      first = false;
    }
    if (isSetResources()) {
      if (!first) sb.append(", ");
      // Lists and maps print through their own toString, so each ResourceInfo entry appears in
      // whatever form its own toString produces.
      sb.append("resources:");
      if (this.resources == null)
        sb.append("null");
      else
        sb.append(this.resources);
      first = false;
    }
    if (isSetExt()) {
      if (!first) sb.append(", ");
      sb.append("ext:");
      if (this.ext == null)
        sb.append("null");
      else
        sb.append(this.ext);
      first = false;
    }
    if (isSetIsSilent()) {
      if (!first) sb.append(", ");
      sb.append("isSilent:");
      sb.append(this.isSilent);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks: every field in the metadata is optional, so no field is required before
   * writing.
   */
  public void validate()
  {
  }

  /**
   * Java serialization writes the struct as Thrift compact-protocol bytes on the object stream
   * instead of writing the default Java field layout.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      // Wrapping the stream in a transport lets the normal write path, with its scheme lookup, run
      // over Java serialization.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      // TException is not an IOException, so it is wrapped to satisfy the signature that Java
      // serialization requires.
      throw new IOException(te);
    }
  }

  /**
   * Reverses writeObject, reading compact-protocol bytes from the object stream into this
   * instance.
   */
  private void readObject(ObjectInputStream in)
    throws IOException
  {
    try {
      // Clearing the bitfield first means only the primitive fields actually read from the stream
      // end up marked as set.
      this.__isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      // Decoding failures come back to the serialization caller as IOException with the Thrift
      // error as the cause.
      throw new IOException(te);
    }
  }
}
