/*
 * Holds one record of eight optional values (currentStatus, two month-to-date usage counters, a
 * suspended flag, lastUsed, a list of DeviceActivity structs, iccid and msisdn) as an Apache
 * Thrift struct, and converts it to and from Thrift protocols. String and list fields count as set
 * when non-null, while the four primitive fields keep a presence bit in one shared byte. equals,
 * hashCode, compareTo, toString and both wire encodings look only at set fields. read and write
 * choose a scheme by the protocol's scheme class: the standard scheme writes tagged field headers
 * and skips ids it does not know, while the tuple scheme writes an 8-bit presence mask followed by
 * bare values in field-id order. Java serialization is routed through the compact protocol.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class DeviceSIMData implements Serializable, Cloneable, Comparable<DeviceSIMData>, TBase<DeviceSIMData, DeviceSIMData._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme writes no
   * struct header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DeviceSIMData");

  /**
   * Each descriptor pairs a field id with its wire type; ids 1 to 8 must agree with the _Fields
   * constants and with the case labels in the standard scheme's read switch, or values are written
   * under one id and skipped or misread on the other side.
   */
  private static final TField CURRENT_STATUS_FIELD_DESC = new TField("currentStatus", TType.STRING, (short)1);
  private static final TField MONTH_TO_DATE_SMSUSAGE_FIELD_DESC = new TField("monthToDateSMSUsage", TType.I32, (short)2);
  private static final TField MONTH_TO_DATE_DATA_USAGE_FIELD_DESC = new TField("monthToDateDataUsage", TType.I64, (short)3);
  private static final TField SUSPENDED_FIELD_DESC = new TField("suspended", TType.BOOL, (short)4);
  private static final TField LAST_USED_FIELD_DESC = new TField("lastUsed", TType.I64, (short)5);
  private static final TField ACTIVITY_FIELD_DESC = new TField("activity", TType.LIST, (short)6);
  private static final TField ICCID_FIELD_DESC = new TField("iccid", TType.STRING, (short)7);
  private static final TField MSISDN_FIELD_DESC = new TField("msisdn", TType.STRING, (short)8);


  /**
   * Maps a protocol's scheme class to the factory that builds the matching reader and writer;
   * filled once in the static block below with StandardScheme and TupleScheme only, and consulted
   * by read and write.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  /**
   * Object fields use null to mean unset, so assigning null directly is the same as unsetting;
   * they have no separate presence flag.
   */
  public String currentStatus; // optional
  /**
   * Primitive fields cannot be null, so whether they are set lives in __isset_bitfield; assigning
   * these public fields directly does not set that bit, and the value is then ignored by write,
   * equals and hashCode.
   */
  public int monthToDateSMSUsage; // optional
  public long monthToDateDataUsage; // optional
  public boolean suspended; // optional
  public long lastUsed; // optional
  public List<DeviceActivity> activity; // optional
  public String iccid; // optional
  public String msisdn; // optional

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the wire id and the name used by findByName; the ids must match the
     * TField descriptors above.
     */
    CURRENT_STATUS((short)1, "currentStatus"),
    MONTH_TO_DATE_SMSUSAGE((short)2, "monthToDateSMSUsage"),
    MONTH_TO_DATE_DATA_USAGE((short)3, "monthToDateDataUsage"),
    SUSPENDED((short)4, "suspended"),
    LAST_USED((short)5, "lastUsed"),
    ACTIVITY((short)6, "activity"),
    ICCID((short)7, "iccid"),
    MSISDN((short)8, "msisdn");

    /**
     * Name-to-constant index built once when the enum loads, so findByName is a single map lookup.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 8 return null; the standard scheme does not use this, since it switches
      // on the raw id itself, but callers of fieldForId must handle null.
      switch(fieldId) {
        case 1: // CURRENT_STATUS
          return CURRENT_STATUS;
        case 2: // MONTH_TO_DATE_SMSUSAGE
          return MONTH_TO_DATE_SMSUSAGE;
        case 3: // MONTH_TO_DATE_DATA_USAGE
          return MONTH_TO_DATE_DATA_USAGE;
        case 4: // SUSPENDED
          return SUSPENDED;
        case 5: // LAST_USED
          return LAST_USED;
        case 6: // ACTIVITY
          return ACTIVITY;
        case 7: // ICCID
          return ICCID;
        case 8: // MSISDN
          return MSISDN;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup, but an unknown id such as 9 throws IllegalArgumentException naming the id
      // instead of returning null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matches the exact wire name and is case-sensitive: "iccid" finds ICCID while "ICCID"
      // returns null.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __MONTHTODATESMSUSAGE_ISSET_ID = 0;
  private static final int __MONTHTODATEDATAUSAGE_ISSET_ID = 1;
  private static final int __SUSPENDED_ISSET_ID = 2;
  private static final int __LASTUSED_ISSET_ID = 3;
  /**
   * Presence bits for the four primitive fields, at the positions 0 to 3 given above; the
   * remaining bits of the byte are not used. Zero means none of them is set.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists every field, matching the OPTIONAL requirement given to each entry of metaDataMap.
   */
  private static final _Fields optionals[] = {_Fields.CURRENT_STATUS,_Fields.MONTH_TO_DATE_SMSUSAGE,_Fields.MONTH_TO_DATE_DATA_USAGE,_Fields.SUSPENDED,_Fields.LAST_USED,_Fields.ACTIVITY,_Fields.ICCID,_Fields.MSISDN};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Registers the two encodings; a protocol whose getScheme reports any other class finds no
    // entry here.
    schemes.put(StandardScheme.class, new DeviceSIMDataStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DeviceSIMDataTupleSchemeFactory());

    // EnumMap keeps entries in field-id order; wrapping it unmodifiable before publishing stops
    // callers altering the shared metadata, and addStructMetaDataMap registers it under this class
    // in Thrift's global metadata table.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CURRENT_STATUS, new FieldMetaData("currentStatus", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MONTH_TO_DATE_SMSUSAGE, new FieldMetaData("monthToDateSMSUsage", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MONTH_TO_DATE_DATA_USAGE, new FieldMetaData("monthToDateDataUsage", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.SUSPENDED, new FieldMetaData("suspended", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.LAST_USED, new FieldMetaData("lastUsed", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I64)));
    // activity is described as a list whose elements are DeviceActivity structs.
    tmpMap.put(_Fields.ACTIVITY, new FieldMetaData("activity", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, DeviceActivity.class))));
    tmpMap.put(_Fields.ICCID, new FieldMetaData("iccid", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MSISDN, new FieldMetaData("msisdn", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DeviceSIMData.class, metaDataMap);
  }

  public DeviceSIMData() {
    // suspended starts false but its presence bit stays clear, so a new object reports
    // isSetSuspended() as false and write leaves the field out.
    this.suspended = false;

  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DeviceSIMData(DeviceSIMData other) {
    // Copying the bitfield first carries over which primitives are set; the primitive values are
    // then copied unconditionally, since an unset value is ignored anyway.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetCurrentStatus()) {
      this.currentStatus = other.currentStatus;
    }
    this.monthToDateSMSUsage = other.monthToDateSMSUsage;
    this.monthToDateDataUsage = other.monthToDateDataUsage;
    this.suspended = other.suspended;
    this.lastUsed = other.lastUsed;
    if (other.isSetActivity()) {
      // The list is rebuilt with a new DeviceActivity made from each element, so adding or
      // removing entries in the copy's list does not affect other's list; strings are shared
      // because Java strings are immutable.
      List<DeviceActivity> __this__activity = new ArrayList<DeviceActivity>(other.activity.size());
      for (DeviceActivity other_element : other.activity) {
        __this__activity.add(new DeviceActivity(other_element));
      }
      this.activity = __this__activity;
    }
    if (other.isSetIccid()) {
      this.iccid = other.iccid;
    }
    if (other.isSetMsisdn()) {
      this.msisdn = other.msisdn;
    }
  }

  public DeviceSIMData deepCopy() {
    return new DeviceSIMData(this);
  }

  @Override
  public void clear() {
    // Resets every field to its unset state and its Java default, so a cleared object equals a
    // freshly constructed one.
    this.currentStatus = null;
    setMonthToDateSMSUsageIsSet(false);
    this.monthToDateSMSUsage = 0;
    setMonthToDateDataUsageIsSet(false);
    this.monthToDateDataUsage = 0;
    setSuspendedIsSet(false);
    this.suspended = false;

    setLastUsedIsSet(false);
    this.lastUsed = 0;
    this.activity = null;
    this.iccid = null;
    this.msisdn = null;
  }

  public String getCurrentStatus() {
    return this.currentStatus;
  }

  /**
   * Passing null here is the same as calling unsetCurrentStatus.
   */
  public DeviceSIMData setCurrentStatus(String currentStatus) {
    this.currentStatus = currentStatus;
    return this;
  }

  public void unsetCurrentStatus() {
    this.currentStatus = null;
  }

  /** Returns true if field currentStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetCurrentStatus() {
    return this.currentStatus != null;
  }

  /**
   * Passing true does nothing, because presence of a string field is just non-null; only false has
   * an effect, and it clears the value.
   */
  public void setCurrentStatusIsSet(boolean value) {
    if (!value) {
      this.currentStatus = null;
    }
  }

  public int getMonthToDateSMSUsage() {
    return this.monthToDateSMSUsage;
  }

  /**
   * Stores the value and marks it set; returning this allows chaining, e.g. new
   * DeviceSIMData().setMonthToDateSMSUsage(3).setSuspended(true).
   */
  public DeviceSIMData setMonthToDateSMSUsage(int monthToDateSMSUsage) {
    this.monthToDateSMSUsage = monthToDateSMSUsage;
    setMonthToDateSMSUsageIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit: after setMonthToDateSMSUsage(5) and then this call,
   * getMonthToDateSMSUsage() still returns 5, but isSet is false and the value is no longer
   * written or compared.
   */
  public void unsetMonthToDateSMSUsage() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MONTHTODATESMSUSAGE_ISSET_ID);
  }

  /** Returns true if field monthToDateSMSUsage is set (has been assigned a value) and false otherwise */
  public boolean isSetMonthToDateSMSUsage() {
    // testBit reads bit 0 of the shared byte; the other primitive fields use bits 1 to 3 of the
    // same byte.
    return EncodingUtils.testBit(__isset_bitfield, __MONTHTODATESMSUSAGE_ISSET_ID);
  }

  public void setMonthToDateSMSUsageIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MONTHTODATESMSUSAGE_ISSET_ID, value);
  }

  public long getMonthToDateDataUsage() {
    return this.monthToDateDataUsage;
  }

  public DeviceSIMData setMonthToDateDataUsage(long monthToDateDataUsage) {
    this.monthToDateDataUsage = monthToDateDataUsage;
    setMonthToDateDataUsageIsSet(true);
    return this;
  }

  public void unsetMonthToDateDataUsage() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MONTHTODATEDATAUSAGE_ISSET_ID);
  }

  /** Returns true if field monthToDateDataUsage is set (has been assigned a value) and false otherwise */
  public boolean isSetMonthToDateDataUsage() {
    return EncodingUtils.testBit(__isset_bitfield, __MONTHTODATEDATAUSAGE_ISSET_ID);
  }

  public void setMonthToDateDataUsageIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MONTHTODATEDATAUSAGE_ISSET_ID, value);
  }

  /**
   * Returns the stored flag whether or not it is set; check isSetSuspended to tell an explicit
   * false from the default.
   */
  public boolean isSuspended() {
    return this.suspended;
  }

  public DeviceSIMData setSuspended(boolean suspended) {
    this.suspended = suspended;
    setSuspendedIsSet(true);
    return this;
  }

  public void unsetSuspended() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SUSPENDED_ISSET_ID);
  }

  /** Returns true if field suspended is set (has been assigned a value) and false otherwise */
  public boolean isSetSuspended() {
    return EncodingUtils.testBit(__isset_bitfield, __SUSPENDED_ISSET_ID);
  }

  public void setSuspendedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SUSPENDED_ISSET_ID, value);
  }

  public long getLastUsed() {
    return this.lastUsed;
  }

  public DeviceSIMData setLastUsed(long lastUsed) {
    this.lastUsed = lastUsed;
    setLastUsedIsSet(true);
    return this;
  }

  public void unsetLastUsed() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LASTUSED_ISSET_ID);
  }

  /** Returns true if field lastUsed is set (has been assigned a value) and false otherwise */
  public boolean isSetLastUsed() {
    return EncodingUtils.testBit(__isset_bitfield, __LASTUSED_ISSET_ID);
  }

  public void setLastUsedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LASTUSED_ISSET_ID, value);
  }

  /**
   * An unset list and an empty list both give 0; use isSetActivity to tell them apart.
   */
  public int getActivitySize() {
    return (this.activity == null) ? 0 : this.activity.size();
  }

  public Iterator<DeviceActivity> getActivityIterator() {
    // Returns null, not an empty iterator, when the list is unset.
    return (this.activity == null) ? null : this.activity.iterator();
  }

  /**
   * Creates the list lazily, so the first add also makes the field set.
   */
  public void addToActivity(DeviceActivity elem) {
    if (this.activity == null) {
      this.activity = new ArrayList<DeviceActivity>();
    }
    this.activity.add(elem);
  }

  public List<DeviceActivity> getActivity() {
    return this.activity;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list show up here; null
   * unsets the field.
   */
  public DeviceSIMData setActivity(List<DeviceActivity> activity) {
    this.activity = activity;
    return this;
  }

  public void unsetActivity() {
    this.activity = null;
  }

  /** Returns true if field activity is set (has been assigned a value) and false otherwise */
  public boolean isSetActivity() {
    return this.activity != null;
  }

  /**
   * As with the string fields, only false has an effect.
   */
  public void setActivityIsSet(boolean value) {
    if (!value) {
      this.activity = null;
    }
  }

  public String getIccid() {
    return this.iccid;
  }

  public DeviceSIMData setIccid(String iccid) {
    this.iccid = iccid;
    return this;
  }

  public void unsetIccid() {
    this.iccid = null;
  }

  /** Returns true if field iccid is set (has been assigned a value) and false otherwise */
  public boolean isSetIccid() {
    return this.iccid != null;
  }

  public void setIccidIsSet(boolean value) {
    if (!value) {
      this.iccid = null;
    }
  }

  public String getMsisdn() {
    return this.msisdn;
  }

  public DeviceSIMData setMsisdn(String msisdn) {
    this.msisdn = msisdn;
    return this;
  }

  public void unsetMsisdn() {
    this.msisdn = null;
  }

  /** Returns true if field msisdn is set (has been assigned a value) and false otherwise */
  public boolean isSetMsisdn() {
    return this.msisdn != null;
  }

  public void setMsisdnIsSet(boolean value) {
    if (!value) {
      this.msisdn = null;
    }
  }

  /**
   * Generic setter keyed by _Fields: null unsets the field, otherwise the value is cast to the
   * field's boxed type, so passing a Long for MONTH_TO_DATE_SMSUSAGE throws ClassCastException.
   * The primitive cases go through the typed setters, which also mark the field set.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CURRENT_STATUS:
      if (value == null) {
        unsetCurrentStatus();
      } else {
        setCurrentStatus((String)value);
      }
      break;

    case MONTH_TO_DATE_SMSUSAGE:
      if (value == null) {
        unsetMonthToDateSMSUsage();
      } else {
        setMonthToDateSMSUsage((Integer)value);
      }
      break;

    case MONTH_TO_DATE_DATA_USAGE:
      if (value == null) {
        unsetMonthToDateDataUsage();
      } else {
        setMonthToDateDataUsage((Long)value);
      }
      break;

    case SUSPENDED:
      if (value == null) {
        unsetSuspended();
      } else {
        setSuspended((Boolean)value);
      }
      break;

    case LAST_USED:
      if (value == null) {
        unsetLastUsed();
      } else {
        setLastUsed((Long)value);
      }
      break;

    case ACTIVITY:
      if (value == null) {
        unsetActivity();
      } else {
        setActivity((List<DeviceActivity>)value);
      }
      break;

    case ICCID:
      if (value == null) {
        unsetIccid();
      } else {
        setIccid((String)value);
      }
      break;

    case MSISDN:
      if (value == null) {
        unsetMsisdn();
      } else {
        setMsisdn((String)value);
      }
      break;

    }
  }

  /**
   * Returns primitives boxed even when unset, so an unset monthToDateDataUsage comes back as its
   * stored value rather than null; a null field makes the switch throw NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CURRENT_STATUS:
      return getCurrentStatus();

    case MONTH_TO_DATE_SMSUSAGE:
      return Integer.valueOf(getMonthToDateSMSUsage());

    case MONTH_TO_DATE_DATA_USAGE:
      return Long.valueOf(getMonthToDateDataUsage());

    case SUSPENDED:
      return Boolean.valueOf(isSuspended());

    case LAST_USED:
      return Long.valueOf(getLastUsed());

    case ACTIVITY:
      return getActivity();

    case ICCID:
      return getIccid();

    case MSISDN:
      return getMsisdn();

    }
    // Reached only by a _Fields constant that has no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly here, unlike in getFieldValue.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CURRENT_STATUS:
      return isSetCurrentStatus();
    case MONTH_TO_DATE_SMSUSAGE:
      return isSetMonthToDateSMSUsage();
    case MONTH_TO_DATE_DATA_USAGE:
      return isSetMonthToDateDataUsage();
    case SUSPENDED:
      return isSetSuspended();
    case LAST_USED:
      return isSetLastUsed();
    case ACTIVITY:
      return isSetActivity();
    case ICCID:
      return isSetIccid();
    case MSISDN:
      return isSetMsisdn();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Delegates to the typed overload for DeviceSIMData instances and returns false for anything
    // else.
    if (that == null)
      return false;
    if (that instanceof DeviceSIMData)
      return this.equals((DeviceSIMData)that);
    return false;
  }

  public boolean equals(DeviceSIMData that) {
    if (that == null)
      return false;

    // Every field follows the same rule: set on exactly one side means unequal, set on both means
    // the values must match, and unset on both ignores the stored values. So two objects whose
    // unset monthToDateSMSUsage holds 0 and 7 are still equal.
    boolean this_present_currentStatus = true && this.isSetCurrentStatus();
    boolean that_present_currentStatus = true && that.isSetCurrentStatus();
    if (this_present_currentStatus || that_present_currentStatus) {
      if (!(this_present_currentStatus && that_present_currentStatus))
        return false;
      if (!this.currentStatus.equals(that.currentStatus))
        return false;
    }

    boolean this_present_monthToDateSMSUsage = true && this.isSetMonthToDateSMSUsage();
    boolean that_present_monthToDateSMSUsage = true && that.isSetMonthToDateSMSUsage();
    if (this_present_monthToDateSMSUsage || that_present_monthToDateSMSUsage) {
      if (!(this_present_monthToDateSMSUsage && that_present_monthToDateSMSUsage))
        return false;
      if (this.monthToDateSMSUsage != that.monthToDateSMSUsage)
        return false;
    }

    boolean this_present_monthToDateDataUsage = true && this.isSetMonthToDateDataUsage();
    boolean that_present_monthToDateDataUsage = true && that.isSetMonthToDateDataUsage();
    if (this_present_monthToDateDataUsage || that_present_monthToDateDataUsage) {
      if (!(this_present_monthToDateDataUsage && that_present_monthToDateDataUsage))
        return false;
      if (this.monthToDateDataUsage != that.monthToDateDataUsage)
        return false;
    }

    boolean this_present_suspended = true && this.isSetSuspended();
    boolean that_present_suspended = true && that.isSetSuspended();
    if (this_present_suspended || that_present_suspended) {
      if (!(this_present_suspended && that_present_suspended))
        return false;
      if (this.suspended != that.suspended)
        return false;
    }

    boolean this_present_lastUsed = true && this.isSetLastUsed();
    boolean that_present_lastUsed = true && that.isSetLastUsed();
    if (this_present_lastUsed || that_present_lastUsed) {
      if (!(this_present_lastUsed && that_present_lastUsed))
        return false;
      if (this.lastUsed != that.lastUsed)
        return false;
    }

    boolean this_present_activity = true && this.isSetActivity();
    boolean that_present_activity = true && that.isSetActivity();
    if (this_present_activity || that_present_activity) {
      if (!(this_present_activity && that_present_activity))
        return false;
      // List equality compares the elements in order using DeviceActivity.equals.
      if (!this.activity.equals(that.activity))
        return false;
    }

    boolean this_present_iccid = true && this.isSetIccid();
    boolean that_present_iccid = true && that.isSetIccid();
    if (this_present_iccid || that_present_iccid) {
      if (!(this_present_iccid && that_present_iccid))
        return false;
      if (!this.iccid.equals(that.iccid))
        return false;
    }

    boolean this_present_msisdn = true && this.isSetMsisdn();
    boolean that_present_msisdn = true && that.isSetMsisdn();
    if (this_present_msisdn || that_present_msisdn) {
      if (!(this_present_msisdn && that_present_msisdn))
        return false;
      if (!this.msisdn.equals(that.msisdn))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding a presence flag per field, each followed by the value when set, and
    // hashes it; with only iccid set the list is [false, false, false, false, false, false, true,
    // iccid, false]. Leaving out unset values keeps the hash consistent with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_currentStatus = true && (isSetCurrentStatus());
    list.add(present_currentStatus);
    if (present_currentStatus)
      list.add(currentStatus);

    boolean present_monthToDateSMSUsage = true && (isSetMonthToDateSMSUsage());
    list.add(present_monthToDateSMSUsage);
    if (present_monthToDateSMSUsage)
      list.add(monthToDateSMSUsage);

    boolean present_monthToDateDataUsage = true && (isSetMonthToDateDataUsage());
    list.add(present_monthToDateDataUsage);
    if (present_monthToDateDataUsage)
      list.add(monthToDateDataUsage);

    boolean present_suspended = true && (isSetSuspended());
    list.add(present_suspended);
    if (present_suspended)
      list.add(suspended);

    boolean present_lastUsed = true && (isSetLastUsed());
    list.add(present_lastUsed);
    if (present_lastUsed)
      list.add(lastUsed);

    boolean present_activity = true && (isSetActivity());
    list.add(present_activity);
    if (present_activity)
      list.add(activity);

    boolean present_iccid = true && (isSetIccid());
    list.add(present_iccid);
    if (present_iccid)
      list.add(iccid);

    boolean present_msisdn = true && (isSetMsisdn());
    list.add(present_msisdn);
    if (present_msisdn)
      list.add(msisdn);

    return list.hashCode();
  }

  @Override
  public int compareTo(DeviceSIMData other) {
    // Different runtime classes are ordered by class name; other must not be null, since getClass
    // is called on it.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, an unset field sorts before a set one because false compares
    // below true, and only when both are set are the values compared. The first difference
    // decides: if only this has currentStatus set, the result is positive at once.
    lastComparison = Boolean.valueOf(isSetCurrentStatus()).compareTo(other.isSetCurrentStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCurrentStatus()) {
      lastComparison = TBaseHelper.compareTo(this.currentStatus, other.currentStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMonthToDateSMSUsage()).compareTo(other.isSetMonthToDateSMSUsage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMonthToDateSMSUsage()) {
      lastComparison = TBaseHelper.compareTo(this.monthToDateSMSUsage, other.monthToDateSMSUsage);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMonthToDateDataUsage()).compareTo(other.isSetMonthToDateDataUsage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMonthToDateDataUsage()) {
      lastComparison = TBaseHelper.compareTo(this.monthToDateDataUsage, other.monthToDateDataUsage);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSuspended()).compareTo(other.isSetSuspended());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuspended()) {
      lastComparison = TBaseHelper.compareTo(this.suspended, other.suspended);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLastUsed()).compareTo(other.isSetLastUsed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastUsed()) {
      lastComparison = TBaseHelper.compareTo(this.lastUsed, other.lastUsed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetActivity()).compareTo(other.isSetActivity());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetActivity()) {
      lastComparison = TBaseHelper.compareTo(this.activity, other.activity);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIccid()).compareTo(other.isSetIccid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIccid()) {
      lastComparison = TBaseHelper.compareTo(this.iccid, other.iccid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMsisdn()).compareTo(other.isSetMsisdn());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMsisdn()) {
      lastComparison = TBaseHelper.compareTo(this.msisdn, other.msisdn);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for unknown ids, as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol must report StandardScheme or TupleScheme as its scheme, since those are the
    // only entries in schemes; a new scheme instance is built for each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only set fields, joined by ", "; with suspended and iccid set the result reads
    // DeviceSIMData(suspended:true, iccid:abc), and an empty object gives DeviceSIMData().
    StringBuilder sb = new StringBuilder("DeviceSIMData(");
    boolean first = true;

    if (isSetCurrentStatus()) {
      sb.append("currentStatus:");
      if (this.currentStatus == null) {
        sb.append("null");
      } else {
        sb.append(this.currentStatus);
      }
      first = false;
    }
    if (isSetMonthToDateSMSUsage()) {
      // first tracks whether a separator is needed, since currentStatus may be absent and
      // whichever set field comes next then leads.
      if (!first) sb.append(", ");
      sb.append("monthToDateSMSUsage:");
      sb.append(this.monthToDateSMSUsage);
      first = false;
    }
    if (isSetMonthToDateDataUsage()) {
      if (!first) sb.append(", ");
      sb.append("monthToDateDataUsage:");
      sb.append(this.monthToDateDataUsage);
      first = false;
    }
    if (isSetSuspended()) {
      if (!first) sb.append(", ");
      sb.append("suspended:");
      sb.append(this.suspended);
      first = false;
    }
    if (isSetLastUsed()) {
      if (!first) sb.append(", ");
      sb.append("lastUsed:");
      sb.append(this.lastUsed);
      first = false;
    }
    if (isSetActivity()) {
      if (!first) sb.append(", ");
      sb.append("activity:");
      if (this.activity == null) {
        sb.append("null");
      } else {
        sb.append(this.activity);
      }
      first = false;
    }
    if (isSetIccid()) {
      if (!first) sb.append(", ");
      sb.append("iccid:");
      if (this.iccid == null) {
        sb.append("null");
      } else {
        sb.append(this.iccid);
      }
      first = false;
    }
    if (isSetMsisdn()) {
      if (!first) sb.append(", ");
      sb.append("msisdn:");
      if (this.msisdn == null) {
        sb.append("null");
      } else {
        sb.append(this.msisdn);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks nothing, as every field is optional; the standard scheme calls it after reading and
   * before writing, while the tuple scheme does not call it.
   */
  public void validate() {
  }

  /**
   * Java serialization writes the struct in Thrift's compact encoding onto the object stream,
   * wrapping any TException in IOException to fit the serialization method's signature.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization skips the constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      // Reads back the compact encoding that writeObject produced.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class DeviceSIMDataStandardSchemeFactory implements SchemeFactory {
    /**
     * Each call returns a new scheme instance.
     */
    public DeviceSIMDataStandardScheme getScheme() {
      return new DeviceSIMDataStandardScheme();
    }
  }

  private static class DeviceSIMDataStandardScheme extends StandardScheme<DeviceSIMData> {

    /**
     * Reads field headers until STOP and dispatches on the numeric id; an unknown id, or a known
     * id with an unexpected wire type, is skipped, so input carrying extra or differently typed
     * fields still parses. Fields absent from the input keep whatever value the object already
     * held.
     */
    public void read(TProtocol iprot, DeviceSIMData struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CURRENT_STATUS
            if (schemeField.type == TType.STRING) {
              struct.currentStatus = iprot.readString();
              // For string and list fields setIsSet(true) does nothing, since the non-null value
              // just assigned already counts as set.
              struct.setCurrentStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MONTH_TO_DATE_SMSUSAGE
            if (schemeField.type == TType.I32) {
              struct.monthToDateSMSUsage = iprot.readI32();
              struct.setMonthToDateSMSUsageIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MONTH_TO_DATE_DATA_USAGE
            if (schemeField.type == TType.I64) {
              struct.monthToDateDataUsage = iprot.readI64();
              struct.setMonthToDateDataUsageIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SUSPENDED
            if (schemeField.type == TType.BOOL) {
              struct.suspended = iprot.readBool();
              struct.setSuspendedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // LAST_USED
            if (schemeField.type == TType.I64) {
              struct.lastUsed = iprot.readI64();
              struct.setLastUsedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ACTIVITY
            if (schemeField.type == TType.LIST) {
              {
                // The list header's size presizes the ArrayList and bounds the loop, and each
                // element reads itself from the same protocol; a negative size makes the ArrayList
                // constructor throw IllegalArgumentException.
                TList activityList = iprot.readListBegin();
                struct.activity = new ArrayList<DeviceActivity>(activityList.size);
                DeviceActivity element;
                for (int i = 0; i < activityList.size; ++i)
                {
                  element = new DeviceActivity();
                  element.read(iprot);
                  struct.activity.add(element);
                }
                iprot.readListEnd();
              }
              struct.setActivityIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ICCID
            if (schemeField.type == TType.STRING) {
              struct.iccid = iprot.readString();
              struct.setIccidIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // MSISDN
            if (schemeField.type == TType.STRING) {
              struct.msisdn = iprot.readString();
              struct.setMsisdnIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by wire type so the stream stays aligned for the next
            // header.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * Writes only set fields, in id order, each framed by a field header, and ends with the field
     * stop that the reader's loop waits for.
     */
    public void write(TProtocol oprot, DeviceSIMData struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For object fields the null check and the isSet test are the same condition.
      if (struct.currentStatus != null) {
        if (struct.isSetCurrentStatus()) {
          oprot.writeFieldBegin(CURRENT_STATUS_FIELD_DESC);
          oprot.writeString(struct.currentStatus);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetMonthToDateSMSUsage()) {
        oprot.writeFieldBegin(MONTH_TO_DATE_SMSUSAGE_FIELD_DESC);
        oprot.writeI32(struct.monthToDateSMSUsage);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMonthToDateDataUsage()) {
        oprot.writeFieldBegin(MONTH_TO_DATE_DATA_USAGE_FIELD_DESC);
        oprot.writeI64(struct.monthToDateDataUsage);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSuspended()) {
        oprot.writeFieldBegin(SUSPENDED_FIELD_DESC);
        oprot.writeBool(struct.suspended);
        oprot.writeFieldEnd();
      }
      if (struct.isSetLastUsed()) {
        oprot.writeFieldBegin(LAST_USED_FIELD_DESC);
        oprot.writeI64(struct.lastUsed);
        oprot.writeFieldEnd();
      }
      if (struct.activity != null) {
        if (struct.isSetActivity()) {
          oprot.writeFieldBegin(ACTIVITY_FIELD_DESC);
          {
            // The list header records the element type STRUCT and the count, which the reader uses
            // to size its loop.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.activity.size()));
            for (DeviceActivity activity : struct.activity)
            {
              activity.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.iccid != null) {
        if (struct.isSetIccid()) {
          oprot.writeFieldBegin(ICCID_FIELD_DESC);
          oprot.writeString(struct.iccid);
          oprot.writeFieldEnd();
        }
      }
      if (struct.msisdn != null) {
        if (struct.isSetMsisdn()) {
          oprot.writeFieldBegin(MSISDN_FIELD_DESC);
          oprot.writeString(struct.msisdn);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the reader's header loop; without it the reader would keep consuming
      // bytes past this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DeviceSIMDataTupleSchemeFactory implements SchemeFactory {
    public DeviceSIMDataTupleScheme getScheme() {
      return new DeviceSIMDataTupleScheme();
    }
  }

  /**
   * The tuple form has no field headers or ids, so both sides must agree on the field count and
   * order; presence mask bit i stands for field id i+1.
   */
  private static class DeviceSIMDataTupleScheme extends TupleScheme<DeviceSIMData> {

    @Override
    public void write(TProtocol prot, DeviceSIMData struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit positions follow field order: with currentStatus and msisdn set, bits 0 and 7 are on,
      // and only those two values follow the mask.
      BitSet optionals = new BitSet();
      if (struct.isSetCurrentStatus()) {
        optionals.set(0);
      }
      if (struct.isSetMonthToDateSMSUsage()) {
        optionals.set(1);
      }
      if (struct.isSetMonthToDateDataUsage()) {
        optionals.set(2);
      }
      if (struct.isSetSuspended()) {
        optionals.set(3);
      }
      if (struct.isSetLastUsed()) {
        optionals.set(4);
      }
      if (struct.isSetActivity()) {
        optionals.set(5);
      }
      if (struct.isSetIccid()) {
        optionals.set(6);
      }
      if (struct.isSetMsisdn()) {
        optionals.set(7);
      }
      // The mask is written with a fixed width of 8, one bit per field, and the reader reads the
      // same width.
      oprot.writeBitSet(optionals, 8);
      if (struct.isSetCurrentStatus()) {
        oprot.writeString(struct.currentStatus);
      }
      if (struct.isSetMonthToDateSMSUsage()) {
        oprot.writeI32(struct.monthToDateSMSUsage);
      }
      if (struct.isSetMonthToDateDataUsage()) {
        oprot.writeI64(struct.monthToDateDataUsage);
      }
      if (struct.isSetSuspended()) {
        oprot.writeBool(struct.suspended);
      }
      if (struct.isSetLastUsed()) {
        oprot.writeI64(struct.lastUsed);
      }
      if (struct.isSetActivity()) {
        {
          // No list header is written here; a bare I32 count precedes the elements.
          oprot.writeI32(struct.activity.size());
          for (DeviceActivity activity : struct.activity)
          {
            activity.write(oprot);
          }
        }
      }
      if (struct.isSetIccid()) {
        oprot.writeString(struct.iccid);
      }
      if (struct.isSetMsisdn()) {
        oprot.writeString(struct.msisdn);
      }
    }

    @Override
    public void read(TProtocol prot, DeviceSIMData struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 8-bit mask and then each present value in the same order write used; fields
      // whose bit is clear are left untouched and keep their prior values.
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.currentStatus = iprot.readString();
        struct.setCurrentStatusIsSet(true);
      }
      if (incoming.get(1)) {
        struct.monthToDateSMSUsage = iprot.readI32();
        struct.setMonthToDateSMSUsageIsSet(true);
      }
      if (incoming.get(2)) {
        struct.monthToDateDataUsage = iprot.readI64();
        struct.setMonthToDateDataUsageIsSet(true);
      }
      if (incoming.get(3)) {
        struct.suspended = iprot.readBool();
        struct.setSuspendedIsSet(true);
      }
      if (incoming.get(4)) {
        struct.lastUsed = iprot.readI64();
        struct.setLastUsedIsSet(true);
      }
      if (incoming.get(5)) {
        {
          // Rebuilds a TList from the bare count so the element loop matches the standard
          // scheme's.
          TList activityList = new TList(TType.STRUCT, iprot.readI32());
          struct.activity = new ArrayList<DeviceActivity>(activityList.size);
          DeviceActivity element;
          for (int i = 0; i < activityList.size; ++i)
          {
            element = new DeviceActivity();
            element.read(iprot);
            struct.activity.add(element);
          }
        }
        struct.setActivityIsSet(true);
      }
      if (incoming.get(6)) {
        struct.iccid = iprot.readString();
        struct.setIccidIsSet(true);
      }
      if (incoming.get(7)) {
        struct.msisdn = iprot.readString();
        struct.setMsisdnIsSet(true);
      }
    }
  }

}
