/*
 * Holds one Driver record as an Apache Thrift struct with nine optional fields, and converts it to
 * and from Thrift protocols. Presence is tracked in two ways. The string, list and map fields
 * count as set when they are non-null. The four long fields use bits in __isset_bitfield, so a
 * long can hold a number and still read as unset. read and write choose a scheme from the
 * protocol: the standard scheme tags each field with its id and type, while the tuple scheme
 * writes a nine-bit presence mask and then the set values in field order. equals, hashCode,
 * compareTo and toString look only at set fields, and Java serialization goes through the compact
 * protocol.
 */
package com.drarorio.api.v3.definition.data;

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
import org.apache.thrift.protocol.TMap;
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

@SuppressWarnings({ "cast", "rawtypes", "serial", "unchecked" })
public class Driver implements Serializable, Cloneable, Comparable<Driver>, TBase<Driver, Driver._Fields> {
  // Struct name passed to writeStructBegin by the standard scheme.
  private static final TStruct STRUCT_DESC = new TStruct("Driver");

  // Each descriptor pairs a field name with its wire type and id. The ids 1 to 9 must match those
  // in _Fields and the case labels of the standard reader, or a written field would be read back
  // into the wrong member or skipped.
  private static final TField DRIVER_ID_FIELD_DESC = new TField("driverId", TType.STRING, (short)1);
  private static final TField POLICY_ID_FIELD_DESC = new TField("policyId", TType.STRING, (short)2);
  private static final TField USER_ID_FIELD_DESC = new TField("userId", TType.STRING, (short)3);
  private static final TField DEVICES_FIELD_DESC = new TField("devices", TType.LIST, (short)4);
  private static final TField LAST_SIGN_IN_FIELD_DESC = new TField("lastSignIn", TType.I64, (short)5);
  private static final TField CUSTOM_FIELDS_FIELD_DESC = new TField("customFields", TType.MAP, (short)6);
  private static final TField CREATED_AT_FIELD_DESC = new TField("createdAt", TType.I64, (short)7);
  private static final TField REGISTERED_AT_FIELD_DESC = new TField("registeredAt", TType.I64, (short)8);
  private static final TField SCORE_RESET_DATE_FIELD_DESC = new TField("scoreResetDate", TType.I64, (short)9);

