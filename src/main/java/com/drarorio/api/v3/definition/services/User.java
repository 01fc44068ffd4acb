/*
 * Represents one user record as a Thrift struct with five required fields (an id, a name, an API
 * configuration and two string-keyed maps) and nine optional ones, and converts it to and from any
 * Thrift protocol. A reference field counts as present when it is non-null, while the seven
 * primitive optionals record presence as bits in one shared byte, so setters, unsetters and the
 * copy constructor must keep each value and its bit in step. read and write look up the protocol's
 * scheme class and hand the work to one of two schemes. The tagged standard scheme validates the
 * required fields after reading and before writing; the positional tuple scheme depends on writer
 * and reader sharing one fixed field order. Equality, hashing and ordering consider only fields
 * that are set, in field-id order, and Java serialization is routed through the compact protocol.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.Value;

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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Holds the record in public mutable fields with fluent setters that return this, so calls chain;
 * the class is its own TBase, so protocols read into and write from an instance directly. Nothing
 * here is synchronized, so an instance shared between threads needs outside locking.
 */
@SuppressWarnings({ "unused", "serial" })
public class User implements Serializable, Cloneable, Comparable<User>, TBase<User, User._Fields> {
  // Struct descriptor handed to writeStructBegin by the standard scheme's write; the tuple scheme
  // never uses it.
  private static final TStruct STRUCT_DESC = new TStruct("User");

  // Each descriptor pairs a field's name, wire type and numeric id, and the standard scheme writes
  // one before each value. The ids 1 to 14 must match the cases in findByThriftId and in the
  // standard read switch, or a reader would skip the field as unknown.
  private static final TField USER_ID_FIELD_DESC = new TField("userId", TType.STRING, (short)1);
  private static final TField USERNAME_FIELD_DESC = new TField("username", TType.STRING, (short)2);
  private static final TField API_CONFIGURATION_FIELD_DESC = new TField("apiConfiguration", TType.STRUCT, (short)3);
  private static final TField CONFIG_PARAMETERS_FIELD_DESC = new TField("configParameters", TType.MAP, (short)4);
  private static final TField EXTRAS_FIELD_DESC = new TField("extras", TType.MAP, (short)5);
  private static final TField EMAIL_FIELD_DESC = new TField("email", TType.STRING, (short)6);
  private static final TField TOTAL_DISTANCE_FIELD_DESC = new TField("totalDistance", TType.DOUBLE, (short)7);
  private static final TField JOURNEY_COUNT_FIELD_DESC = new TField("journeyCount", TType.I32, (short)8);
  private static final TField SCORED_DISTANCE_FIELD_DESC = new TField("scoredDistance", TType.DOUBLE, (short)9);
  private static final TField SCORED_JOURNEY_COUNT_FIELD_DESC = new TField("scoredJourneyCount", TType.I32, (short)10);
  private static final TField FIRST_JOURNEY_DATE_FIELD_DESC = new TField("firstJourneyDate", TType.I64, (short)11);
  private static final TField AVERAGE_DISTANCE_FIELD_DESC = new TField("averageDistance", TType.DOUBLE, (short)12);
  private static final TField AVERAGE_DURATION_FIELD_DESC = new TField("averageDuration", TType.DOUBLE, (short)13);
  private static final TField IETF_BCP47_COMMUNICATION_LOCALE_FIELD_DESC = new TField("ietfBcp47CommunicationLocale", TType.STRING, (short)14);