  // Maps a scheme class to the factory for its reader and writer. read and write look up the
  // protocol's getScheme() here, so only the standard and tuple schemes are served.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DriverStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DriverTupleSchemeFactory());
  }

  // Reference fields have no isset bit, so null means unset. Storing null through a setter is
  // therefore the same as unsetting the field.
  public String driverId; // optional
  public String policyId; // optional
  public String userId; // optional
  public List<Device> devices; // optional
  // Long fields default to 0. Whether they count as present is held in __isset_bitfield, not in
  // the value.
  public long lastSignIn; // optional
  public Map<String,Value> customFields; // optional
  public long createdAt; // optional
  public long registeredAt; // optional
  public long scoreResetDate; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the wire id and the name used by findByName. The tuple scheme's
     * presence bits 0 to 8 follow this same order.
     */
    DRIVER_ID((short)1, "driverId"),
    POLICY_ID((short)2, "policyId"),
    USER_ID((short)3, "userId"),
    DEVICES((short)4, "devices"),
    LAST_SIGN_IN((short)5, "lastSignIn"),
    CUSTOM_FIELDS((short)6, "customFields"),
    CREATED_AT((short)7, "createdAt"),
    REGISTERED_AT((short)8, "registeredAt"),
    SCORE_RESET_DATE((short)9, "scoreResetDate");

    /**
     * Filled once in the static block below from every constant, keyed by exact field name, so
     * lookups are case-sensitive.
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
      // Any id outside 1 to 9 gives null, which lets callers skip a field this class does not
      // know.
      switch(fieldId) {
        case 1: // DRIVER_ID
          return DRIVER_ID;
        case 2: // POLICY_ID
          return POLICY_ID;
        case 3: // USER_ID
          return USER_ID;
        case 4: // DEVICES
          return DEVICES;
        case 5: // LAST_SIGN_IN
          return LAST_SIGN_IN;
        case 6: // CUSTOM_FIELDS
          return CUSTOM_FIELDS;
        case 7: // CREATED_AT
          return CREATED_AT;
        case 8: // REGISTERED_AT
          return REGISTERED_AT;
        case 9: // SCORE_RESET_DATE
          return SCORE_RESET_DATE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Example: findByThriftIdOrThrow(10) throws with the message "Field 10 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for an unknown name or for a name with different case, such as "DriverId".
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public final short getThriftFieldId() {
      return _thriftId;
    }

    public final String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __LASTSIGNIN_ISSET_ID = 0;
  // Bit positions inside __isset_bitfield: lastSignIn uses bit 0 (value 1), createdAt bit 1 (2),
  // registeredAt bit 2 (4) and scoreResetDate bit 3 (8).
  private static final int __CREATEDAT_ISSET_ID = 1;
  private static final int __REGISTEREDAT_ISSET_ID = 2;
  private static final int __SCORERESETDATE_ISSET_ID = 3;
  // Presence bits for the four long fields at the positions above, with room for eight in a byte.
  // Example: after setLastSignIn and setRegisteredAt it holds 1 | 4 = 5.
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.DRIVER_ID,_Fields.POLICY_ID,_Fields.USER_ID,_Fields.DEVICES,_Fields.LAST_SIGN_IN,_Fields.CUSTOM_FIELDS,_Fields.CREATED_AT,_Fields.REGISTERED_AT,_Fields.SCORE_RESET_DATE};
  // Describes each field's type. It is registered globally below so Thrift tooling can look it up
  // by class, and it is wrapped read-only before registration so it cannot change after class
  // load.
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DRIVER_ID, new FieldMetaData("driverId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.POLICY_ID, new FieldMetaData("policyId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.USER_ID, new FieldMetaData("userId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    // devices is described as a list whose elements are Device structs.
    tmpMap.put(_Fields.DEVICES, new FieldMetaData("devices", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, Device.class))));
    tmpMap.put(_Fields.LAST_SIGN_IN, new FieldMetaData("lastSignIn", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.CUSTOM_FIELDS, new FieldMetaData("customFields", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.MAP, "MetaData")));
    tmpMap.put(_Fields.CREATED_AT, new FieldMetaData("createdAt", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.REGISTERED_AT, new FieldMetaData("registeredAt", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.SCORE_RESET_DATE, new FieldMetaData("scoreResetDate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Driver.class, metaDataMap);
  }

  // Leaves every field unset: references are null, longs are 0 and all isset bits are clear.
  public Driver() {
  }

  /**
   * Copies <i>other</i>; devices are deep-copied, customFields gets its own map with shared values.
   */
  public Driver(Driver other) {
    // All long presence bits are copied in one step. That is why the long values below are copied
    // without checking isSet: the copy keeps both the bits and any number an unset call left
    // behind.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetDriverId()) {
      this.driverId = other.driverId;
    }
    if (other.isSetPolicyId()) {
      this.policyId = other.policyId;
    }
    if (other.isSetUserId()) {
      this.userId = other.userId;
    }
    if (other.isSetDevices()) {
      // The new list is presized to the source size, and each Device is rebuilt with its own copy
      // constructor, so changing an element of the copy does not reach the original.
      List<Device> __this__devices = new ArrayList<Device>(other.devices.size());
      for (Device other_element : other.devices) {
        __this__devices.add(new Device(other_element));
      }
      this.devices = __this__devices;
    }
    this.lastSignIn = other.lastSignIn;
    if (other.isSetCustomFields()) {
      // The map is copied, so a put or remove through either Driver is not seen by the other. The
      // Value entries themselves are shared, while the devices list above is rebuilt element by element.
      Map<String,Value> __this__customFields = new HashMap<String,Value>(other.customFields);
      this.customFields = __this__customFields;
    }
    this.createdAt = other.createdAt;
    this.registeredAt = other.registeredAt;
    this.scoreResetDate = other.scoreResetDate;
  }

  // Same copy rules as the copy constructor: devices is copied and customFields gets its own map.
  public Driver deepCopy() {
    return new Driver(this);
  }

  @Override
  public void clear() {
    // Reference fields are unset by nulling them. Each long has its bit cleared and its value
    // reset to 0, unlike the unsetX methods, which keep the value.
    this.driverId = null;
    this.policyId = null;
    this.userId = null;
    this.devices = null;
    setLastSignInIsSet(false);
    this.lastSignIn = 0;
    this.customFields = null;
    setCreatedAtIsSet(false);
    this.createdAt = 0;
    setRegisteredAtIsSet(false);
    this.registeredAt = 0;
    setScoreResetDateIsSet(false);
    this.scoreResetDate = 0;
  }

  public String getDriverId() {
    return this.driverId;
  }

  // Returns this so setters can be chained, for example new
  // Driver().setDriverId("d1").setUserId("u1"). Passing null leaves the field unset.
  public Driver setDriverId(String driverId) {
    this.driverId = driverId;
    return this;
  }

  public void unsetDriverId() {
    this.driverId = null;
  }

  /** Returns true if field driverId is set (has been assigned a value) and false otherwise */
  public boolean isSetDriverId() {
    return this.driverId != null;
  }

  // Passing true does nothing, because a reference field counts as present through its non-null
  // value. Only false has an effect, and it clears the field.
  public void setDriverIdIsSet(boolean value) {
    if (!value) {
      this.driverId = null;
    }
  }

  public String getPolicyId() {
    return this.policyId;
  }

  // Chainable like setDriverId; passing null leaves policyId unset.
  public Driver setPolicyId(String policyId) {
    this.policyId = policyId;
    return this;
  }

  public void unsetPolicyId() {
    this.policyId = null;
  }

  /** Returns true if field policyId is set (has been assigned a value) and false otherwise */
  public boolean isSetPolicyId() {
    return this.policyId != null;
  }

  public void setPolicyIdIsSet(boolean value) {
    if (!value) {
      this.policyId = null;
    }
  }

  public String getUserId() {
    return this.userId;
  }

  // Chainable in the same way; passing null leaves userId unset.
  public Driver setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  public void unsetUserId() {
    this.userId = null;
  }

  /** Returns true if field userId is set (has been assigned a value) and false otherwise */
  public boolean isSetUserId() {
    return this.userId != null;
  }

  public void setUserIdIsSet(boolean value) {
    if (!value) {
      this.userId = null;
    }
  }

  // An unset list and an empty list both give 0; use isSetDevices to tell them apart.
  public int getDevicesSize() {
    return (this.devices == null) ? 0 : this.devices.size();
  }

  public Iterator<Device> getDevicesIterator() {
    // Returns null rather than an empty iterator when devices is unset, so callers must check
    // before iterating.
    return (this.devices == null) ? null : this.devices.iterator();
  }

  public void addToDevices(Device elem) {
    // Creates the list on the first add, which also makes the field count as set.
    if (this.devices == null) {
      this.devices = new ArrayList<Device>();
    }
    this.devices.add(elem);
  }

  public List<Device> getDevices() {
    return this.devices;
  }

  public Driver setDevices(List<Device> devices) {
    // Stores the given list itself, not a copy, so later changes the caller makes to it show up in
    // this Driver and in what it writes.
    this.devices = devices;
    return this;
  }

  public void unsetDevices() {
    // Drops only this reference; a list held elsewhere keeps its elements.
    this.devices = null;
  }

  /** Returns true if field devices is set (has been assigned a value) and false otherwise */
  public boolean isSetDevices() {
    return this.devices != null;
  }

  public void setDevicesIsSet(boolean value) {
    if (!value) {
      this.devices = null;
    }
  }

  public long getLastSignIn() {
    return this.lastSignIn;
  }

  // Stores the value, then sets bit 0, so even 0 counts as present after this call.
  public Driver setLastSignIn(long lastSignIn) {
    this.lastSignIn = lastSignIn;
    setLastSignInIsSet(true);
    return this;
  }

  public void unsetLastSignIn() {
    // Clears only the bit. lastSignIn keeps its old number, so getLastSignIn still returns it and
    // callers should check isSetLastSignIn first.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LASTSIGNIN_ISSET_ID);
  }

  /** Returns true if field lastSignIn is set (has been assigned a value) and false otherwise */
  public boolean isSetLastSignIn() {
    return EncodingUtils.testBit(__isset_bitfield, __LASTSIGNIN_ISSET_ID);
  }

  public void setLastSignInIsSet(boolean value) {
    // EncodingUtils.setBit returns a new byte with the chosen bit set or cleared. The result must
    // be stored back, because the byte is passed by value.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LASTSIGNIN_ISSET_ID, value);
  }

  public int getCustomFieldsSize() {
    return (this.customFields == null) ? 0 : this.customFields.size();
  }

  public void putToCustomFields(String key, Value val) {
    // Creates a HashMap on first use; putting a key that is already present replaces the earlier
    // Value.
    if (this.customFields == null) {
      this.customFields = new HashMap<String,Value>();
    }
    this.customFields.put(key, val);
  }

  public Map<String,Value> getCustomFields() {
    return this.customFields;
  }

  public Driver setCustomFields(Map<String,Value> customFields) {
    // Stored as given, like setDevices, so the caller keeps sharing the map.
    this.customFields = customFields;
    return this;
  }

  public void unsetCustomFields() {
    this.customFields = null;
  }

  /** Returns true if field customFields is set (has been assigned a value) and false otherwise */
  public boolean isSetCustomFields() {
    return this.customFields != null;
  }

  public void setCustomFieldsIsSet(boolean value) {
    if (!value) {
      this.customFields = null;
    }
  }

  public long getCreatedAt() {
    return this.createdAt;
  }

  public Driver setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
    // The bit is set after the value, so createdAt reads as present from here on.
    setCreatedAtIsSet(true);
    return this;
  }

  public void unsetCreatedAt() {
    // Clears bit 1 only; the number in createdAt is kept.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CREATEDAT_ISSET_ID);
  }

  /** Returns true if field createdAt is set (has been assigned a value) and false otherwise */
  public boolean isSetCreatedAt() {
    return EncodingUtils.testBit(__isset_bitfield, __CREATEDAT_ISSET_ID);
  }

  public void setCreatedAtIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CREATEDAT_ISSET_ID, value);
  }

  public long getRegisteredAt() {
    return this.registeredAt;
  }

  public Driver setRegisteredAt(long registeredAt) {
    this.registeredAt = registeredAt;
    // Sets bit 2 after storing the value, the same pattern as the other longs.
    setRegisteredAtIsSet(true);
    return this;
  }

  public void unsetRegisteredAt() {
    // Clears bit 2 only; registeredAt keeps its number.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REGISTEREDAT_ISSET_ID);
  }

  /** Returns true if field registeredAt is set (has been assigned a value) and false otherwise */
  public boolean isSetRegisteredAt() {
    return EncodingUtils.testBit(__isset_bitfield, __REGISTEREDAT_ISSET_ID);
  }

  public void setRegisteredAtIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REGISTEREDAT_ISSET_ID, value);
  }

  public long getScoreResetDate() {
    return this.scoreResetDate;
  }

  public Driver setScoreResetDate(long scoreResetDate) {
    this.scoreResetDate = scoreResetDate;
    // Sets bit 3 after storing the value.
    setScoreResetDateIsSet(true);
    return this;
  }

  public void unsetScoreResetDate() {
    // Clears bit 3 only; scoreResetDate keeps its number.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SCORERESETDATE_ISSET_ID);
  }

  /** Returns true if field scoreResetDate is set (has been assigned a value) and false otherwise */
  public boolean isSetScoreResetDate() {
    return EncodingUtils.testBit(__isset_bitfield, __SCORERESETDATE_ISSET_ID);
  }

  public void setScoreResetDateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SCORERESETDATE_ISSET_ID, value);
  }

  // Generic setter keyed by _Fields. A null value unsets the field; any other value is cast to the
  // field's type. A long field therefore needs a Long, and an Integer fails with
  // ClassCastException.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DRIVER_ID:
      if (value == null) {
        unsetDriverId();
      } else {
        setDriverId((String)value);
      }
      break;

    case POLICY_ID:
      if (value == null) {
        unsetPolicyId();
      } else {
        setPolicyId((String)value);
      }
      break;

    case USER_ID:
      if (value == null) {
        unsetUserId();
      } else {
        setUserId((String)value);
      }
      break;

    case DEVICES:
      if (value == null) {
        unsetDevices();
      } else {
        setDevices((List<Device>)value);
      }
      break;

    case LAST_SIGN_IN:
      if (value == null) {
        unsetLastSignIn();
      } else {
        // The Long is unboxed into the typed setter, which also sets the presence bit.
        setLastSignIn((Long)value);
      }
      break;

    case CUSTOM_FIELDS:
      if (value == null) {
        unsetCustomFields();
      } else {
        setCustomFields((Map<String,Value>)value);
      }
      break;

    case CREATED_AT:
      if (value == null) {
        unsetCreatedAt();
      } else {
        setCreatedAt((Long)value);
      }
      break;

    case REGISTERED_AT:
      if (value == null) {
        unsetRegisteredAt();
      } else {
        setRegisteredAt((Long)value);
      }
      break;

    case SCORE_RESET_DATE:
      if (value == null) {
        unsetScoreResetDate();
      } else {
        setScoreResetDate((Long)value);
      }
      break;

    }
  }

  // Long fields are boxed regardless of presence, so an unset one returns 0 or the number an unset
  // call left behind. Check isSet before trusting the result.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DRIVER_ID:
      return getDriverId();

    case POLICY_ID:
      return getPolicyId();

    case USER_ID:
      return getUserId();

    case DEVICES:
      return getDevices();

    case LAST_SIGN_IN:
      return Long.valueOf(getLastSignIn());

    case CUSTOM_FIELDS:
      return getCustomFields();

    case CREATED_AT:
      return Long.valueOf(getCreatedAt());

    case REGISTERED_AT:
      return Long.valueOf(getRegisteredAt());

    case SCORE_RESET_DATE:
      return Long.valueOf(getScoreResetDate());

    }
    // Every current constant returns above, so this line is reached only by a constant that has no
    // case here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch, which would
    // otherwise throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DRIVER_ID:
      return isSetDriverId();
    case POLICY_ID:
      return isSetPolicyId();
    case USER_ID:
      return isSetUserId();
    case DEVICES:
      return isSetDevices();
    case LAST_SIGN_IN:
      return isSetLastSignIn();
    case CUSTOM_FIELDS:
      return isSetCustomFields();
    case CREATED_AT:
      return isSetCreatedAt();
    case REGISTERED_AT:
      return isSetRegisteredAt();
    case SCORE_RESET_DATE:
      return isSetScoreResetDate();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Only a Driver, including a subclass instance, can compare equal; anything else gives false.
    if (that == null)
      return false;
    if (that instanceof Driver)
      return this.equals((Driver)that);
    return false;
  }

  public boolean equals(Driver that) {
    if (that == null)
      return false;

    // The true && prefix does not change the value. A field matters only when it is set on at
    // least one side. If it is set on one side only, the Drivers are unequal; if it is set on
    // both, the values must match.
    boolean this_present_driverId = true && this.isSetDriverId();
    boolean that_present_driverId = true && that.isSetDriverId();
    if (this_present_driverId || that_present_driverId) {
      if (!(this_present_driverId && that_present_driverId))
        return false;
      if (!this.driverId.equals(that.driverId))
        return false;
    }

    boolean this_present_policyId = true && this.isSetPolicyId();
    boolean that_present_policyId = true && that.isSetPolicyId();
    if (this_present_policyId || that_present_policyId) {
      if (!(this_present_policyId && that_present_policyId))
        return false;
      if (!this.policyId.equals(that.policyId))
        return false;
    }

    boolean this_present_userId = true && this.isSetUserId();
    boolean that_present_userId = true && that.isSetUserId();
    if (this_present_userId || that_present_userId) {
      if (!(this_present_userId && that_present_userId))
        return false;
      if (!this.userId.equals(that.userId))
        return false;
    }

    boolean this_present_devices = true && this.isSetDevices();
    boolean that_present_devices = true && that.isSetDevices();
    if (this_present_devices || that_present_devices) {
      if (!(this_present_devices && that_present_devices))
        return false;
      // List equality compares Device elements in order, so the same devices in a different order
      // are unequal.
      if (!this.devices.equals(that.devices))
        return false;
    }

    boolean this_present_lastSignIn = true && this.isSetLastSignIn();
    boolean that_present_lastSignIn = true && that.isSetLastSignIn();
    if (this_present_lastSignIn || that_present_lastSignIn) {
      if (!(this_present_lastSignIn && that_present_lastSignIn))
        return false;
      // Numbers are compared only when both bits are set. Two Drivers with lastSignIn unset are
      // equal even if their leftover numbers differ.
      if (this.lastSignIn != that.lastSignIn)
        return false;
    }

    boolean this_present_customFields = true && this.isSetCustomFields();
    boolean that_present_customFields = true && that.isSetCustomFields();
    if (this_present_customFields || that_present_customFields) {
      if (!(this_present_customFields && that_present_customFields))
        return false;
      // Map equality ignores entry order and compares each Value with its equals.
      if (!this.customFields.equals(that.customFields))
        return false;
    }

    boolean this_present_createdAt = true && this.isSetCreatedAt();
    boolean that_present_createdAt = true && that.isSetCreatedAt();
    if (this_present_createdAt || that_present_createdAt) {
      if (!(this_present_createdAt && that_present_createdAt))
        return false;
      if (this.createdAt != that.createdAt)
        return false;
    }

    boolean this_present_registeredAt = true && this.isSetRegisteredAt();
    boolean that_present_registeredAt = true && that.isSetRegisteredAt();
    if (this_present_registeredAt || that_present_registeredAt) {
      if (!(this_present_registeredAt && that_present_registeredAt))
        return false;
      if (this.registeredAt != that.registeredAt)
        return false;
    }

    boolean this_present_scoreResetDate = true && this.isSetScoreResetDate();
    boolean that_present_scoreResetDate = true && that.isSetScoreResetDate();
    if (this_present_scoreResetDate || that_present_scoreResetDate) {
      if (!(this_present_scoreResetDate && that_present_scoreResetDate))
        return false;
      if (this.scoreResetDate != that.scoreResetDate)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags and set values and hashes it, mirroring equals so equal
    // Drivers hash alike. Example: with only driverId "d1" set, the list is [true, "d1"] followed
    // by eight false flags.
    List<Object> list = new ArrayList<Object>();

    boolean present_driverId = true && (isSetDriverId());
    list.add(present_driverId);
    if (present_driverId)
      list.add(driverId);

    boolean present_policyId = true && (isSetPolicyId());
    list.add(present_policyId);
    if (present_policyId)
      list.add(policyId);

    boolean present_userId = true && (isSetUserId());
    list.add(present_userId);
    if (present_userId)
      list.add(userId);

    boolean present_devices = true && (isSetDevices());
    list.add(present_devices);
    if (present_devices)
      list.add(devices);

    boolean present_lastSignIn = true && (isSetLastSignIn());
    list.add(present_lastSignIn);
    // The long is autoboxed to Long when added, so only set numbers affect the hash.
    if (present_lastSignIn)
      list.add(lastSignIn);

    boolean present_customFields = true && (isSetCustomFields());
    list.add(present_customFields);
    if (present_customFields)
      list.add(customFields);

    boolean present_createdAt = true && (isSetCreatedAt());
    list.add(present_createdAt);
    if (present_createdAt)
      list.add(createdAt);

    boolean present_registeredAt = true && (isSetRegisteredAt());
    list.add(present_registeredAt);
    if (present_registeredAt)
      list.add(registeredAt);

    boolean present_scoreResetDate = true && (isSetScoreResetDate());
    list.add(present_scoreResetDate);
    if (present_scoreResetDate)
      list.add(scoreResetDate);

    return list.hashCode();
  }

  @Override
  public int compareTo(Driver other) {
    // When the other object is a different class, such as a subclass, ordering falls back to class
    // names.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a Driver without driverId sorts before one with
    // it. Example: unset against "a" gives -1 here, and the comparison stops.
    lastComparison = Boolean.valueOf(isSetDriverId()).compareTo(other.isSetDriverId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDriverId()) {
      // Both sides are set at this point because the presence flags matched, so the strings are
      // compared directly.
      lastComparison = TBaseHelper.compareTo(this.driverId, other.driverId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPolicyId()).compareTo(other.isSetPolicyId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPolicyId()) {
      lastComparison = TBaseHelper.compareTo(this.policyId, other.policyId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserId()).compareTo(other.isSetUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserId()) {
      lastComparison = TBaseHelper.compareTo(this.userId, other.userId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDevices()).compareTo(other.isSetDevices());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDevices()) {
      // Lists are ordered by TBaseHelper's list comparison, which relies on Device being
      // comparable.
      lastComparison = TBaseHelper.compareTo(this.devices, other.devices);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLastSignIn()).compareTo(other.isSetLastSignIn());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastSignIn()) {
      // Compared numerically, and only when both bits are set; leftover numbers of unset fields
      // are ignored.
      lastComparison = TBaseHelper.compareTo(this.lastSignIn, other.lastSignIn);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCustomFields()).compareTo(other.isSetCustomFields());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCustomFields()) {
      // Maps are ordered by TBaseHelper's map comparison, which relies on Value being comparable.
      lastComparison = TBaseHelper.compareTo(this.customFields, other.customFields);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCreatedAt()).compareTo(other.isSetCreatedAt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCreatedAt()) {
      lastComparison = TBaseHelper.compareTo(this.createdAt, other.createdAt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegisteredAt()).compareTo(other.isSetRegisteredAt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegisteredAt()) {
      lastComparison = TBaseHelper.compareTo(this.registeredAt, other.registeredAt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScoreResetDate()).compareTo(other.isSetScoreResetDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScoreResetDate()) {
      lastComparison = TBaseHelper.compareTo(this.scoreResetDate, other.scoreResetDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero is returned only after every field has matched in presence and, where set, in value.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Same lookup as _Fields.findByThriftId, so an unknown id gives null.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol names its scheme class, which selects a fresh standard or tuple reader from
    // schemes. Fields absent from the input keep their current values, so call clear() before
    // reusing a Driver for another read.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Chooses the writer the same way. The two schemes lay out data completely differently, so the
    // reader and writer must use the same kind of protocol.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only set fields, separated by commas. Example: driverId "d1" with lastSignIn 5 gives
    // Driver(driverId:d1, lastSignIn:5).
    StringBuilder sb = new StringBuilder("Driver(");
    // first stays true until a field has been printed, so no leading comma is written.
    boolean first = true;

    if (isSetDriverId()) {
      sb.append("driverId:");
      if (this.driverId == null) {
        sb.append("null");
      } else {
        sb.append(this.driverId);
      }
      first = false;
    }
    if (isSetPolicyId()) {
      if (!first) sb.append(", ");
      sb.append("policyId:");
      if (this.policyId == null) {
        sb.append("null");
      } else {
        sb.append(this.policyId);
      }
      first = false;
    }
    if (isSetUserId()) {
      if (!first) sb.append(", ");
      sb.append("userId:");
      if (this.userId == null) {
        sb.append("null");
      } else {
        sb.append(this.userId);
      }
      first = false;
    }
    if (isSetDevices()) {
      if (!first) sb.append(", ");
      sb.append("devices:");
      if (this.devices == null) {
        sb.append("null");
      } else {
        // Appends the list's own toString, which prints each Device through its toString.
        sb.append(this.devices);
      }
      first = false;
    }
    if (isSetLastSignIn()) {
      if (!first) sb.append(", ");
      sb.append("lastSignIn:");
      sb.append(this.lastSignIn);
      first = false;
    }
    if (isSetCustomFields()) {
      if (!first) sb.append(", ");
      sb.append("customFields:");
      if (this.customFields == null) {
        sb.append("null");
      } else {
        // Appends the map's toString, in the HashMap's iteration order.
        sb.append(this.customFields);
      }
      first = false;
    }
    if (isSetCreatedAt()) {
      if (!first) sb.append(", ");
      sb.append("createdAt:");
      sb.append(this.createdAt);
      first = false;
    }
    if (isSetRegisteredAt()) {
      if (!first) sb.append(", ");
      sb.append("registeredAt:");
      sb.append(this.registeredAt);
      first = false;
    }
    if (isSetScoreResetDate()) {
      if (!first) sb.append(", ");
      sb.append("scoreResetDate:");
      sb.append(this.scoreResetDate);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  // Checks nothing, so every mix of set and unset fields passes. It runs before each write and
  // after each standard read.
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Writes the object as Thrift compact-protocol bytes into the ObjectOutputStream instead of
      // using default field serialization. The compact protocol uses the standard scheme, so each
      // field goes out with its id. TException is wrapped in IOException to fit the method
      // signature.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization doesn't run the default constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      // Reads back the same compact layout that writeObject produced.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class DriverStandardSchemeFactory implements SchemeFactory {
    public DriverStandardScheme getScheme() {
      // Returns a new scheme object on each call, so reads and writes share no scheme state.
      return new DriverStandardScheme();
    }
  }

  // Field-tagged encoding: each set field is written with its id and type and can be read back in
  // any order. A STOP marker ends the struct.
  private static class DriverStandardScheme extends StandardScheme<Driver> {

    public void read(TProtocol iprot, Driver struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Loops until the STOP marker. Fields may arrive in any order, and a repeated id overwrites
      // the earlier value.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatches on the wire id. A known id with an unexpected wire type is skipped rather
        // than failing, and the field keeps its previous content.
        switch (schemeField.id) {
          case 1: // DRIVER_ID
            if (schemeField.type == TType.STRING) {
              struct.driverId = iprot.readString();
              struct.setDriverIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // POLICY_ID
            if (schemeField.type == TType.STRING) {
              struct.policyId = iprot.readString();
              struct.setPolicyIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // USER_ID
            if (schemeField.type == TType.STRING) {
              struct.userId = iprot.readString();
              struct.setUserIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DEVICES
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // The list is presized from the count read off the wire, then filled by reading
                // that many Device structs one after another.
                struct.devices = new ArrayList<Device>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  Device device;
                  device = new Device();
                  device.read(iprot);
                  struct.devices.add(device);
                }
                iprot.readListEnd();
              }
              struct.setDevicesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // LAST_SIGN_IN
            if (schemeField.type == TType.I64) {
              struct.lastSignIn = iprot.readI64();
              struct.setLastSignInIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // CUSTOM_FIELDS
            if (schemeField.type == TType.MAP) {
              {
                TMap map = iprot.readMapBegin();
                // Capacity is set to twice the entry count so the map does not need to resize
                // while it fills. Example: 6 entries request capacity 12, which HashMap rounds up
                // to a table of 16 holding up to 12 entries.
                struct.customFields = new HashMap<String,Value>(2*map.size);
                for (int i = 0; i < map.size; ++i)
                {
                  String key;
                  Value value;
                  // Each entry is a string key followed directly by a Value struct. If a key
                  // repeats, the last Value is kept.
                  key = iprot.readString();
                  value = new Value();
                  value.read(iprot);
                  struct.customFields.put(key, value);
                }
                iprot.readMapEnd();
              }
              struct.setCustomFieldsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // CREATED_AT
            if (schemeField.type == TType.I64) {
              struct.createdAt = iprot.readI64();
              struct.setCreatedAtIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // REGISTERED_AT
            if (schemeField.type == TType.I64) {
              struct.registeredAt = iprot.readI64();
              struct.setRegisteredAtIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // SCORE_RESET_DATE
            if (schemeField.type == TType.I64) {
              struct.scoreResetDate = iprot.readI64();
              struct.setScoreResetDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped whole, so input that carries extra fields still reads.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate runs only after the whole struct has been read.
      struct.validate();
    }

    public void write(TProtocol oprot, Driver struct) throws TException {
      // validate runs before anything is written, so a failure leaves the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For reference fields the null check and isSet test the same thing. Unset fields are left
      // out of the output entirely.
      if (struct.driverId != null) {
        if (struct.isSetDriverId()) {
          oprot.writeFieldBegin(DRIVER_ID_FIELD_DESC);
          oprot.writeString(struct.driverId);
          oprot.writeFieldEnd();
        }
      }
      if (struct.policyId != null) {
        if (struct.isSetPolicyId()) {
          oprot.writeFieldBegin(POLICY_ID_FIELD_DESC);
          oprot.writeString(struct.policyId);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userId != null) {
        if (struct.isSetUserId()) {
          oprot.writeFieldBegin(USER_ID_FIELD_DESC);
          oprot.writeString(struct.userId);
          oprot.writeFieldEnd();
        }
      }
      if (struct.devices != null) {
        if (struct.isSetDevices()) {
          oprot.writeFieldBegin(DEVICES_FIELD_DESC);
          {
            // The element type and count are written first, so a reader can size the list or skip
            // it if it does not know the id.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.devices.size()));
            for (Device device : struct.devices)
            {
              device.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // A long field is written only when its bit is set, whatever number the field holds.
      if (struct.isSetLastSignIn()) {
        oprot.writeFieldBegin(LAST_SIGN_IN_FIELD_DESC);
        oprot.writeI64(struct.lastSignIn);
        oprot.writeFieldEnd();
      }
      if (struct.customFields != null) {
        if (struct.isSetCustomFields()) {
          oprot.writeFieldBegin(CUSTOM_FIELDS_FIELD_DESC);
          {
            // Keys go out as strings and values as Value structs, in the HashMap's iteration
            // order.
            oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, struct.customFields.size()));
            for (Map.Entry<String, Value> entry : struct.customFields.entrySet())
            {
              oprot.writeString(entry.getKey());
              entry.getValue().write(oprot);
            }
            oprot.writeMapEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetCreatedAt()) {
        oprot.writeFieldBegin(CREATED_AT_FIELD_DESC);
        oprot.writeI64(struct.createdAt);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRegisteredAt()) {
        oprot.writeFieldBegin(REGISTERED_AT_FIELD_DESC);
        oprot.writeI64(struct.registeredAt);
        oprot.writeFieldEnd();
      }
      if (struct.isSetScoreResetDate()) {
        oprot.writeFieldBegin(SCORE_RESET_DATE_FIELD_DESC);
        oprot.writeI64(struct.scoreResetDate);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field loop in the standard reader.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DriverTupleSchemeFactory implements SchemeFactory {
    public DriverTupleScheme getScheme() {
      return new DriverTupleScheme();
    }
  }

  // Positional encoding: no field ids or types are written, so both ends must share exactly this
  // field list and order.
  private static class DriverTupleScheme extends TupleScheme<Driver> {

    @Override
    public void write(TProtocol prot, Driver struct) throws TException {
      // The cast needs a TTupleProtocol, the protocol whose getScheme selects this scheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks the i-th field in declaration order. Example: with driverId, devices and
      // createdAt set, bits 0, 3 and 6 are on.
      BitSet optionals = new BitSet();
      if (struct.isSetDriverId()) {
        optionals.set(0);
      }
      if (struct.isSetPolicyId()) {
        optionals.set(1);
      }
      if (struct.isSetUserId()) {
        optionals.set(2);
      }
      if (struct.isSetDevices()) {
        optionals.set(3);
      }
      if (struct.isSetLastSignIn()) {
        optionals.set(4);
      }
      if (struct.isSetCustomFields()) {
        optionals.set(5);
      }
      if (struct.isSetCreatedAt()) {
        optionals.set(6);
      }
      if (struct.isSetRegisteredAt()) {
        optionals.set(7);
      }
      if (struct.isSetScoreResetDate()) {
        optionals.set(8);
      }
      // Exactly nine bits are written, and the reader requests the same count with readBitSet(9).
      oprot.writeBitSet(optionals, 9);
      // Values follow in the same order as the bits; unset fields take no space.
      if (struct.isSetDriverId()) {
        oprot.writeString(struct.driverId);
      }
      if (struct.isSetPolicyId()) {
        oprot.writeString(struct.policyId);
      }
      if (struct.isSetUserId()) {
        oprot.writeString(struct.userId);
      }
      if (struct.isSetDevices()) {
        {
          // Only the element count comes before the list, unlike the standard scheme, which also
          // writes the element type.
          oprot.writeI32(struct.devices.size());
          for (Device device : struct.devices)
          {
            device.write(oprot);
          }
        }
      }
      if (struct.isSetLastSignIn()) {
        oprot.writeI64(struct.lastSignIn);
      }
      if (struct.isSetCustomFields()) {
        {
          // The map is written the same way: a count, then key and Value pairs.
          oprot.writeI32(struct.customFields.size());
          for (Map.Entry<String, Value> entry : struct.customFields.entrySet())
          {
            oprot.writeString(entry.getKey());
            entry.getValue().write(oprot);
          }
        }
      }
      if (struct.isSetCreatedAt()) {
        oprot.writeI64(struct.createdAt);
      }
      if (struct.isSetRegisteredAt()) {
        oprot.writeI64(struct.registeredAt);
      }
      if (struct.isSetScoreResetDate()) {
        oprot.writeI64(struct.scoreResetDate);
      }
    }

    @Override
    public void read(TProtocol prot, Driver struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the nine presence bits. Each set bit is followed by that field's value in the order
      // written above, so the checks below must stay in this order.
      BitSet incoming = iprot.readBitSet(9);
      // A field whose bit is clear is not touched and keeps whatever struct held before the read.
      if (incoming.get(0)) {
        struct.driverId = iprot.readString();
        struct.setDriverIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.policyId = iprot.readString();
        struct.setPolicyIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.userId = iprot.readString();
        struct.setUserIdIsSet(true);
      }
      if (incoming.get(3)) {
        {
          // The tuple encoding does not carry the element type, so Device structs are assumed and
          // only the count is read.
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.devices = new ArrayList<Device>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            Device device;
            device = new Device();
            device.read(iprot);
            struct.devices.add(device);
          }
        }
        struct.setDevicesIsSet(true);
      }
      if (incoming.get(4)) {
        struct.lastSignIn = iprot.readI64();
        struct.setLastSignInIsSet(true);
      }
      if (incoming.get(5)) {
        {
          TMap map = new TMap(TType.STRING, TType.STRUCT, iprot.readI32());
          // Sized the same way as in the standard reader, twice the entry count.
          struct.customFields = new HashMap<String,Value>(2*map.size);
          for (int i = 0; i < map.size; ++i)
          {
            String key;
            Value value;
            key = iprot.readString();
            value = new Value();
            value.read(iprot);
            struct.customFields.put(key, value);
          }
        }
        struct.setCustomFieldsIsSet(true);
      }
      if (incoming.get(6)) {
        struct.createdAt = iprot.readI64();
        struct.setCreatedAtIsSet(true);
      }
      if (incoming.get(7)) {
        struct.registeredAt = iprot.readI64();
        struct.setRegisteredAtIsSet(true);
      }
      if (incoming.get(8)) {
        struct.scoreResetDate = iprot.readI64();
        struct.setScoreResetDateIsSet(true);
      }
    }
  }

}