  // Maps a scheme class to the factory that builds it. read and write look up iprot.getScheme()
  // here, and only StandardScheme and TupleScheme are registered, so any protocol used with User
  // must report one of these two classes.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Ordinary protocols such as binary, compact and JSON report StandardScheme and get the tagged
    // encoding; TTupleProtocol reports TupleScheme and gets the positional one.
    schemes.put(StandardScheme.class, new UserStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserTupleSchemeFactory());
  }

  // The five required fields are references whose null value means unset: their isSet methods are
  // null checks, and validate rejects a null in any of them.
  public String userId; // required
  public String username; // required
  public ApiConfiguration apiConfiguration; // required
  public Map<String,String> configParameters; // required
  // Values in extras are nested Value structs, each read and written through its own read and
  // write methods.
  public Map<String,Value> extras; // required
  // Like the locale below, email uses null for unset. The seven primitive optionals that follow
  // cannot be null, so their presence lives in __isset_bitfield instead.
  public String email; // optional
  // 0.0 is both the starting value and a legal value, so the number alone cannot show whether the
  // field was set; check isSetTotalDistance before relying on it.
  public double totalDistance; // optional
  public int journeyCount; // optional
  public double scoredDistance; // optional
  public int scoredJourneyCount; // optional
  // Travels as a 64-bit integer (I64). The code fixes no unit for it.
  public long firstJourneyDate; // optional
  public double averageDistance; // optional
  public double averageDuration; // optional
  public String ietfBcp47CommunicationLocale; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs a wire id with a field name. getFieldName feeds the byName index, and
     * findByThriftId returns constants for the same ids.
     */
    USER_ID((short)1, "userId"),
    USERNAME((short)2, "username"),
    API_CONFIGURATION((short)3, "apiConfiguration"),
    CONFIG_PARAMETERS((short)4, "configParameters"),
    EXTRAS((short)5, "extras"),
    EMAIL((short)6, "email"),
    TOTAL_DISTANCE((short)7, "totalDistance"),
    JOURNEY_COUNT((short)8, "journeyCount"),
    SCORED_DISTANCE((short)9, "scoredDistance"),
    SCORED_JOURNEY_COUNT((short)10, "scoredJourneyCount"),
    FIRST_JOURNEY_DATE((short)11, "firstJourneyDate"),
    AVERAGE_DISTANCE((short)12, "averageDistance"),
    AVERAGE_DURATION((short)13, "averageDuration"),
    IETF_BCP47_COMMUNICATION_LOCALE((short)14, "ietfBcp47CommunicationLocale");

    /**
     * Name-to-constant index filled once in the static block. Lookups are exact and
     * case-sensitive, and a name not listed gives null from findByName.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits all fourteen constants in declaration order. No two share a name, so
      // no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Reached through fieldForId. Any id outside 1 to 14, including 0 and negative ids, falls to
      // default and yields null.
      switch(fieldId) {
        case 1: // USER_ID
          return USER_ID;
        case 2: // USERNAME
          return USERNAME;
        case 3: // API_CONFIGURATION
          return API_CONFIGURATION;
        case 4: // CONFIG_PARAMETERS
          return CONFIG_PARAMETERS;
        case 5: // EXTRAS
          return EXTRAS;
        case 6: // EMAIL
          return EMAIL;
        case 7: // TOTAL_DISTANCE
          return TOTAL_DISTANCE;
        case 8: // JOURNEY_COUNT
          return JOURNEY_COUNT;
        case 9: // SCORED_DISTANCE
          return SCORED_DISTANCE;
        case 10: // SCORED_JOURNEY_COUNT
          return SCORED_JOURNEY_COUNT;
        case 11: // FIRST_JOURNEY_DATE
          return FIRST_JOURNEY_DATE;
        case 12: // AVERAGE_DISTANCE
          return AVERAGE_DISTANCE;
        case 13: // AVERAGE_DURATION
          return AVERAGE_DURATION;
        case 14: // IETF_BCP47_COMMUNICATION_LOCALE
          return IETF_BCP47_COMMUNICATION_LOCALE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Example: findByThriftIdOrThrow(15) gets null from findByThriftId and throws
      // IllegalArgumentException with the message "Field 15 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Fixed per constant at class load and never changed afterwards.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public final short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public final String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __TOTALDISTANCE_ISSET_ID = 0;
  // Bit positions inside __isset_bitfield, one per primitive optional. Positions 0 to 6 fit in the
  // single byte with one bit to spare.
  private static final int __JOURNEYCOUNT_ISSET_ID = 1;
  private static final int __SCOREDDISTANCE_ISSET_ID = 2;
  private static final int __SCOREDJOURNEYCOUNT_ISSET_ID = 3;
  private static final int __FIRSTJOURNEYDATE_ISSET_ID = 4;
  private static final int __AVERAGEDISTANCE_ISSET_ID = 5;
  private static final int __AVERAGEDURATION_ISSET_ID = 6;
  // Presence flags for the primitive optionals: bit n set means the field with isset id n has been
  // assigned. It starts at 0, so a new User reports none of them set even though the constructor
  // stores zeros.
  private byte __isset_bitfield = 0;
  // The nine optional fields in id order, which matches the tuple scheme's presence bits 0 to 8.
  private static final _Fields optionals[] = {_Fields.EMAIL,_Fields.TOTAL_DISTANCE,_Fields.JOURNEY_COUNT,_Fields.SCORED_DISTANCE,_Fields.SCORED_JOURNEY_COUNT,_Fields.FIRST_JOURNEY_DATE,_Fields.AVERAGE_DISTANCE,_Fields.AVERAGE_DURATION,_Fields.IETF_BCP47_COMMUNICATION_LOCALE};
  // Field metadata keyed by constant, published as an unmodifiable map and registered under
  // User.class so reflective Thrift tools can look up this struct's fields.
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap iterates in enum declaration order, so walking metaDataMap visits fields in id order
    // 1 to 14.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.USER_ID, new FieldMetaData("userId", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.USERNAME, new FieldMetaData("username", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.API_CONFIGURATION, new FieldMetaData("apiConfiguration", TFieldRequirementType.REQUIRED, 
        new StructMetaData(TType.STRUCT, ApiConfiguration.class)));
    // Both map fields are described only as MAP with a typedef name, "ConfigParameters" and
    // "MetaData", so reflective consumers of this metadata see no key or value types for them.
    tmpMap.put(_Fields.CONFIG_PARAMETERS, new FieldMetaData("configParameters", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.MAP, "ConfigParameters")));
    tmpMap.put(_Fields.EXTRAS, new FieldMetaData("extras", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.MAP, "MetaData")));
    tmpMap.put(_Fields.EMAIL, new FieldMetaData("email", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TOTAL_DISTANCE, new FieldMetaData("totalDistance", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.JOURNEY_COUNT, new FieldMetaData("journeyCount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SCORED_DISTANCE, new FieldMetaData("scoredDistance", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.SCORED_JOURNEY_COUNT, new FieldMetaData("scoredJourneyCount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.FIRST_JOURNEY_DATE, new FieldMetaData("firstJourneyDate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.AVERAGE_DISTANCE, new FieldMetaData("averageDistance", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.AVERAGE_DURATION, new FieldMetaData("averageDuration", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.IETF_BCP47_COMMUNICATION_LOCALE, new FieldMetaData("ietfBcp47CommunicationLocale", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Stores the map in Thrift's static registry keyed by User.class. This runs once, during class
    // initialization.
    FieldMetaData.addStructMetaDataMap(User.class, metaDataMap);
  }

  // Stores zero in six primitive optionals without touching their isset bits, so every one of them
  // reads as unset. firstJourneyDate is not assigned here and keeps Java's default 0L.
  public User() {
    this.totalDistance = 0.0;

    this.journeyCount = 0;

    this.scoredDistance = 0.0;

    this.scoredJourneyCount = 0;

    this.averageDistance = 0.0;

    this.averageDuration = 0.0;

  }

  // Stores the five given references directly, so the maps and the configuration are shared with
  // the caller rather than copied. Optionals stay unset, as in the no-arg constructor.
  public User(
    String userId,
    String username,
    ApiConfiguration apiConfiguration,
    Map<String,String> configParameters,
    Map<String,Value> extras)
  {
    this();
    this.userId = userId;
    this.username = username;
    this.apiConfiguration = apiConfiguration;
    this.configParameters = configParameters;
    this.extras = extras;
  }

  /**
   * Copies the fields of <i>other</i>; the api configuration is copied, the maps are shared.
   */
  public User(User other) {
    // Copying the whole byte carries all seven primitive presence flags at once. The primitive
    // values below are then copied unconditionally, so an unset field keeps its stored number in
    // the copy while its bit stays cleared.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetUserId()) {
      this.userId = other.userId;
    }
    if (other.isSetUsername()) {
      this.username = other.username;
    }
    if (other.isSetApiConfiguration()) {
      this.apiConfiguration = new ApiConfiguration(other.apiConfiguration);
    }
    if (other.isSetConfigParameters()) {
      // Because the map is the same object, a put through either struct shows up in both. Assign a
      // new map to one side to make them diverge.
      this.configParameters = other.configParameters;
    }
    if (other.isSetExtras()) {
      this.extras = other.extras;
    }
    if (other.isSetEmail()) {
      this.email = other.email;
    }
    this.totalDistance = other.totalDistance;
    this.journeyCount = other.journeyCount;
    this.scoredDistance = other.scoredDistance;
    this.scoredJourneyCount = other.scoredJourneyCount;
    this.firstJourneyDate = other.firstJourneyDate;
    this.averageDistance = other.averageDistance;
    this.averageDuration = other.averageDuration;
    if (other.isSetIetfBcp47CommunicationLocale()) {
      this.ietfBcp47CommunicationLocale = other.ietfBcp47CommunicationLocale;
    }
  }

  @Override
  public User deepCopy() {
    // Only as deep as the copy constructor: the maps, and the Value objects inside extras, remain
    // shared with this instance.
    return new User(this);
  }

  @Override
  public void clear() {
    // Setting each reference field to null also marks it unset, because presence for these fields
    // is a null test.
    this.userId = null;
    this.username = null;
    this.apiConfiguration = null;
    this.configParameters = null;
    this.extras = null;
    this.email = null;
    this.totalDistance = 0.0;

    this.journeyCount = 0;

    this.scoredDistance = 0.0;

    this.scoredJourneyCount = 0;

    // The firstJourneyDate bit is cleared here before its value is zeroed.
    setFirstJourneyDateIsSet(false);
    this.firstJourneyDate = 0;
    this.averageDistance = 0.0;

    this.averageDuration = 0.0;

    this.ietfBcp47CommunicationLocale = null;
  }

  public String getUserId() {
    return this.userId;
  }

  public User setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  public void unsetUserId() {
    this.userId = null;
  }

  /** Returns true if field userId is set (has been assigned a value) and false otherwise */
  public boolean isSetUserId() {
    // Presence is the null test alone, so setUserId(null) and unsetUserId() have the same effect.
    return this.userId != null;
  }

  // For reference fields, passing true does nothing, because presence follows from the value being
  // non-null. Only false has an effect, and it nulls the field.
  public void setUserIdIsSet(boolean value) {
    if (!value) {
      this.userId = null;
    }
  }

  public String getUsername() {
    return this.username;
  }

  public User setUsername(String username) {
    this.username = username;
    return this;
  }

  public void unsetUsername() {
    this.username = null;
  }

  /** Returns true if field username is set (has been assigned a value) and false otherwise */
  public boolean isSetUsername() {
    return this.username != null;
  }

  public void setUsernameIsSet(boolean value) {
    if (!value) {
      this.username = null;
    }
  }

  public ApiConfiguration getApiConfiguration() {
    return this.apiConfiguration;
  }

  public User setApiConfiguration(ApiConfiguration apiConfiguration) {
    this.apiConfiguration = apiConfiguration;
    return this;
  }

  public void unsetApiConfiguration() {
    this.apiConfiguration = null;
  }

  /** Returns true if field apiConfiguration is set (has been assigned a value) and false otherwise */
  public boolean isSetApiConfiguration() {
    return this.apiConfiguration != null;
  }

  public void setApiConfigurationIsSet(boolean value) {
    if (!value) {
      this.apiConfiguration = null;
    }
  }

  // Returns 0 both for a null map and for an empty one, so the size cannot tell unset from empty;
  // use isSetConfigParameters for that.
  public int getConfigParametersSize() {
    return (this.configParameters == null) ? 0 : this.configParameters.size();
  }

  // Creates a HashMap on the first put, which also makes the field count as set. A repeated key
  // replaces the earlier value: two puts under "a" leave size 1 holding the second value.
  public void putToConfigParameters(String key, String val) {
    if (this.configParameters == null) {
      this.configParameters = new HashMap<String,String>();
    }
    this.configParameters.put(key, val);
  }

  // Returns the live map, so changes made through the returned reference alter this struct and
  // whatever it writes next.
  public Map<String,String> getConfigParameters() {
    return this.configParameters;
  }

  // Keeps the caller's map by reference, and passing null unsets the field.
  public User setConfigParameters(Map<String,String> configParameters) {
    this.configParameters = configParameters;
    return this;
  }

  public void unsetConfigParameters() {
    this.configParameters = null;
  }

  /** Returns true if field configParameters is set (has been assigned a value) and false otherwise */
  public boolean isSetConfigParameters() {
    return this.configParameters != null;
  }

  public void setConfigParametersIsSet(boolean value) {
    if (!value) {
      this.configParameters = null;
    }
  }

  public int getExtrasSize() {
    return (this.extras == null) ? 0 : this.extras.size();
  }

  // Like putToConfigParameters, this creates the map on first use and replaces the value on a
  // repeated key. A null val is stored as given, and the writers then call write on it.
  public void putToExtras(String key, Value val) {
    if (this.extras == null) {
      this.extras = new HashMap<String,Value>();
    }
    this.extras.put(key, val);
  }

  public Map<String,Value> getExtras() {
    return this.extras;
  }

  // Shares the caller's map. The standard and tuple writers both iterate it, so it must not be
  // changed concurrently while a write is in progress.
  public User setExtras(Map<String,Value> extras) {
    this.extras = extras;
    return this;
  }

  public void unsetExtras() {
    this.extras = null;
  }

  /** Returns true if field extras is set (has been assigned a value) and false otherwise */
  public boolean isSetExtras() {
    return this.extras != null;
  }

  public void setExtrasIsSet(boolean value) {
    if (!value) {
      this.extras = null;
    }
  }

  public String getEmail() {
    return this.email;
  }

  public User setEmail(String email) {
    this.email = email;
    return this;
  }

  public void unsetEmail() {
    this.email = null;
  }

  /** Returns true if field email is set (has been assigned a value) and false otherwise */
  public boolean isSetEmail() {
    return this.email != null;
  }

  public void setEmailIsSet(boolean value) {
    if (!value) {
      this.email = null;
    }
  }

  public double getTotalDistance() {
    return this.totalDistance;
  }

  // Stores the value and raises bit 0. A 0.0 passed here is still reported as set, unlike a field
  // left at its starting zero.
  public User setTotalDistance(double totalDistance) {
    this.totalDistance = totalDistance;
    setTotalDistanceIsSet(true);
    return this;
  }

  // Clears only the presence bit. totalDistance keeps its last value, and getTotalDistance still
  // returns it.
  public void unsetTotalDistance() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TOTALDISTANCE_ISSET_ID);
  }

  /** Returns true if field totalDistance is set (has been assigned a value) and false otherwise */
  public boolean isSetTotalDistance() {
    // Example: after setTotalDistance(2.5) and setJourneyCount(3) the byte is 0b00000011, so
    // testing bit 0 here gives true.
    return EncodingUtils.testBit(__isset_bitfield, __TOTALDISTANCE_ISSET_ID);
  }

  // setBit sets or clears the bit according to value and returns a new byte. That byte must be
  // stored back, since the field is a primitive passed by value.
  public void setTotalDistanceIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TOTALDISTANCE_ISSET_ID, value);
  }

  public int getJourneyCount() {
    return this.journeyCount;
  }

  // Raises bit 1 even for 0, so setJourneyCount(0) is reported as set and is written out, while a
  // fresh User's 0 is neither.
  public User setJourneyCount(int journeyCount) {
    this.journeyCount = journeyCount;
    setJourneyCountIsSet(true);
    return this;
  }

  public void unsetJourneyCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __JOURNEYCOUNT_ISSET_ID);
  }

  /** Returns true if field journeyCount is set (has been assigned a value) and false otherwise */
  public boolean isSetJourneyCount() {
    // Reads bit 1 alone. The other six bits have no effect, so each primitive optional's presence
    // is independent.
    return EncodingUtils.testBit(__isset_bitfield, __JOURNEYCOUNT_ISSET_ID);
  }

  public void setJourneyCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __JOURNEYCOUNT_ISSET_ID, value);
  }

  public double getScoredDistance() {
    return this.scoredDistance;
  }

  // Raises bit 2; starting from an all-clear byte, this alone leaves __isset_bitfield at 4.
  public User setScoredDistance(double scoredDistance) {
    this.scoredDistance = scoredDistance;
    setScoredDistanceIsSet(true);
    return this;
  }

  public void unsetScoredDistance() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SCOREDDISTANCE_ISSET_ID);
  }

  /** Returns true if field scoredDistance is set (has been assigned a value) and false otherwise */
  public boolean isSetScoredDistance() {
    return EncodingUtils.testBit(__isset_bitfield, __SCOREDDISTANCE_ISSET_ID);
  }

  public void setScoredDistanceIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SCOREDDISTANCE_ISSET_ID, value);
  }

  public int getScoredJourneyCount() {
    return this.scoredJourneyCount;
  }

  // Raises bit 3; starting from an all-clear byte, this alone leaves __isset_bitfield at 8.
  public User setScoredJourneyCount(int scoredJourneyCount) {
    this.scoredJourneyCount = scoredJourneyCount;
    setScoredJourneyCountIsSet(true);
    return this;
  }

  public void unsetScoredJourneyCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SCOREDJOURNEYCOUNT_ISSET_ID);
  }

  /** Returns true if field scoredJourneyCount is set (has been assigned a value) and false otherwise */
  public boolean isSetScoredJourneyCount() {
    return EncodingUtils.testBit(__isset_bitfield, __SCOREDJOURNEYCOUNT_ISSET_ID);
  }

  public void setScoredJourneyCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SCOREDJOURNEYCOUNT_ISSET_ID, value);
  }

  public long getFirstJourneyDate() {
    return this.firstJourneyDate;
  }

  // Raises bit 4; on its own that makes __isset_bitfield equal 16.
  public User setFirstJourneyDate(long firstJourneyDate) {
    this.firstJourneyDate = firstJourneyDate;
    setFirstJourneyDateIsSet(true);
    return this;
  }

  public void unsetFirstJourneyDate() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FIRSTJOURNEYDATE_ISSET_ID);
  }

  /** Returns true if field firstJourneyDate is set (has been assigned a value) and false otherwise */
  public boolean isSetFirstJourneyDate() {
    return EncodingUtils.testBit(__isset_bitfield, __FIRSTJOURNEYDATE_ISSET_ID);
  }

  public void setFirstJourneyDateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FIRSTJOURNEYDATE_ISSET_ID, value);
  }

  public double getAverageDistance() {
    return this.averageDistance;
  }

  // Raises bit 5. If every primitive optional is set, the byte holds bits 0 to 6, which is 127.
  public User setAverageDistance(double averageDistance) {
    this.averageDistance = averageDistance;
    setAverageDistanceIsSet(true);
    return this;
  }

  public void unsetAverageDistance() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AVERAGEDISTANCE_ISSET_ID);
  }

  /** Returns true if field averageDistance is set (has been assigned a value) and false otherwise */
  public boolean isSetAverageDistance() {
    return EncodingUtils.testBit(__isset_bitfield, __AVERAGEDISTANCE_ISSET_ID);
  }

  public void setAverageDistanceIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AVERAGEDISTANCE_ISSET_ID, value);
  }

  public double getAverageDuration() {
    return this.averageDuration;
  }

  // Raises bit 6, the highest position in use, so the byte stays non-negative even with all seven
  // bits set.
  public User setAverageDuration(double averageDuration) {
    this.averageDuration = averageDuration;
    setAverageDurationIsSet(true);
    return this;
  }

  public void unsetAverageDuration() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AVERAGEDURATION_ISSET_ID);
  }

  /** Returns true if field averageDuration is set (has been assigned a value) and false otherwise */
  public boolean isSetAverageDuration() {
    return EncodingUtils.testBit(__isset_bitfield, __AVERAGEDURATION_ISSET_ID);
  }

  public void setAverageDurationIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AVERAGEDURATION_ISSET_ID, value);
  }

  public String getIetfBcp47CommunicationLocale() {
    return this.ietfBcp47CommunicationLocale;
  }

  // As with email, presence is the non-null value, so passing null here is the same as unsetting
  // the locale.
  public User setIetfBcp47CommunicationLocale(String ietfBcp47CommunicationLocale) {
    this.ietfBcp47CommunicationLocale = ietfBcp47CommunicationLocale;
    return this;
  }

  public void unsetIetfBcp47CommunicationLocale() {
    this.ietfBcp47CommunicationLocale = null;
  }

  /** Returns true if field ietfBcp47CommunicationLocale is set (has been assigned a value) and false otherwise */
  public boolean isSetIetfBcp47CommunicationLocale() {
    return this.ietfBcp47CommunicationLocale != null;
  }

  public void setIetfBcp47CommunicationLocaleIsSet(boolean value) {
    if (!value) {
      this.ietfBcp47CommunicationLocale = null;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    // Generic setter used through TBase. A null value unsets any field; otherwise the value is
    // cast to the field's type, and primitives arrive boxed and are unboxed by the cast. A wrong
    // type, such as an Integer for TOTAL_DISTANCE, fails with ClassCastException. The map casts
    // are unchecked, so mismatched element types surface only later, when entries are used.
    switch (field) {
    case USER_ID:
      if (value == null) {
        unsetUserId();
      } else {
        setUserId((String)value);
      }
      break;

    case USERNAME:
      if (value == null) {
        unsetUsername();
      } else {
        setUsername((String)value);
      }
      break;

    case API_CONFIGURATION:
      if (value == null) {
        unsetApiConfiguration();
      } else {
        setApiConfiguration((ApiConfiguration)value);
      }
      break;

    case CONFIG_PARAMETERS:
      if (value == null) {
        unsetConfigParameters();
      } else {
        setConfigParameters((Map<String,String>)value);
      }
      break;

    case EXTRAS:
      if (value == null) {
        unsetExtras();
      } else {
        setExtras((Map<String,Value>)value);
      }
      break;

    case EMAIL:
      if (value == null) {
        unsetEmail();
      } else {
        setEmail((String)value);
      }
      break;

    case TOTAL_DISTANCE:
      if (value == null) {
        unsetTotalDistance();
      } else {
        setTotalDistance((Double)value);
      }
      break;

    case JOURNEY_COUNT:
      if (value == null) {
        unsetJourneyCount();
      } else {
        setJourneyCount((Integer)value);
      }
      break;

    case SCORED_DISTANCE:
      if (value == null) {
        unsetScoredDistance();
      } else {
        setScoredDistance((Double)value);
      }
      break;

    case SCORED_JOURNEY_COUNT:
      if (value == null) {
        unsetScoredJourneyCount();
      } else {
        setScoredJourneyCount((Integer)value);
      }
      break;

    case FIRST_JOURNEY_DATE:
      if (value == null) {
        unsetFirstJourneyDate();
      } else {
        setFirstJourneyDate((Long)value);
      }
      break;

    case AVERAGE_DISTANCE:
      if (value == null) {
        unsetAverageDistance();
      } else {
        setAverageDistance((Double)value);
      }
      break;

    case AVERAGE_DURATION:
      if (value == null) {
        unsetAverageDuration();
      } else {
        setAverageDuration((Double)value);
      }
      break;

    case IETF_BCP47_COMMUNICATION_LOCALE:
      if (value == null) {
        unsetIetfBcp47CommunicationLocale();
      } else {
        setIetfBcp47CommunicationLocale((String)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    // Primitive fields come back boxed as Double, Integer or Long whether they are set or not; an
    // unset journeyCount returns its stored value, often 0, so call isSet to tell the cases apart.
    switch (field) {
    case USER_ID:
      return getUserId();

    case USERNAME:
      return getUsername();

    case API_CONFIGURATION:
      return getApiConfiguration();

    case CONFIG_PARAMETERS:
      return getConfigParameters();

    case EXTRAS:
      return getExtras();

    case EMAIL:
      return getEmail();

    case TOTAL_DISTANCE:
      return getTotalDistance();

    case JOURNEY_COUNT:
      return getJourneyCount();

    case SCORED_DISTANCE:
      return getScoredDistance();

    case SCORED_JOURNEY_COUNT:
      return getScoredJourneyCount();

    case FIRST_JOURNEY_DATE:
      return getFirstJourneyDate();

    case AVERAGE_DISTANCE:
      return getAverageDistance();

    case AVERAGE_DURATION:
      return getAverageDuration();

    case IETF_BCP47_COMMUNICATION_LOCALE:
      return getIetfBcp47CommunicationLocale();

    }
    // Reached only when the switch does not return. All fourteen constants return above, and a
    // null field throws NullPointerException at the switch before this line.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, this rejects a null field explicitly with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case USER_ID:
      return isSetUserId();
    case USERNAME:
      return isSetUsername();
    case API_CONFIGURATION:
      return isSetApiConfiguration();
    case CONFIG_PARAMETERS:
      return isSetConfigParameters();
    case EXTRAS:
      return isSetExtras();
    case EMAIL:
      return isSetEmail();
    case TOTAL_DISTANCE:
      return isSetTotalDistance();
    case JOURNEY_COUNT:
      return isSetJourneyCount();
    case SCORED_DISTANCE:
      return isSetScoredDistance();
    case SCORED_JOURNEY_COUNT:
      return isSetScoredJourneyCount();
    case FIRST_JOURNEY_DATE:
      return isSetFirstJourneyDate();
    case AVERAGE_DISTANCE:
      return isSetAverageDistance();
    case AVERAGE_DURATION:
      return isSetAverageDuration();
    case IETF_BCP47_COMMUNICATION_LOCALE:
      return isSetIetfBcp47CommunicationLocale();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Non-User arguments are never equal; User instances go to the typed overload.
    if (that == null)
      return false;
    if (that instanceof User)
      return this.equals((User)that);
    return false;
  }

  public boolean equals(User that) {
    if (that == null)
      return false;

    // The true && prefix does not change the result. For each field, two unset values count as
    // equal, one set and one unset makes the structs unequal, and two set values are compared by
    // value. Unset primitives therefore match whatever numbers they still hold.
    boolean this_present_userId = true && this.isSetUserId();
    boolean that_present_userId = true && that.isSetUserId();
    if (this_present_userId || that_present_userId) {
      if (!(this_present_userId && that_present_userId))
        return false;
      if (!this.userId.equals(that.userId))
        return false;
    }

    boolean this_present_username = true && this.isSetUsername();
    boolean that_present_username = true && that.isSetUsername();
    if (this_present_username || that_present_username) {
      if (!(this_present_username && that_present_username))
        return false;
      if (!this.username.equals(that.username))
        return false;
    }

    boolean this_present_apiConfiguration = true && this.isSetApiConfiguration();
    boolean that_present_apiConfiguration = true && that.isSetApiConfiguration();
    if (this_present_apiConfiguration || that_present_apiConfiguration) {
      if (!(this_present_apiConfiguration && that_present_apiConfiguration))
        return false;
      if (!this.apiConfiguration.equals(that.apiConfiguration))
        return false;
    }

    boolean this_present_configParameters = true && this.isSetConfigParameters();
    boolean that_present_configParameters = true && that.isSetConfigParameters();
    if (this_present_configParameters || that_present_configParameters) {
      if (!(this_present_configParameters && that_present_configParameters))
        return false;
      // Map equality follows Map.equals, so the same entries in any order match, and nested Value
      // objects are compared through their own equals.
      if (!this.configParameters.equals(that.configParameters))
        return false;
    }

    boolean this_present_extras = true && this.isSetExtras();
    boolean that_present_extras = true && that.isSetExtras();
    if (this_present_extras || that_present_extras) {
      if (!(this_present_extras && that_present_extras))
        return false;
      if (!this.extras.equals(that.extras))
        return false;
    }

    boolean this_present_email = true && this.isSetEmail();
    boolean that_present_email = true && that.isSetEmail();
    if (this_present_email || that_present_email) {
      if (!(this_present_email && that_present_email))
        return false;
      if (!this.email.equals(that.email))
        return false;
    }

    boolean this_present_totalDistance = true && this.isSetTotalDistance();
    boolean that_present_totalDistance = true && that.isSetTotalDistance();
    if (this_present_totalDistance || that_present_totalDistance) {
      if (!(this_present_totalDistance && that_present_totalDistance))
        return false;
      // Compared with primitive !=, so 0.0 and -0.0 count as equal, and NaN matches nothing, not
      // even NaN.
      if (this.totalDistance != that.totalDistance)
        return false;
    }

    boolean this_present_journeyCount = true && this.isSetJourneyCount();
    boolean that_present_journeyCount = true && that.isSetJourneyCount();
    if (this_present_journeyCount || that_present_journeyCount) {
      if (!(this_present_journeyCount && that_present_journeyCount))
        return false;
      if (this.journeyCount != that.journeyCount)
        return false;
    }

    boolean this_present_scoredDistance = true && this.isSetScoredDistance();
    boolean that_present_scoredDistance = true && that.isSetScoredDistance();
    if (this_present_scoredDistance || that_present_scoredDistance) {
      if (!(this_present_scoredDistance && that_present_scoredDistance))
        return false;
      if (this.scoredDistance != that.scoredDistance)
        return false;
    }

    boolean this_present_scoredJourneyCount = true && this.isSetScoredJourneyCount();
    boolean that_present_scoredJourneyCount = true && that.isSetScoredJourneyCount();
    if (this_present_scoredJourneyCount || that_present_scoredJourneyCount) {
      if (!(this_present_scoredJourneyCount && that_present_scoredJourneyCount))
        return false;
      if (this.scoredJourneyCount != that.scoredJourneyCount)
        return false;
    }

    boolean this_present_firstJourneyDate = true && this.isSetFirstJourneyDate();
    boolean that_present_firstJourneyDate = true && that.isSetFirstJourneyDate();
    if (this_present_firstJourneyDate || that_present_firstJourneyDate) {
      if (!(this_present_firstJourneyDate && that_present_firstJourneyDate))
        return false;
      if (this.firstJourneyDate != that.firstJourneyDate)
        return false;
    }

    boolean this_present_averageDistance = true && this.isSetAverageDistance();
    boolean that_present_averageDistance = true && that.isSetAverageDistance();
    if (this_present_averageDistance || that_present_averageDistance) {
      if (!(this_present_averageDistance && that_present_averageDistance))
        return false;
      if (this.averageDistance != that.averageDistance)
        return false;
    }

    boolean this_present_averageDuration = true && this.isSetAverageDuration();
    boolean that_present_averageDuration = true && that.isSetAverageDuration();
    if (this_present_averageDuration || that_present_averageDuration) {
      if (!(this_present_averageDuration && that_present_averageDuration))
        return false;
      if (this.averageDuration != that.averageDuration)
        return false;
    }

    boolean this_present_ietfBcp47CommunicationLocale = true && this.isSetIetfBcp47CommunicationLocale();
    boolean that_present_ietfBcp47CommunicationLocale = true && that.isSetIetfBcp47CommunicationLocale();
    if (this_present_ietfBcp47CommunicationLocale || that_present_ietfBcp47CommunicationLocale) {
      if (!(this_present_ietfBcp47CommunicationLocale && that_present_ietfBcp47CommunicationLocale))
        return false;
      if (!this.ietfBcp47CommunicationLocale.equals(that.ietfBcp47CommunicationLocale))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list with one presence flag per field in id order, each followed by the value when
    // set, and returns the list's hashCode. Example: with only userId "u" and username "n" set,
    // the list is [true, "u", true, "n", false, false, ...] and holds 16 entries, 14 flags plus 2
    // values.
    List<Object> list = new ArrayList<Object>();

    boolean present_userId = true && (isSetUserId());
    // The flag is added even when the field is unset, which keeps positions aligned, so "u" as
    // userId and "u" as username land in different slots of the list.
    list.add(present_userId);
    if (present_userId)
      list.add(userId);

    boolean present_username = true && (isSetUsername());
    list.add(present_username);
    if (present_username)
      list.add(username);

    boolean present_apiConfiguration = true && (isSetApiConfiguration());
    list.add(present_apiConfiguration);
    if (present_apiConfiguration)
      list.add(apiConfiguration);

    boolean present_configParameters = true && (isSetConfigParameters());
    list.add(present_configParameters);
    if (present_configParameters)
      list.add(configParameters);

    boolean present_extras = true && (isSetExtras());
    list.add(present_extras);
    if (present_extras)
      list.add(extras);

    boolean present_email = true && (isSetEmail());
    list.add(present_email);
    if (present_email)
      list.add(email);

    boolean present_totalDistance = true && (isSetTotalDistance());
    list.add(present_totalDistance);
    // The primitive is autoboxed to Double before being added, so its contribution is
    // Double.hashCode of the stored value.
    if (present_totalDistance)
      list.add(totalDistance);

    boolean present_journeyCount = true && (isSetJourneyCount());
    list.add(present_journeyCount);
    if (present_journeyCount)
      list.add(journeyCount);

    boolean present_scoredDistance = true && (isSetScoredDistance());
    list.add(present_scoredDistance);
    if (present_scoredDistance)
      list.add(scoredDistance);

    boolean present_scoredJourneyCount = true && (isSetScoredJourneyCount());
    list.add(present_scoredJourneyCount);
    if (present_scoredJourneyCount)
      list.add(scoredJourneyCount);

    boolean present_firstJourneyDate = true && (isSetFirstJourneyDate());
    list.add(present_firstJourneyDate);
    if (present_firstJourneyDate)
      list.add(firstJourneyDate);

    boolean present_averageDistance = true && (isSetAverageDistance());
    list.add(present_averageDistance);
    if (present_averageDistance)
      list.add(averageDistance);

    boolean present_averageDuration = true && (isSetAverageDuration());
    list.add(present_averageDuration);
    if (present_averageDuration)
      list.add(averageDuration);

    boolean present_ietfBcp47CommunicationLocale = true && (isSetIetfBcp47CommunicationLocale());
    list.add(present_ietfBcp47CommunicationLocale);
    if (present_ietfBcp47CommunicationLocale)
      list.add(ietfBcp47CommunicationLocale);

    return list.hashCode();
  }

  @Override
  public int compareTo(User other) {
    // Instances of different runtime classes are ordered by class name before any field is
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, unset sorts before set (Boolean false before true), then set
    // values are compared by TBaseHelper, and the first nonzero result decides. Example: this with
    // userId set against other with userId unset gives Boolean true compared with false, which is
    // 1, so this sorts after.
    lastComparison = Boolean.valueOf(isSetUserId()).compareTo(other.isSetUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserId()) {
      // Only reached when both sides are set, because the presence comparison above returned
      // already if they differ.
      lastComparison = TBaseHelper.compareTo(this.userId, other.userId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUsername()).compareTo(other.isSetUsername());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsername()) {
      lastComparison = TBaseHelper.compareTo(this.username, other.username);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetApiConfiguration()).compareTo(other.isSetApiConfiguration());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetApiConfiguration()) {
      lastComparison = TBaseHelper.compareTo(this.apiConfiguration, other.apiConfiguration);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConfigParameters()).compareTo(other.isSetConfigParameters());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConfigParameters()) {
      lastComparison = TBaseHelper.compareTo(this.configParameters, other.configParameters);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExtras()).compareTo(other.isSetExtras());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExtras()) {
      lastComparison = TBaseHelper.compareTo(this.extras, other.extras);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEmail()).compareTo(other.isSetEmail());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEmail()) {
      lastComparison = TBaseHelper.compareTo(this.email, other.email);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotalDistance()).compareTo(other.isSetTotalDistance());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalDistance()) {
      lastComparison = TBaseHelper.compareTo(this.totalDistance, other.totalDistance);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJourneyCount()).compareTo(other.isSetJourneyCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJourneyCount()) {
      lastComparison = TBaseHelper.compareTo(this.journeyCount, other.journeyCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScoredDistance()).compareTo(other.isSetScoredDistance());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScoredDistance()) {
      lastComparison = TBaseHelper.compareTo(this.scoredDistance, other.scoredDistance);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScoredJourneyCount()).compareTo(other.isSetScoredJourneyCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScoredJourneyCount()) {
      lastComparison = TBaseHelper.compareTo(this.scoredJourneyCount, other.scoredJourneyCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFirstJourneyDate()).compareTo(other.isSetFirstJourneyDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFirstJourneyDate()) {
      lastComparison = TBaseHelper.compareTo(this.firstJourneyDate, other.firstJourneyDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAverageDistance()).compareTo(other.isSetAverageDistance());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAverageDistance()) {
      lastComparison = TBaseHelper.compareTo(this.averageDistance, other.averageDistance);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAverageDuration()).compareTo(other.isSetAverageDuration());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAverageDuration()) {
      lastComparison = TBaseHelper.compareTo(this.averageDuration, other.averageDuration);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIetfBcp47CommunicationLocale()).compareTo(other.isSetIetfBcp47CommunicationLocale());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIetfBcp47CommunicationLocale()) {
      lastComparison = TBaseHelper.compareTo(this.ietfBcp47CommunicationLocale, other.ietfBcp47CommunicationLocale);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Passes through to findByThriftId, so an unknown id yields null rather than an exception.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the factory registered for the protocol's scheme class and asks it for a scheme object
    // on each call. The scheme classes have no fields, so nothing carries over between calls.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Takes the same lookup path as read, so a given protocol always uses the same scheme in both
    // directions.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The five required fields are always printed, as "null" when absent, while optionals appear
    // only when set. first becomes false after userId, so each later entry is preceded by ", ".
    // Example: User(userId:u, username:n, apiConfiguration:..., configParameters:{}, extras:{},
    // journeyCount:3).
    StringBuilder sb = new StringBuilder("User(");
    boolean first = true;

    sb.append("userId:");
    if (this.userId == null) {
      sb.append("null");
    } else {
      sb.append(this.userId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("username:");
    if (this.username == null) {
      sb.append("null");
    } else {
      sb.append(this.username);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("apiConfiguration:");
    if (this.apiConfiguration == null) {
      sb.append("null");
    } else {
      sb.append(this.apiConfiguration);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("configParameters:");
    if (this.configParameters == null) {
      sb.append("null");
    } else {
      sb.append(this.configParameters);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("extras:");
    if (this.extras == null) {
      sb.append("null");
    } else {
      sb.append(this.extras);
    }
    first = false;
    if (isSetEmail()) {
      if (!first) sb.append(", ");
      sb.append("email:");
      if (this.email == null) {
        sb.append("null");
      } else {
        sb.append(this.email);
      }
      first = false;
    }
    if (isSetTotalDistance()) {
      if (!first) sb.append(", ");
      sb.append("totalDistance:");
      sb.append(this.totalDistance);
      first = false;
    }
    if (isSetJourneyCount()) {
      if (!first) sb.append(", ");
      sb.append("journeyCount:");
      sb.append(this.journeyCount);
      first = false;
    }
    if (isSetScoredDistance()) {
      if (!first) sb.append(", ");
      sb.append("scoredDistance:");
      sb.append(this.scoredDistance);
      first = false;
    }
    if (isSetScoredJourneyCount()) {
      if (!first) sb.append(", ");
      sb.append("scoredJourneyCount:");
      sb.append(this.scoredJourneyCount);
      first = false;
    }
    if (isSetFirstJourneyDate()) {
      if (!first) sb.append(", ");
      sb.append("firstJourneyDate:");
      sb.append(this.firstJourneyDate);
      first = false;
    }
    if (isSetAverageDistance()) {
      if (!first) sb.append(", ");
      sb.append("averageDistance:");
      sb.append(this.averageDistance);
      first = false;
    }
    if (isSetAverageDuration()) {
      if (!first) sb.append(", ");
      sb.append("averageDuration:");
      sb.append(this.averageDuration);
      first = false;
    }
    if (isSetIetfBcp47CommunicationLocale()) {
      if (!first) sb.append(", ");
      sb.append("ietfBcp47CommunicationLocale:");
      if (this.ietfBcp47CommunicationLocale == null) {
        sb.append("null");
      } else {
        sb.append(this.ietfBcp47CommunicationLocale);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  // Checks the required fields in id order and throws for the first null one, putting the current
  // toString in the message, then validates the nested configuration. Optional fields are never
  // checked.
  public void validate() {
    try {
      if (userId == null) {
        throw new TProtocolException("Required field 'userId' was not present! Struct: " + toString());
      }
      if (username == null) {
        throw new TProtocolException("Required field 'username' was not present! Struct: " + toString());
      }
      if (apiConfiguration == null) {
        throw new TProtocolException("Required field 'apiConfiguration' was not present! Struct: " + toString());
      }
      if (configParameters == null) {
        throw new TProtocolException("Required field 'configParameters' was not present! Struct: " + toString());
      }
      if (extras == null) {
        throw new TProtocolException("Required field 'extras' was not present! Struct: " + toString());
      }
      // check for sub-struct validity
      if (apiConfiguration != null) {
        apiConfiguration.validate();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Java serialization stores the struct as Thrift compact protocol bytes. Since the standard
  // write calls validate first, an instance missing a required field cannot be serialized and
  // fails with an IOException wrapping the cause.
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  // Reads back the compact bytes that writeObject wrote. Any TException, including a failed
  // validate after reading, is turned into an IOException.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run the constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /** Throws the given throwable unchanged without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type variable is unchecked and erased, so the compiler does not require T to
    // be declared at the call site. The RuntimeException return type lets callers write throw
    // rethrow(x), but the method never actually returns.
    throw (T) thrown;
  }

  private static class UserStandardSchemeFactory implements SchemeFactory {
    @Override
    public UserStandardScheme getScheme() {
      // Returns a new scheme on each call; the scheme holds no state.
      return new UserStandardScheme();
    }
  }

  private static class UserStandardScheme extends StandardScheme<User> {

    @Override
    public void read(TProtocol iprot, User struct) throws TException {
      // Reads fields in whatever order they arrive until STOP. A known id is taken only if its
      // wire type matches, otherwise the value is skipped, and unknown ids are skipped as well, so
      // input with extra fields stays readable. A repeated id overwrites the earlier value.
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // USER_ID
            if (schemeField.type == TType.STRING) {
              // Fields on struct are not reset first, so reading into a reused instance keeps any
              // field that the input leaves out.
              struct.userId = iprot.readString();
              struct.setUserIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // USERNAME
            if (schemeField.type == TType.STRING) {
              struct.username = iprot.readString();
              struct.setUsernameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // API_CONFIGURATION
            if (schemeField.type == TType.STRUCT) {
              struct.apiConfiguration = new ApiConfiguration();
              struct.apiConfiguration.read(iprot);
              struct.setApiConfigurationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CONFIG_PARAMETERS
            if (schemeField.type == TType.MAP) {
              {
                TMap map = iprot.readMapBegin();
                // A capacity of 2*size keeps size entries below HashMap's 0.75 load factor, so the
                // map does not resize while filling; 6 entries ask for 12, which becomes a table
                // of 16. A declared size above Integer.MAX_VALUE/2 overflows to a negative
                // capacity, which HashMap rejects with IllegalArgumentException.
                struct.configParameters = new HashMap<String,String>(2*map.size);
                String key;
                String val;
                for (int i = 0; i < map.size; ++i)
                {
                  key = iprot.readString();
                  val = iprot.readString();
                  // If the input repeats a key, the later value replaces the earlier one, leaving
                  // fewer entries than map.size.
                  struct.configParameters.put(key, val);
                }
                iprot.readMapEnd();
              }
              struct.setConfigParametersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // EXTRAS
            if (schemeField.type == TType.MAP) {
              {
                TMap map = iprot.readMapBegin();
                struct.extras = new HashMap<String,Value>(2*map.size);
                String key;
                Value val;
                for (int i = 0; i < map.size; ++i)
                {
                  key = iprot.readString();
                  // Each value is a nested struct, read into a fresh Value by its own read method.
                  val = new Value();
                  val.read(iprot);
                  struct.extras.put(key, val);
                }
                iprot.readMapEnd();
              }
              struct.setExtrasIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // EMAIL
            if (schemeField.type == TType.STRING) {
              struct.email = iprot.readString();
              struct.setEmailIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // TOTAL_DISTANCE
            if (schemeField.type == TType.DOUBLE) {
              struct.totalDistance = iprot.readDouble();
              struct.setTotalDistanceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // JOURNEY_COUNT
            if (schemeField.type == TType.I32) {
              struct.journeyCount = iprot.readI32();
              struct.setJourneyCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // SCORED_DISTANCE
            if (schemeField.type == TType.DOUBLE) {
              struct.scoredDistance = iprot.readDouble();
              struct.setScoredDistanceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // SCORED_JOURNEY_COUNT
            if (schemeField.type == TType.I32) {
              struct.scoredJourneyCount = iprot.readI32();
              struct.setScoredJourneyCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // FIRST_JOURNEY_DATE
            if (schemeField.type == TType.I64) {
              struct.firstJourneyDate = iprot.readI64();
              struct.setFirstJourneyDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // AVERAGE_DISTANCE
            if (schemeField.type == TType.DOUBLE) {
              struct.averageDistance = iprot.readDouble();
              struct.setAverageDistanceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // AVERAGE_DURATION
            if (schemeField.type == TType.DOUBLE) {
              struct.averageDuration = iprot.readDouble();
              struct.setAverageDurationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // IETF_BCP47_COMMUNICATION_LOCALE
            if (schemeField.type == TType.STRING) {
              struct.ietfBcp47CommunicationLocale = iprot.readString();
              struct.setIetfBcp47CommunicationLocaleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation happens only after STOP, so input missing a required field throws once the
      // whole struct has been consumed, leaving struct partly filled.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, User struct) throws TException {
      // Validating first means nothing at all is written for a struct missing a required field.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // After validate these required references are non-null, so each of them is written.
      if (struct.userId != null) {
        oprot.writeFieldBegin(USER_ID_FIELD_DESC);
        oprot.writeString(struct.userId);
        oprot.writeFieldEnd();
      }
      if (struct.username != null) {
        oprot.writeFieldBegin(USERNAME_FIELD_DESC);
        oprot.writeString(struct.username);
        oprot.writeFieldEnd();
      }
      if (struct.apiConfiguration != null) {
        oprot.writeFieldBegin(API_CONFIGURATION_FIELD_DESC);
        struct.apiConfiguration.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.configParameters != null) {
        oprot.writeFieldBegin(CONFIG_PARAMETERS_FIELD_DESC);
        {
          // The map header carries key type, value type and count, and the entries follow in the
          // map's iteration order, which a HashMap does not fix.
          oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, struct.configParameters.size()));
          for (Map.Entry<String, String> entry : struct.configParameters.entrySet())
          {
            oprot.writeString(entry.getKey());
            oprot.writeString(entry.getValue());
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.extras != null) {
        oprot.writeFieldBegin(EXTRAS_FIELD_DESC);
        {
          oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, struct.extras.size()));
          for (Map.Entry<String, Value> entry : struct.extras.entrySet())
          {
            oprot.writeString(entry.getKey());
            // Each Value writes itself as a nested struct directly after its key.
            entry.getValue().write(oprot);
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.email != null) {
        // For email, presence is the non-null test, so the inner check always agrees with the
        // outer one.
        if (struct.isSetEmail()) {
          oprot.writeFieldBegin(EMAIL_FIELD_DESC);
          oprot.writeString(struct.email);
          oprot.writeFieldEnd();
        }
      }
      // Primitive optionals are written only when their bit is set, so an unset field is left out
      // even if its stored value is nonzero.
      if (struct.isSetTotalDistance()) {
        oprot.writeFieldBegin(TOTAL_DISTANCE_FIELD_DESC);
        oprot.writeDouble(struct.totalDistance);
        oprot.writeFieldEnd();
      }
      if (struct.isSetJourneyCount()) {
        oprot.writeFieldBegin(JOURNEY_COUNT_FIELD_DESC);
        oprot.writeI32(struct.journeyCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetScoredDistance()) {
        oprot.writeFieldBegin(SCORED_DISTANCE_FIELD_DESC);
        oprot.writeDouble(struct.scoredDistance);
        oprot.writeFieldEnd();
      }
      if (struct.isSetScoredJourneyCount()) {
        oprot.writeFieldBegin(SCORED_JOURNEY_COUNT_FIELD_DESC);
        oprot.writeI32(struct.scoredJourneyCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFirstJourneyDate()) {
        oprot.writeFieldBegin(FIRST_JOURNEY_DATE_FIELD_DESC);
        oprot.writeI64(struct.firstJourneyDate);
        oprot.writeFieldEnd();
      }
      if (struct.isSetAverageDistance()) {
        oprot.writeFieldBegin(AVERAGE_DISTANCE_FIELD_DESC);
        oprot.writeDouble(struct.averageDistance);
        oprot.writeFieldEnd();
      }
      if (struct.isSetAverageDuration()) {
        oprot.writeFieldBegin(AVERAGE_DURATION_FIELD_DESC);
        oprot.writeDouble(struct.averageDuration);
        oprot.writeFieldEnd();
      }
      if (struct.ietfBcp47CommunicationLocale != null) {
        if (struct.isSetIetfBcp47CommunicationLocale()) {
          oprot.writeFieldBegin(IETF_BCP47_COMMUNICATION_LOCALE_FIELD_DESC);
          oprot.writeString(struct.ietfBcp47CommunicationLocale);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the field list; the standard read loops until it sees this marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UserTupleSchemeFactory implements SchemeFactory {
    @Override
    public UserTupleScheme getScheme() {
      return new UserTupleScheme();
    }
  }

  private static class UserTupleScheme extends TupleScheme<User> {

    @Override
    public void write(TProtocol prot, User struct) throws TException {
      // The tuple encoding carries no field ids or types. It writes the required fields in a fixed
      // order, then nine presence bits, then the optionals that are set, in bit order, so writer
      // and reader must share this exact layout.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Required fields are written with no presence marker, so they must be non-null on entry.
      // Unlike the standard write, this path does not call validate.
      oprot.writeString(struct.userId);
      oprot.writeString(struct.username);
      struct.apiConfiguration.write(oprot);
      {
        // Each map is written as a bare i32 count followed by its entries, with no element type
        // header.
        oprot.writeI32(struct.configParameters.size());
        for (Map.Entry<String, String> entry : struct.configParameters.entrySet())
        {
          oprot.writeString(entry.getKey());
          oprot.writeString(entry.getValue());
        }
      }
      {
        oprot.writeI32(struct.extras.size());
        for (Map.Entry<String, Value> entry : struct.extras.entrySet())
        {
          oprot.writeString(entry.getKey());
          entry.getValue().write(oprot);
        }
      }
      // Bit i stands for the i-th optional in id order, from email at 0 to the locale at 8.
      // Example: if only journeyCount and the locale are set, bits 2 and 8 are on.
      BitSet optionals = new BitSet();
      if (struct.isSetEmail()) {
        optionals.set(0);
      }
      if (struct.isSetTotalDistance()) {
        optionals.set(1);
      }
      if (struct.isSetJourneyCount()) {
        optionals.set(2);
      }
      if (struct.isSetScoredDistance()) {
        optionals.set(3);
      }
      if (struct.isSetScoredJourneyCount()) {
        optionals.set(4);
      }
      if (struct.isSetFirstJourneyDate()) {
        optionals.set(5);
      }
      if (struct.isSetAverageDistance()) {
        optionals.set(6);
      }
      if (struct.isSetAverageDuration()) {
        optionals.set(7);
      }
      if (struct.isSetIetfBcp47CommunicationLocale()) {
        optionals.set(8);
      }
      // The width of 9 must match the readBitSet(9) call in read, or every value that follows
      // would be read from the wrong position.
      oprot.writeBitSet(optionals, 9);
      // Values follow in bit order and only when set, so where the reader finds each value depends
      // on every earlier flag.
      if (struct.isSetEmail()) {
        oprot.writeString(struct.email);
      }
      if (struct.isSetTotalDistance()) {
        oprot.writeDouble(struct.totalDistance);
      }
      if (struct.isSetJourneyCount()) {
        oprot.writeI32(struct.journeyCount);
      }
      if (struct.isSetScoredDistance()) {
        oprot.writeDouble(struct.scoredDistance);
      }
      if (struct.isSetScoredJourneyCount()) {
        oprot.writeI32(struct.scoredJourneyCount);
      }
      if (struct.isSetFirstJourneyDate()) {
        oprot.writeI64(struct.firstJourneyDate);
      }
      if (struct.isSetAverageDistance()) {
        oprot.writeDouble(struct.averageDistance);
      }
      if (struct.isSetAverageDuration()) {
        oprot.writeDouble(struct.averageDuration);
      }
      if (struct.isSetIetfBcp47CommunicationLocale()) {
        oprot.writeString(struct.ietfBcp47CommunicationLocale);
      }
    }

    @Override
    public void read(TProtocol prot, User struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads in exactly the order write uses and marks each required field set without checking
      // it.
      struct.userId = iprot.readString();
      struct.setUserIdIsSet(true);
      struct.username = iprot.readString();
      struct.setUsernameIsSet(true);
      struct.apiConfiguration = new ApiConfiguration();
      struct.apiConfiguration.read(iprot);
      struct.setApiConfigurationIsSet(true);
      {
        // The TMap only holds the count read as i32; the element types are fixed by this code, not
        // taken from the input.
        TMap map = new TMap(TType.STRING, TType.STRING, iprot.readI32());
        struct.configParameters = new HashMap<String,String>(2*map.size);
        String key;
        String val;
        for (int i = 0; i < map.size; ++i)
        {
          key = iprot.readString();
          val = iprot.readString();
          struct.configParameters.put(key, val);
        }
      }
      struct.setConfigParametersIsSet(true);
      {
        TMap map = new TMap(TType.STRING, TType.STRUCT, iprot.readI32());
        struct.extras = new HashMap<String,Value>(2*map.size);
        String key;
        Value val;
        for (int i = 0; i < map.size; ++i)
        {
          key = iprot.readString();
          val = new Value();
          val.read(iprot);
          struct.extras.put(key, val);
        }
      }
      struct.setExtrasIsSet(true);
      // Reads the nine flags, then each optional whose bit is on, in the writer's order. No
      // validate call follows at the end of this read.
      BitSet incoming = iprot.readBitSet(9);
      if (incoming.get(0)) {
        struct.email = iprot.readString();
        struct.setEmailIsSet(true);
      }
      if (incoming.get(1)) {
        struct.totalDistance = iprot.readDouble();
        struct.setTotalDistanceIsSet(true);
      }
      if (incoming.get(2)) {
        struct.journeyCount = iprot.readI32();
        struct.setJourneyCountIsSet(true);
      }
      if (incoming.get(3)) {
        struct.scoredDistance = iprot.readDouble();
        struct.setScoredDistanceIsSet(true);
      }
      if (incoming.get(4)) {
        struct.scoredJourneyCount = iprot.readI32();
        struct.setScoredJourneyCountIsSet(true);
      }
      if (incoming.get(5)) {
        struct.firstJourneyDate = iprot.readI64();
        struct.setFirstJourneyDateIsSet(true);
      }
      if (incoming.get(6)) {
        struct.averageDistance = iprot.readDouble();
        struct.setAverageDistanceIsSet(true);
      }
      if (incoming.get(7)) {
        struct.averageDuration = iprot.readDouble();
        struct.setAverageDurationIsSet(true);
      }
      if (incoming.get(8)) {
        struct.ietfBcp47CommunicationLocale = iprot.readString();
        struct.setIetfBcp47CommunicationLocaleIsSet(true);
      }
    }
  }

}
