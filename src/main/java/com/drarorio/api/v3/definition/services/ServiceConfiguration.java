/*
 * Carries one service configuration and moves it to and from Thrift protocols. It has six required
 * values (three boolean defaults, a distance-unit enum and two strings) and twenty-four optional
 * ones, twenty-one of which are nested structs. The five boolean fields record presence as bits in
 * a one-byte bitfield, while every other field counts as present when it is non-null. read and
 * write choose a scheme from the protocol's scheme class: a tagged field-by-field encoding that
 * validates, or a positional tuple encoding driven by a 24-bit presence mask. Java serialization
 * reuses the compact protocol.
 */
package com.drarorio.api.v3.definition.services;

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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implementing TBase lets generic Thrift code read, write, copy and inspect any field through the
 * _Fields ids. compareTo walks the fields in id order and looks at presence before value, so two
 * instances are ordered by their first differing field.
 */
public class ServiceConfiguration implements Serializable, Cloneable, Comparable<ServiceConfiguration>, TBase<ServiceConfiguration,ServiceConfiguration._Fields> {
  /**
   * Struct header passed to writeStructBegin by the standard scheme. The tuple scheme writes no
   * header and no field tags, only values in a fixed order.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ServiceConfiguration");

  /**
   * Each descriptor pairs a field's wire name, its TType and its numeric id. The standard scheme
   * writes the id and type before each value, and its reader dispatches on the id and checks the
   * type. An id here, the matching _Fields constant and the read switch case must therefore always
   * carry the same number.
   */
  private static final org.apache.thrift.protocol.TField AUTO_START_DEFAULT_FIELD_DESC = new org.apache.thrift.protocol.TField("autoStartDefault", org.apache.thrift.protocol.TType.BOOL, (short)1);
  private static final org.apache.thrift.protocol.TField AUTO_STOP_DEFAULT_FIELD_DESC = new org.apache.thrift.protocol.TField("autoStopDefault", org.apache.thrift.protocol.TType.BOOL, (short)2);
  private static final org.apache.thrift.protocol.TField WIFI_ONLY_DEFAULT_FIELD_DESC = new org.apache.thrift.protocol.TField("wifiOnlyDefault", org.apache.thrift.protocol.TType.BOOL, (short)3);
  /**
   * The enum travels as an I32. write sends unitsDefault.getValue() and read maps the integer back
   * through DistanceUnits.findByValue, so the wire value is the enum's assigned number, not its
   * ordinal or name.
   */
  private static final org.apache.thrift.protocol.TField UNITS_DEFAULT_FIELD_DESC = new org.apache.thrift.protocol.TField("unitsDefault", org.apache.thrift.protocol.TType.I32, (short)4);
  /**
   * Strings travel as TType.STRING. dateTimeFormat and scope are required and enterpriseUpdateUrl
   * below is optional, but all three use the same string encoding.
   */
  private static final org.apache.thrift.protocol.TField DATE_TIME_FORMAT_FIELD_DESC = new org.apache.thrift.protocol.TField("dateTimeFormat", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField SCOPE_FIELD_DESC = new org.apache.thrift.protocol.TField("scope", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField ENTERPRISE_UPDATE_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("enterpriseUpdateUrl", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField PUSH_ENABLED_FIELD_DESC = new org.apache.thrift.protocol.TField("pushEnabled", org.apache.thrift.protocol.TType.BOOL, (short)8);
  /**
   * Ids 9 to 30, except 25, are nested structs. Each is written by delegating to the nested
   * object's own write, so its internal layout is defined by that class and not by this one.
   */
  private static final org.apache.thrift.protocol.TField SCORE_NAMES_FIELD_DESC = new org.apache.thrift.protocol.TField("scoreNames", org.apache.thrift.protocol.TType.STRUCT, (short)9);
  private static final org.apache.thrift.protocol.TField BATTERY_SAVING_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("batterySavingFeature", org.apache.thrift.protocol.TType.STRUCT, (short)10);
  private static final org.apache.thrift.protocol.TField BREAKDOWN_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("breakdownFeature", org.apache.thrift.protocol.TType.STRUCT, (short)11);
  private static final org.apache.thrift.protocol.TField EMERGENCY_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("emergencyFeature", org.apache.thrift.protocol.TType.STRUCT, (short)12);
  private static final org.apache.thrift.protocol.TField SOCIAL_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("socialFeature", org.apache.thrift.protocol.TType.STRUCT, (short)13);
  private static final org.apache.thrift.protocol.TField CONTACT_US_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("contactUsFeature", org.apache.thrift.protocol.TType.STRUCT, (short)14);
  private static final org.apache.thrift.protocol.TField MESSAGE_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("messageFeature", org.apache.thrift.protocol.TType.STRUCT, (short)15);
  private static final org.apache.thrift.protocol.TField TERMS_AND_CONDITIONS_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("termsAndConditionsFeature", org.apache.thrift.protocol.TType.STRUCT, (short)16);
  private static final org.apache.thrift.protocol.TField FAQ_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("faqFeature", org.apache.thrift.protocol.TType.STRUCT, (short)17);
  private static final org.apache.thrift.protocol.TField SCORE_HISTORY_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("scoreHistoryFeature", org.apache.thrift.protocol.TType.STRUCT, (short)18);
  private static final org.apache.thrift.protocol.TField DEVICE_INSTALLATION_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("deviceInstallationFeature", org.apache.thrift.protocol.TType.STRUCT, (short)19);
  private static final org.apache.thrift.protocol.TField MAP_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("mapFeature", org.apache.thrift.protocol.TType.STRUCT, (short)20);
  private static final org.apache.thrift.protocol.TField ANALYTICS_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("analyticsFeature", org.apache.thrift.protocol.TType.STRUCT, (short)21);
  private static final org.apache.thrift.protocol.TField IOS_AUTO_START_STOP_CONFIG_FIELD_DESC = new org.apache.thrift.protocol.TField("iosAutoStartStopConfig", org.apache.thrift.protocol.TType.STRUCT, (short)22);
  private static final org.apache.thrift.protocol.TField JOURNEY_LIST_CONFIG_FIELD_DESC = new org.apache.thrift.protocol.TField("journeyListConfig", org.apache.thrift.protocol.TType.STRUCT, (short)23);
  private static final org.apache.thrift.protocol.TField FAULTS_FIELD_DESC = new org.apache.thrift.protocol.TField("faults", org.apache.thrift.protocol.TType.STRUCT, (short)24);
  /**
   * keepScreenOnDefault sits among the struct fields at id 25 but is a plain boolean. Unlike its
   * neighbours, it is tracked by isset bit 4 rather than by a null check.
   */
  private static final org.apache.thrift.protocol.TField KEEP_SCREEN_ON_DEFAULT_FIELD_DESC = new org.apache.thrift.protocol.TField("keepScreenOnDefault", org.apache.thrift.protocol.TType.BOOL, (short)25);
  private static final org.apache.thrift.protocol.TField JOURNEY_CAPTURE_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("journeyCaptureFeature", org.apache.thrift.protocol.TType.STRUCT, (short)26);
  private static final org.apache.thrift.protocol.TField T2_PDRIVER_BEHAVIOUR_CONFIG_FIELD_DESC = new org.apache.thrift.protocol.TField("t2PDriverBehaviourConfig", org.apache.thrift.protocol.TType.STRUCT, (short)27);
  private static final org.apache.thrift.protocol.TField JOURNEY_TAGGING_CONFIG_FIELD_DESC = new org.apache.thrift.protocol.TField("journeyTaggingConfig", org.apache.thrift.protocol.TType.STRUCT, (short)28);
  private static final org.apache.thrift.protocol.TField BLUETOOTH_DEVICE_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("bluetoothDeviceFeature", org.apache.thrift.protocol.TType.STRUCT, (short)29);
  private static final org.apache.thrift.protocol.TField HEARTBEAT_FEATURE_FIELD_DESC = new org.apache.thrift.protocol.TField("heartbeatFeature", org.apache.thrift.protocol.TType.STRUCT, (short)30);

  /**
   * Maps a scheme class to the factory that builds the matching serializer. read and write look up
   * iprot.getScheme() or oprot.getScheme() here, so a protocol's reported scheme class must be one
   * of the two keys registered below.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Tagged encoding: every field goes out with its id and type, which lets a reader skip fields
    // it does not know.
    schemes.put(StandardScheme.class, new ServiceConfigurationStandardSchemeFactory());
    // Positional encoding used with TTupleProtocol: the required fields come first, then a
    // presence mask, then the set optional values, with no ids on the wire.
    schemes.put(TupleScheme.class, new ServiceConfigurationTupleSchemeFactory());
  }

  /**
   * The required booleans are primitives, so in the field itself a missing value and false look
   * the same. Bits 0 to 2 of __isset_bitfield record whether a value was actually assigned, and
   * the standard reader checks those bits after decoding.
   */
  public boolean autoStartDefault; // required
  public boolean autoStopDefault; // required
  public boolean wifiOnlyDefault; // required
  /**
   * Required but a reference type, so null means absent. validate rejects a struct whose
   * unitsDefault is null, which stops the standard scheme from writing it.
   */
  public DistanceUnits unitsDefault; // required
  public String dateTimeFormat; // required
  public String scope; // required
  /**
   * For optional fields, reference types are absent when null and the two optional booleans are
   * absent when their isset bit is clear. Absent optionals are left out of both encodings.
   */
  public String enterpriseUpdateUrl; // optional
  /**
   * Optional boolean tracked by isset bit 3. Its value is written only when that bit is set, so on
   * the wire an unset field is distinct from one set to false.
   */
  public boolean pushEnabled; // optional
  /**
   * Nested optional structs. Each is deep-copied by the copy constructor, validated recursively by
   * validate, and compared with its own equals and compareTo.
   */
  public ScoreNames scoreNames; // optional
  public BatterySavingFeature batterySavingFeature; // optional
  public BreakdownFeature breakdownFeature; // optional
  public EmergencyFeature emergencyFeature; // optional
  public SocialFeature socialFeature; // optional
  public ContactUsFeature contactUsFeature; // optional
  public MessagesFeature messageFeature; // optional
  public TermsAndConditionsFeature termsAndConditionsFeature; // optional
  public FAQFeature faqFeature; // optional
  public ScoreHistoryFeature scoreHistoryFeature; // optional
  public DeviceInstallationFeature deviceInstallationFeature; // optional
  public MapFeature mapFeature; // optional
  public AnalyticsFeature analyticsFeature; // optional
  public IOSAutoStartStopConfig iosAutoStartStopConfig; // optional
  public JourneyListConfig journeyListConfig; // optional
  public Faults faults; // optional
  /**
   * Second optional boolean, tracked by isset bit 4 and placed at mask bit 18 in the tuple
   * encoding.
   */
  public boolean keepScreenOnDefault; // optional
  public JourneyCaptureFeature journeyCaptureFeature; // optional
  public T2PDriverBehaviourConfig t2PDriverBehaviourConfig; // optional
  public JourneyTaggingConfig journeyTaggingConfig; // optional
  public BluetoothDeviceFeature bluetoothDeviceFeature; // optional
  public HeartbeatFeature heartbeatFeature; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the wire id and the field name. Ids run from 1 to 30 with no gaps and
     * follow declaration order, matching the FIELD_DESC constants above.
     */
    AUTO_START_DEFAULT((short)1, "autoStartDefault"),
    AUTO_STOP_DEFAULT((short)2, "autoStopDefault"),
    WIFI_ONLY_DEFAULT((short)3, "wifiOnlyDefault"),
    UNITS_DEFAULT((short)4, "unitsDefault"),
    DATE_TIME_FORMAT((short)5, "dateTimeFormat"),
    SCOPE((short)6, "scope"),
    ENTERPRISE_UPDATE_URL((short)7, "enterpriseUpdateUrl"),
    PUSH_ENABLED((short)8, "pushEnabled"),
    SCORE_NAMES((short)9, "scoreNames"),
    BATTERY_SAVING_FEATURE((short)10, "batterySavingFeature"),
    BREAKDOWN_FEATURE((short)11, "breakdownFeature"),
    EMERGENCY_FEATURE((short)12, "emergencyFeature"),
    SOCIAL_FEATURE((short)13, "socialFeature"),
    CONTACT_US_FEATURE((short)14, "contactUsFeature"),
    MESSAGE_FEATURE((short)15, "messageFeature"),
    TERMS_AND_CONDITIONS_FEATURE((short)16, "termsAndConditionsFeature"),
    FAQ_FEATURE((short)17, "faqFeature"),
    SCORE_HISTORY_FEATURE((short)18, "scoreHistoryFeature"),
    DEVICE_INSTALLATION_FEATURE((short)19, "deviceInstallationFeature"),
    MAP_FEATURE((short)20, "mapFeature"),
    ANALYTICS_FEATURE((short)21, "analyticsFeature"),
    IOS_AUTO_START_STOP_CONFIG((short)22, "iosAutoStartStopConfig"),
    JOURNEY_LIST_CONFIG((short)23, "journeyListConfig"),
    FAULTS((short)24, "faults"),
    KEEP_SCREEN_ON_DEFAULT((short)25, "keepScreenOnDefault"),
    JOURNEY_CAPTURE_FEATURE((short)26, "journeyCaptureFeature"),
    T2_PDRIVER_BEHAVIOUR_CONFIG((short)27, "t2PDriverBehaviourConfig"),
    JOURNEY_TAGGING_CONFIG((short)28, "journeyTaggingConfig"),
    BLUETOOTH_DEVICE_FEATURE((short)29, "bluetoothDeviceFeature"),
    HEARTBEAT_FEATURE((short)30, "heartbeatFeature");

    /**
     * Name-to-constant index used by findByName. It is filled once when the enum class initialises
     * and is only read afterwards.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Every constant is registered under its getFieldName() value. Because the thirty names are
      // distinct, no entry replaces another, and findByName("scope") yields SCOPE.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch maps each id directly, so ids outside 1..30, such as 0, 31 or a negative number,
      // fall to the default branch and return null instead of throwing.
      switch(fieldId) {
        case 1: // AUTO_START_DEFAULT
          return AUTO_START_DEFAULT;
        case 2: // AUTO_STOP_DEFAULT
          return AUTO_STOP_DEFAULT;
        case 3: // WIFI_ONLY_DEFAULT
          return WIFI_ONLY_DEFAULT;
        case 4: // UNITS_DEFAULT
          return UNITS_DEFAULT;
        case 5: // DATE_TIME_FORMAT
          return DATE_TIME_FORMAT;
        case 6: // SCOPE
          return SCOPE;
        case 7: // ENTERPRISE_UPDATE_URL
          return ENTERPRISE_UPDATE_URL;
        case 8: // PUSH_ENABLED
          return PUSH_ENABLED;
        case 9: // SCORE_NAMES
          return SCORE_NAMES;
        case 10: // BATTERY_SAVING_FEATURE
          return BATTERY_SAVING_FEATURE;
        case 11: // BREAKDOWN_FEATURE
          return BREAKDOWN_FEATURE;
        case 12: // EMERGENCY_FEATURE
          return EMERGENCY_FEATURE;
        case 13: // SOCIAL_FEATURE
          return SOCIAL_FEATURE;
        case 14: // CONTACT_US_FEATURE
          return CONTACT_US_FEATURE;
        case 15: // MESSAGE_FEATURE
          return MESSAGE_FEATURE;
        case 16: // TERMS_AND_CONDITIONS_FEATURE
          return TERMS_AND_CONDITIONS_FEATURE;
        case 17: // FAQ_FEATURE
          return FAQ_FEATURE;
        case 18: // SCORE_HISTORY_FEATURE
          return SCORE_HISTORY_FEATURE;
        case 19: // DEVICE_INSTALLATION_FEATURE
          return DEVICE_INSTALLATION_FEATURE;
        case 20: // MAP_FEATURE
          return MAP_FEATURE;
        case 21: // ANALYTICS_FEATURE
          return ANALYTICS_FEATURE;
        case 22: // IOS_AUTO_START_STOP_CONFIG
          return IOS_AUTO_START_STOP_CONFIG;
        case 23: // JOURNEY_LIST_CONFIG
          return JOURNEY_LIST_CONFIG;
        case 24: // FAULTS
          return FAULTS;
        case 25: // KEEP_SCREEN_ON_DEFAULT
          return KEEP_SCREEN_ON_DEFAULT;
        case 26: // JOURNEY_CAPTURE_FEATURE
          return JOURNEY_CAPTURE_FEATURE;
        case 27: // T2_PDRIVER_BEHAVIOUR_CONFIG
          return T2_PDRIVER_BEHAVIOUR_CONFIG;
        case 28: // JOURNEY_TAGGING_CONFIG
          return JOURNEY_TAGGING_CONFIG;
        case 29: // BLUETOOTH_DEVICE_FEATURE
          return BLUETOOTH_DEVICE_FEATURE;
        case 30: // HEARTBEAT_FEATURE
          return HEARTBEAT_FEATURE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Delegates to findByThriftId and turns its null into an exception; for example,
      // findByThriftIdOrThrow(31) throws with the message "Field 31 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive lookup on the wire names: findByName("scope") finds SCOPE, while
      // findByName("Scope") and findByName(null) both return null from the HashMap.
      return byName.get(name);
    }

    /**
     * Both fields are final and set once by the constructor, so each constant's id and name stay
     * fixed for the life of the class.
     */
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
  private static final int __AUTOSTARTDEFAULT_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield for the five primitive boolean fields. Reference fields
   * need no bit because null already marks them absent. Positions 0 to 4 fit in the single byte
   * below.
   */
  private static final int __AUTOSTOPDEFAULT_ISSET_ID = 1;
  private static final int __WIFIONLYDEFAULT_ISSET_ID = 2;
  private static final int __PUSHENABLED_ISSET_ID = 3;
  private static final int __KEEPSCREENONDEFAULT_ISSET_ID = 4;
  /**
   * Presence flags for the five booleans, one bit each, all clear on construction. After the
   * six-argument constructor it holds 7 (bits 0, 1 and 2). A later setPushEnabled(false) adds bit
   * 3, giving 15, even though the stored value is false.
   */
  private byte __isset_bitfield = 0;
  /**
   * The twenty-four optional fields in id order, 7 through 30. The tuple scheme's presence mask
   * uses the same order, with ENTERPRISE_UPDATE_URL at bit 0 and HEARTBEAT_FEATURE at bit 23.
   */
  private static final _Fields optionals[] = {_Fields.ENTERPRISE_UPDATE_URL,_Fields.PUSH_ENABLED,_Fields.SCORE_NAMES,_Fields.BATTERY_SAVING_FEATURE,_Fields.BREAKDOWN_FEATURE,_Fields.EMERGENCY_FEATURE,_Fields.SOCIAL_FEATURE,_Fields.CONTACT_US_FEATURE,_Fields.MESSAGE_FEATURE,_Fields.TERMS_AND_CONDITIONS_FEATURE,_Fields.FAQ_FEATURE,_Fields.SCORE_HISTORY_FEATURE,_Fields.DEVICE_INSTALLATION_FEATURE,_Fields.MAP_FEATURE,_Fields.ANALYTICS_FEATURE,_Fields.IOS_AUTO_START_STOP_CONFIG,_Fields.JOURNEY_LIST_CONFIG,_Fields.FAULTS,_Fields.KEEP_SCREEN_ON_DEFAULT,_Fields.JOURNEY_CAPTURE_FEATURE,_Fields.T2_PDRIVER_BEHAVIOUR_CONFIG,_Fields.JOURNEY_TAGGING_CONFIG,_Fields.BLUETOOTH_DEVICE_FEATURE,_Fields.HEARTBEAT_FEATURE};
  /**
   * Per-field metadata (name, requirement level and value type), keyed by _Fields. It becomes
   * unmodifiable once the static block below finishes.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap iterates in constant declaration order, so the metadata is listed in id order from 1
    // to 30.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // REQUIRED for ids 1 to 6 and OPTIONAL for the rest. This map describes the rule, but the
    // checks that enforce it are in validate and in the standard reader.
    tmpMap.put(_Fields.AUTO_START_DEFAULT, new FieldMetaData("autoStartDefault", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.AUTO_STOP_DEFAULT, new FieldMetaData("autoStopDefault", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.WIFI_ONLY_DEFAULT, new FieldMetaData("wifiOnlyDefault", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    // EnumMetaData records DistanceUnits as the enum class, while the field descriptor sends the
    // value as an I32.
    tmpMap.put(_Fields.UNITS_DEFAULT, new FieldMetaData("unitsDefault", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new EnumMetaData(org.apache.thrift.protocol.TType.ENUM, DistanceUnits.class)));
    tmpMap.put(_Fields.DATE_TIME_FORMAT, new FieldMetaData("dateTimeFormat", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SCOPE, new FieldMetaData("scope", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ENTERPRISE_UPDATE_URL, new FieldMetaData("enterpriseUpdateUrl", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PUSH_ENABLED, new FieldMetaData("pushEnabled", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    // StructMetaData names the nested class, so code walking the metadata can descend into
    // ScoreNames and the other nested structs.
    tmpMap.put(_Fields.SCORE_NAMES, new FieldMetaData("scoreNames", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ScoreNames.class)));
    tmpMap.put(_Fields.BATTERY_SAVING_FEATURE, new FieldMetaData("batterySavingFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, BatterySavingFeature.class)));
    tmpMap.put(_Fields.BREAKDOWN_FEATURE, new FieldMetaData("breakdownFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, BreakdownFeature.class)));
    tmpMap.put(_Fields.EMERGENCY_FEATURE, new FieldMetaData("emergencyFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, EmergencyFeature.class)));
    tmpMap.put(_Fields.SOCIAL_FEATURE, new FieldMetaData("socialFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, SocialFeature.class)));
    tmpMap.put(_Fields.CONTACT_US_FEATURE, new FieldMetaData("contactUsFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ContactUsFeature.class)));
    tmpMap.put(_Fields.MESSAGE_FEATURE, new FieldMetaData("messageFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MessagesFeature.class)));
    tmpMap.put(_Fields.TERMS_AND_CONDITIONS_FEATURE, new FieldMetaData("termsAndConditionsFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, TermsAndConditionsFeature.class)));
    tmpMap.put(_Fields.FAQ_FEATURE, new FieldMetaData("faqFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, FAQFeature.class)));
    tmpMap.put(_Fields.SCORE_HISTORY_FEATURE, new FieldMetaData("scoreHistoryFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ScoreHistoryFeature.class)));
    tmpMap.put(_Fields.DEVICE_INSTALLATION_FEATURE, new FieldMetaData("deviceInstallationFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, DeviceInstallationFeature.class)));
    tmpMap.put(_Fields.MAP_FEATURE, new FieldMetaData("mapFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MapFeature.class)));
    tmpMap.put(_Fields.ANALYTICS_FEATURE, new FieldMetaData("analyticsFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AnalyticsFeature.class)));
    tmpMap.put(_Fields.IOS_AUTO_START_STOP_CONFIG, new FieldMetaData("iosAutoStartStopConfig", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, IOSAutoStartStopConfig.class)));
    tmpMap.put(_Fields.JOURNEY_LIST_CONFIG, new FieldMetaData("journeyListConfig", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, JourneyListConfig.class)));
    tmpMap.put(_Fields.FAULTS, new FieldMetaData("faults", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Faults.class)));
    tmpMap.put(_Fields.KEEP_SCREEN_ON_DEFAULT, new FieldMetaData("keepScreenOnDefault", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.JOURNEY_CAPTURE_FEATURE, new FieldMetaData("journeyCaptureFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, JourneyCaptureFeature.class)));
    tmpMap.put(_Fields.T2_PDRIVER_BEHAVIOUR_CONFIG, new FieldMetaData("t2PDriverBehaviourConfig", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, T2PDriverBehaviourConfig.class)));
    tmpMap.put(_Fields.JOURNEY_TAGGING_CONFIG, new FieldMetaData("journeyTaggingConfig", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, JourneyTaggingConfig.class)));
    tmpMap.put(_Fields.BLUETOOTH_DEVICE_FEATURE, new FieldMetaData("bluetoothDeviceFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, BluetoothDeviceFeature.class)));
    tmpMap.put(_Fields.HEARTBEAT_FEATURE, new FieldMetaData("heartbeatFeature", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, HeartbeatFeature.class)));
    // Wrapped as unmodifiable so callers of the public metaDataMap cannot alter the shared
    // description.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in the Thrift metadata registry, where
    // FieldMetaData.getStructMetaDataMap(ServiceConfiguration.class) can return it.
    FieldMetaData.addStructMetaDataMap(ServiceConfiguration.class, metaDataMap);
  }

  /**
   * Leaves every field unset: all bits clear and all references null. validate rejects the result
   * until unitsDefault, dateTimeFormat and scope are assigned.
   */
  public ServiceConfiguration() {
  }

  /**
   * Builds an instance holding all six required values, with every optional field absent.
   */
  public ServiceConfiguration(
    boolean autoStartDefault,
    boolean autoStopDefault,
    boolean wifiOnlyDefault,
    DistanceUnits unitsDefault,
    String dateTimeFormat,
    String scope)
  {
    // Runs the no-argument constructor first, which does nothing beyond the default field values.
    this();
    this.autoStartDefault = autoStartDefault;
    // Each boolean assignment is paired with its isset bit, because assigning a primitive alone
    // does not mark it present. After the three pairs the bitfield equals 7.
    setAutoStartDefaultIsSet(true);
    this.autoStopDefault = autoStopDefault;
    setAutoStopDefaultIsSet(true);
    this.wifiOnlyDefault = wifiOnlyDefault;
    setWifiOnlyDefaultIsSet(true);
    // Reference fields need no flag. A null argument simply leaves the field absent, and validate
    // will reject the struct later.
    this.unitsDefault = unitsDefault;
    this.dateTimeFormat = dateTimeFormat;
    this.scope = scope;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ServiceConfiguration(ServiceConfiguration other) {
    // The bitfield is copied whole, so the presence of all five booleans, including unset ones,
    // matches the source exactly.
    __isset_bitfield = other.__isset_bitfield;
    // Primitive values are copied regardless of presence, because the copied bitfield already
    // decides whether each counts as set.
    this.autoStartDefault = other.autoStartDefault;
    this.autoStopDefault = other.autoStopDefault;
    this.wifiOnlyDefault = other.wifiOnlyDefault;
    // The enum constant is shared rather than copied; enum constants are singletons, so sharing
    // changes nothing.
    if (other.isSetUnitsDefault()) {
      this.unitsDefault = other.unitsDefault;
    }
    // Strings are shared by reference. Java strings are immutable, so the source cannot change the
    // copy through them.
    if (other.isSetDateTimeFormat()) {
      this.dateTimeFormat = other.dateTimeFormat;
    }
    if (other.isSetScope()) {
      this.scope = other.scope;
    }
    if (other.isSetEnterpriseUpdateUrl()) {
      this.enterpriseUpdateUrl = other.enterpriseUpdateUrl;
    }
    // Copied unconditionally like the required booleans; isset bit 3, already copied with the
    // bitfield, governs whether it counts as present.
    this.pushEnabled = other.pushEnabled;
    if (other.isSetScoreNames()) {
      // Nested structs get their own copies through their copy constructors, so later changes to
      // other.scoreNames do not reach this instance.
      this.scoreNames = new ScoreNames(other.scoreNames);
    }
    if (other.isSetBatterySavingFeature()) {
      this.batterySavingFeature = new BatterySavingFeature(other.batterySavingFeature);
    }
    if (other.isSetBreakdownFeature()) {
      this.breakdownFeature = new BreakdownFeature(other.breakdownFeature);
    }
    if (other.isSetEmergencyFeature()) {
      this.emergencyFeature = new EmergencyFeature(other.emergencyFeature);
    }
    if (other.isSetSocialFeature()) {
      this.socialFeature = new SocialFeature(other.socialFeature);
    }
    if (other.isSetContactUsFeature()) {
      this.contactUsFeature = new ContactUsFeature(other.contactUsFeature);
    }
    if (other.isSetMessageFeature()) {
      this.messageFeature = new MessagesFeature(other.messageFeature);
    }
    if (other.isSetTermsAndConditionsFeature()) {
      this.termsAndConditionsFeature = new TermsAndConditionsFeature(other.termsAndConditionsFeature);
    }
    if (other.isSetFaqFeature()) {
      this.faqFeature = new FAQFeature(other.faqFeature);
    }
    if (other.isSetScoreHistoryFeature()) {
      this.scoreHistoryFeature = new ScoreHistoryFeature(other.scoreHistoryFeature);
    }
    if (other.isSetDeviceInstallationFeature()) {
      this.deviceInstallationFeature = new DeviceInstallationFeature(other.deviceInstallationFeature);
    }
    if (other.isSetMapFeature()) {
      this.mapFeature = new MapFeature(other.mapFeature);
    }
    if (other.isSetAnalyticsFeature()) {
      this.analyticsFeature = new AnalyticsFeature(other.analyticsFeature);
    }
    if (other.isSetIosAutoStartStopConfig()) {
      this.iosAutoStartStopConfig = new IOSAutoStartStopConfig(other.iosAutoStartStopConfig);
    }
    if (other.isSetJourneyListConfig()) {
      this.journeyListConfig = new JourneyListConfig(other.journeyListConfig);
    }
    if (other.isSetFaults()) {
      this.faults = new Faults(other.faults);
    }
    // Same rule as pushEnabled: the value is copied, and bit 4 of the copied bitfield decides
    // presence.
    this.keepScreenOnDefault = other.keepScreenOnDefault;
    if (other.isSetJourneyCaptureFeature()) {
      this.journeyCaptureFeature = new JourneyCaptureFeature(other.journeyCaptureFeature);
    }
    if (other.isSetT2PDriverBehaviourConfig()) {
      this.t2PDriverBehaviourConfig = new T2PDriverBehaviourConfig(other.t2PDriverBehaviourConfig);
    }
    if (other.isSetJourneyTaggingConfig()) {
      this.journeyTaggingConfig = new JourneyTaggingConfig(other.journeyTaggingConfig);
    }
    if (other.isSetBluetoothDeviceFeature()) {
      this.bluetoothDeviceFeature = new BluetoothDeviceFeature(other.bluetoothDeviceFeature);
    }
    if (other.isSetHeartbeatFeature()) {
      this.heartbeatFeature = new HeartbeatFeature(other.heartbeatFeature);
    }
  }

  /**
   * Equivalent to the copy constructor: returns a new, independent instance with the same field
   * values.
   */
  public ServiceConfiguration deepCopy() {
    return new ServiceConfiguration(this);
  }

  /**
   * Returns the object to the state left by the no-argument constructor: every isset bit cleared,
   * booleans false and references null. Call it before reusing an instance for read, because read
   * only assigns the fields it finds in the input.
   */
  @Override
  public void clear() {
    setAutoStartDefaultIsSet(false);
    this.autoStartDefault = false;
    setAutoStopDefaultIsSet(false);
    this.autoStopDefault = false;
    setWifiOnlyDefaultIsSet(false);
    this.wifiOnlyDefault = false;
    this.unitsDefault = null;
    this.dateTimeFormat = null;
    this.scope = null;
    this.enterpriseUpdateUrl = null;
    setPushEnabledIsSet(false);
    this.pushEnabled = false;
    this.scoreNames = null;
    this.batterySavingFeature = null;
    this.breakdownFeature = null;
    this.emergencyFeature = null;
    this.socialFeature = null;
    this.contactUsFeature = null;
    this.messageFeature = null;
    this.termsAndConditionsFeature = null;
    this.faqFeature = null;
    this.scoreHistoryFeature = null;
    this.deviceInstallationFeature = null;
    this.mapFeature = null;
    this.analyticsFeature = null;
    this.iosAutoStartStopConfig = null;
    this.journeyListConfig = null;
    this.faults = null;
    setKeepScreenOnDefaultIsSet(false);
    this.keepScreenOnDefault = false;
    this.journeyCaptureFeature = null;
    this.t2PDriverBehaviourConfig = null;
    this.journeyTaggingConfig = null;
    this.bluetoothDeviceFeature = null;
    this.heartbeatFeature = null;
  }

  /**
   * Returns the stored value whether or not it is set. An unset field reads as false, so call
   * isSetAutoStartDefault to tell the two apart.
   */
  public boolean isAutoStartDefault() {
    return this.autoStartDefault;
  }

  /**
   * Stores the value, sets bit 0 and returns this so calls can be chained, as in new
   * ServiceConfiguration().setAutoStartDefault(true).setAutoStopDefault(false).
   */
  public ServiceConfiguration setAutoStartDefault(boolean autoStartDefault) {
    this.autoStartDefault = autoStartDefault;
    setAutoStartDefaultIsSet(true);
    return this;
  }

  /**
   * Clears bit 0 only and keeps the stored value, so isAutoStartDefault still returns the last
   * assigned value. equals compares only this field's value, while compareTo compares this bit
   * first.
   */
  public void unsetAutoStartDefault() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AUTOSTARTDEFAULT_ISSET_ID);
  }

  /** Returns true if field autoStartDefault is set (has been assigned a value) and false otherwise */
  public boolean isSetAutoStartDefault() {
    // EncodingUtils.testBit reads bit 0 of the byte; with the bitfield at 9 (bits 0 and 3) it
    // returns true.
    return EncodingUtils.testBit(__isset_bitfield, __AUTOSTARTDEFAULT_ISSET_ID);
  }

  /**
   * EncodingUtils.setBit sets or clears bit 0 and returns the new byte. The result must be stored
   * back because the byte is passed by value.
   */
  public void setAutoStartDefaultIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AUTOSTARTDEFAULT_ISSET_ID, value);
  }

  public boolean isAutoStopDefault() {
    return this.autoStopDefault;
  }

  /**
   * Stores the value and sets bit 1 (mask 2); on a fresh instance the bitfield becomes 2.
   */
  public ServiceConfiguration setAutoStopDefault(boolean autoStopDefault) {
    this.autoStopDefault = autoStopDefault;
    setAutoStopDefaultIsSet(true);
    return this;
  }

  /**
   * Clears bit 1 only and keeps the stored boolean.
   */
  public void unsetAutoStopDefault() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AUTOSTOPDEFAULT_ISSET_ID);
  }

  /** Returns true if field autoStopDefault is set (has been assigned a value) and false otherwise */
  public boolean isSetAutoStopDefault() {
    // True when bit 1 is set. The standard reader throws if this bit is still clear once the
    // struct ends.
    return EncodingUtils.testBit(__isset_bitfield, __AUTOSTOPDEFAULT_ISSET_ID);
  }

  public void setAutoStopDefaultIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AUTOSTOPDEFAULT_ISSET_ID, value);
  }

  public boolean isWifiOnlyDefault() {
    return this.wifiOnlyDefault;
  }

  /**
   * Stores the value and sets bit 2 (mask 4). If bits 0 and 1 are already set, the bitfield goes
   * from 3 to 7.
   */
  public ServiceConfiguration setWifiOnlyDefault(boolean wifiOnlyDefault) {
    this.wifiOnlyDefault = wifiOnlyDefault;
    setWifiOnlyDefaultIsSet(true);
    return this;
  }

  /**
   * Clears bit 2 only; the boolean keeps its last value.
   */
  public void unsetWifiOnlyDefault() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __WIFIONLYDEFAULT_ISSET_ID);
  }

  /** Returns true if field wifiOnlyDefault is set (has been assigned a value) and false otherwise */
  public boolean isSetWifiOnlyDefault() {
    // True when bit 2 is set. Both read paths set it, and the tuple reader sets it without any
    // check.
    return EncodingUtils.testBit(__isset_bitfield, __WIFIONLYDEFAULT_ISSET_ID);
  }

  public void setWifiOnlyDefaultIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __WIFIONLYDEFAULT_ISSET_ID, value);
  }

  /**
   * 
   * @see DistanceUnits
   */
  public DistanceUnits getUnitsDefault() {
    // May return null when the field is absent, including after a reader stored a null returned by
    // DistanceUnits.findByValue.
    return this.unitsDefault;
  }

  /**
   * 
   * @see DistanceUnits
   */
  public ServiceConfiguration setUnitsDefault(DistanceUnits unitsDefault) {
    // Passing null unsets the field, because presence is just a non-null check.
    this.unitsDefault = unitsDefault;
    return this;
  }

  public void unsetUnitsDefault() {
    this.unitsDefault = null;
  }

  /** Returns true if field unitsDefault is set (has been assigned a value) and false otherwise */
  public boolean isSetUnitsDefault() {
    return this.unitsDefault != null;
  }

  /**
   * Only the false branch acts. setUnitsDefaultIsSet(true) cannot make a null field present and
   * leaves the field unchanged. The readers call it with true after assigning, where it has no
   * effect.
   */
  public void setUnitsDefaultIsSet(boolean value) {
    if (!value) {
      this.unitsDefault = null;
    }
  }

  /**
   * Required string; null means absent and makes validate throw.
   */
  public String getDateTimeFormat() {
    return this.dateTimeFormat;
  }

  /**
   * No format check is made here; any non-null string counts as set.
   */
  public ServiceConfiguration setDateTimeFormat(String dateTimeFormat) {
    this.dateTimeFormat = dateTimeFormat;
    return this;
  }

  public void unsetDateTimeFormat() {
    this.dateTimeFormat = null;
  }

  /** Returns true if field dateTimeFormat is set (has been assigned a value) and false otherwise */
  public boolean isSetDateTimeFormat() {
    return this.dateTimeFormat != null;
  }

  /**
   * As with every reference field, only false has an effect; true leaves the current value in
   * place.
   */
  public void setDateTimeFormatIsSet(boolean value) {
    if (!value) {
      this.dateTimeFormat = null;
    }
  }

  public String getScope() {
    return this.scope;
  }

  /**
   * Any non-null string is accepted, because validate only checks for null.
   */
  public ServiceConfiguration setScope(String scope) {
    this.scope = scope;
    return this;
  }

  public void unsetScope() {
    this.scope = null;
  }

  /** Returns true if field scope is set (has been assigned a value) and false otherwise */
  public boolean isSetScope() {
    return this.scope != null;
  }

  public void setScopeIsSet(boolean value) {
    if (!value) {
      this.scope = null;
    }
  }

  public String getEnterpriseUpdateUrl() {
    return this.enterpriseUpdateUrl;
  }

  /**
   * Optional: while it is null, the standard writer omits id 7 and the tuple writer leaves mask
   * bit 0 clear.
   */
  public ServiceConfiguration setEnterpriseUpdateUrl(String enterpriseUpdateUrl) {
    this.enterpriseUpdateUrl = enterpriseUpdateUrl;
    return this;
  }

  public void unsetEnterpriseUpdateUrl() {
    this.enterpriseUpdateUrl = null;
  }

  /** Returns true if field enterpriseUpdateUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetEnterpriseUpdateUrl() {
    return this.enterpriseUpdateUrl != null;
  }

  public void setEnterpriseUpdateUrlIsSet(boolean value) {
    if (!value) {
      this.enterpriseUpdateUrl = null;
    }
  }

  /**
   * Returns false both when the field is unset and when it is set to false; isSetPushEnabled tells
   * them apart.
   */
  public boolean isPushEnabled() {
    return this.pushEnabled;
  }

  /**
   * Stores the value and sets bit 3 (mask 8). Only once that bit is set do the writers include the
   * field.
   */
  public ServiceConfiguration setPushEnabled(boolean pushEnabled) {
    this.pushEnabled = pushEnabled;
    setPushEnabledIsSet(true);
    return this;
  }

  /**
   * Clears bit 3. The stored boolean stays, but it is no longer written, printed, hashed or
   * compared as a value.
   */
  public void unsetPushEnabled() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PUSHENABLED_ISSET_ID);
  }

  /** Returns true if field pushEnabled is set (has been assigned a value) and false otherwise */
  public boolean isSetPushEnabled() {
    return EncodingUtils.testBit(__isset_bitfield, __PUSHENABLED_ISSET_ID);
  }

  public void setPushEnabledIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PUSHENABLED_ISSET_ID, value);
  }

  /**
   * Returns the live nested object, not a copy, so changes made through it alter this struct.
   */
  public ScoreNames getScoreNames() {
    return this.scoreNames;
  }

  /**
   * Stores the given object itself, so later changes to it show through this struct, and passing
   * null makes the field absent. Use deepCopy when an independent value is needed.
   */
  public ServiceConfiguration setScoreNames(ScoreNames scoreNames) {
    this.scoreNames = scoreNames;
    return this;
  }

  public void unsetScoreNames() {
    this.scoreNames = null;
  }

  /** Returns true if field scoreNames is set (has been assigned a value) and false otherwise */
  public boolean isSetScoreNames() {
    return this.scoreNames != null;
  }

  /**
   * As with every reference field, only false has an effect here.
   */
  public void setScoreNamesIsSet(boolean value) {
    if (!value) {
      this.scoreNames = null;
    }
  }

  public BatterySavingFeature getBatterySavingFeature() {
    return this.batterySavingFeature;
  }

  /**
   * Stores the reference. A non-null value makes the standard writer emit id 10 and the tuple
   * writer set mask bit 3.
   */
  public ServiceConfiguration setBatterySavingFeature(BatterySavingFeature batterySavingFeature) {
    this.batterySavingFeature = batterySavingFeature;
    return this;
  }

  public void unsetBatterySavingFeature() {
    this.batterySavingFeature = null;
  }

  /** Returns true if field batterySavingFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetBatterySavingFeature() {
    return this.batterySavingFeature != null;
  }

  public void setBatterySavingFeatureIsSet(boolean value) {
    if (!value) {
      this.batterySavingFeature = null;
    }
  }

  public BreakdownFeature getBreakdownFeature() {
    return this.breakdownFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 11 and as tuple mask bit 4.
   */
  public ServiceConfiguration setBreakdownFeature(BreakdownFeature breakdownFeature) {
    this.breakdownFeature = breakdownFeature;
    return this;
  }

  public void unsetBreakdownFeature() {
    this.breakdownFeature = null;
  }

  /** Returns true if field breakdownFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetBreakdownFeature() {
    return this.breakdownFeature != null;
  }

  public void setBreakdownFeatureIsSet(boolean value) {
    if (!value) {
      this.breakdownFeature = null;
    }
  }

  public EmergencyFeature getEmergencyFeature() {
    return this.emergencyFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 12 and as tuple mask bit 5.
   */
  public ServiceConfiguration setEmergencyFeature(EmergencyFeature emergencyFeature) {
    this.emergencyFeature = emergencyFeature;
    return this;
  }

  public void unsetEmergencyFeature() {
    this.emergencyFeature = null;
  }

  /** Returns true if field emergencyFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetEmergencyFeature() {
    return this.emergencyFeature != null;
  }

  public void setEmergencyFeatureIsSet(boolean value) {
    if (!value) {
      this.emergencyFeature = null;
    }
  }

  public SocialFeature getSocialFeature() {
    return this.socialFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 13 and as tuple mask bit 6.
   */
  public ServiceConfiguration setSocialFeature(SocialFeature socialFeature) {
    this.socialFeature = socialFeature;
    return this;
  }

  public void unsetSocialFeature() {
    this.socialFeature = null;
  }

  /** Returns true if field socialFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetSocialFeature() {
    return this.socialFeature != null;
  }

  public void setSocialFeatureIsSet(boolean value) {
    if (!value) {
      this.socialFeature = null;
    }
  }

  public ContactUsFeature getContactUsFeature() {
    return this.contactUsFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 14 and as tuple mask bit 7.
   */
  public ServiceConfiguration setContactUsFeature(ContactUsFeature contactUsFeature) {
    this.contactUsFeature = contactUsFeature;
    return this;
  }

  public void unsetContactUsFeature() {
    this.contactUsFeature = null;
  }

  /** Returns true if field contactUsFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetContactUsFeature() {
    return this.contactUsFeature != null;
  }

  public void setContactUsFeatureIsSet(boolean value) {
    if (!value) {
      this.contactUsFeature = null;
    }
  }

  public MessagesFeature getMessageFeature() {
    return this.messageFeature;
  }

  /**
   * The field is named messageFeature but holds a MessagesFeature. When non-null it is written as
   * id 15 and as tuple mask bit 8.
   */
  public ServiceConfiguration setMessageFeature(MessagesFeature messageFeature) {
    this.messageFeature = messageFeature;
    return this;
  }

  public void unsetMessageFeature() {
    this.messageFeature = null;
  }

  /** Returns true if field messageFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetMessageFeature() {
    return this.messageFeature != null;
  }

  public void setMessageFeatureIsSet(boolean value) {
    if (!value) {
      this.messageFeature = null;
    }
  }

  public TermsAndConditionsFeature getTermsAndConditionsFeature() {
    return this.termsAndConditionsFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 16 and as tuple mask bit 9.
   */
  public ServiceConfiguration setTermsAndConditionsFeature(TermsAndConditionsFeature termsAndConditionsFeature) {
    this.termsAndConditionsFeature = termsAndConditionsFeature;
    return this;
  }

  public void unsetTermsAndConditionsFeature() {
    this.termsAndConditionsFeature = null;
  }

  /** Returns true if field termsAndConditionsFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetTermsAndConditionsFeature() {
    return this.termsAndConditionsFeature != null;
  }

  public void setTermsAndConditionsFeatureIsSet(boolean value) {
    if (!value) {
      this.termsAndConditionsFeature = null;
    }
  }

  public FAQFeature getFaqFeature() {
    return this.faqFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 17 and as tuple mask bit 10.
   */
  public ServiceConfiguration setFaqFeature(FAQFeature faqFeature) {
    this.faqFeature = faqFeature;
    return this;
  }

  public void unsetFaqFeature() {
    this.faqFeature = null;
  }

  /** Returns true if field faqFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetFaqFeature() {
    return this.faqFeature != null;
  }

  public void setFaqFeatureIsSet(boolean value) {
    if (!value) {
      this.faqFeature = null;
    }
  }

  public ScoreHistoryFeature getScoreHistoryFeature() {
    return this.scoreHistoryFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 18 and as tuple mask bit 11.
   */
  public ServiceConfiguration setScoreHistoryFeature(ScoreHistoryFeature scoreHistoryFeature) {
    this.scoreHistoryFeature = scoreHistoryFeature;
    return this;
  }

  public void unsetScoreHistoryFeature() {
    this.scoreHistoryFeature = null;
  }

  /** Returns true if field scoreHistoryFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetScoreHistoryFeature() {
    return this.scoreHistoryFeature != null;
  }

  public void setScoreHistoryFeatureIsSet(boolean value) {
    if (!value) {
      this.scoreHistoryFeature = null;
    }
  }

  public DeviceInstallationFeature getDeviceInstallationFeature() {
    return this.deviceInstallationFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 19 and as tuple mask bit 12.
   */
  public ServiceConfiguration setDeviceInstallationFeature(DeviceInstallationFeature deviceInstallationFeature) {
    this.deviceInstallationFeature = deviceInstallationFeature;
    return this;
  }

  public void unsetDeviceInstallationFeature() {
    this.deviceInstallationFeature = null;
  }

  /** Returns true if field deviceInstallationFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetDeviceInstallationFeature() {
    return this.deviceInstallationFeature != null;
  }

  public void setDeviceInstallationFeatureIsSet(boolean value) {
    if (!value) {
      this.deviceInstallationFeature = null;
    }
  }

  public MapFeature getMapFeature() {
    return this.mapFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 20 and as tuple mask bit 13.
   */
  public ServiceConfiguration setMapFeature(MapFeature mapFeature) {
    this.mapFeature = mapFeature;
    return this;
  }

  public void unsetMapFeature() {
    this.mapFeature = null;
  }

  /** Returns true if field mapFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetMapFeature() {
    return this.mapFeature != null;
  }

  public void setMapFeatureIsSet(boolean value) {
    if (!value) {
      this.mapFeature = null;
    }
  }

  public AnalyticsFeature getAnalyticsFeature() {
    return this.analyticsFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 21 and as tuple mask bit 14.
   */
  public ServiceConfiguration setAnalyticsFeature(AnalyticsFeature analyticsFeature) {
    this.analyticsFeature = analyticsFeature;
    return this;
  }

  public void unsetAnalyticsFeature() {
    this.analyticsFeature = null;
  }

  /** Returns true if field analyticsFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetAnalyticsFeature() {
    return this.analyticsFeature != null;
  }

  public void setAnalyticsFeatureIsSet(boolean value) {
    if (!value) {
      this.analyticsFeature = null;
    }
  }

  public IOSAutoStartStopConfig getIosAutoStartStopConfig() {
    return this.iosAutoStartStopConfig;
  }

  /**
   * Stores the reference; when non-null it is written as id 22 and as tuple mask bit 15.
   */
  public ServiceConfiguration setIosAutoStartStopConfig(IOSAutoStartStopConfig iosAutoStartStopConfig) {
    this.iosAutoStartStopConfig = iosAutoStartStopConfig;
    return this;
  }

  public void unsetIosAutoStartStopConfig() {
    this.iosAutoStartStopConfig = null;
  }

  /** Returns true if field iosAutoStartStopConfig is set (has been assigned a value) and false otherwise */
  public boolean isSetIosAutoStartStopConfig() {
    return this.iosAutoStartStopConfig != null;
  }

  public void setIosAutoStartStopConfigIsSet(boolean value) {
    if (!value) {
      this.iosAutoStartStopConfig = null;
    }
  }

  public JourneyListConfig getJourneyListConfig() {
    return this.journeyListConfig;
  }

  /**
   * Stores the reference; when non-null it is written as id 23 and as tuple mask bit 16.
   */
  public ServiceConfiguration setJourneyListConfig(JourneyListConfig journeyListConfig) {
    this.journeyListConfig = journeyListConfig;
    return this;
  }

  public void unsetJourneyListConfig() {
    this.journeyListConfig = null;
  }

  /** Returns true if field journeyListConfig is set (has been assigned a value) and false otherwise */
  public boolean isSetJourneyListConfig() {
    return this.journeyListConfig != null;
  }

  public void setJourneyListConfigIsSet(boolean value) {
    if (!value) {
      this.journeyListConfig = null;
    }
  }

  public Faults getFaults() {
    return this.faults;
  }

  /**
   * Stores the reference; when non-null it is written as id 24 and as tuple mask bit 17.
   */
  public ServiceConfiguration setFaults(Faults faults) {
    this.faults = faults;
    return this;
  }

  public void unsetFaults() {
    this.faults = null;
  }

  /** Returns true if field faults is set (has been assigned a value) and false otherwise */
  public boolean isSetFaults() {
    return this.faults != null;
  }

  public void setFaultsIsSet(boolean value) {
    if (!value) {
      this.faults = null;
    }
  }

  public boolean isKeepScreenOnDefault() {
    return this.keepScreenOnDefault;
  }

  /**
   * Stores the value and sets bit 4 (mask 16). The field is id 25 on the tagged wire and mask bit
   * 18 in the tuple encoding.
   */
  public ServiceConfiguration setKeepScreenOnDefault(boolean keepScreenOnDefault) {
    this.keepScreenOnDefault = keepScreenOnDefault;
    setKeepScreenOnDefaultIsSet(true);
    return this;
  }

  /**
   * Clears bit 4 only. The boolean keeps its value, but both writers then leave the field out.
   */
  public void unsetKeepScreenOnDefault() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __KEEPSCREENONDEFAULT_ISSET_ID);
  }

  /** Returns true if field keepScreenOnDefault is set (has been assigned a value) and false otherwise */
  public boolean isSetKeepScreenOnDefault() {
    // True when bit 4 is set; with the bitfield at 24 (bits 3 and 4) both optional booleans count
    // as present.
    return EncodingUtils.testBit(__isset_bitfield, __KEEPSCREENONDEFAULT_ISSET_ID);
  }

  public void setKeepScreenOnDefaultIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __KEEPSCREENONDEFAULT_ISSET_ID, value);
  }

  public JourneyCaptureFeature getJourneyCaptureFeature() {
    return this.journeyCaptureFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 26 and as tuple mask bit 19.
   */
  public ServiceConfiguration setJourneyCaptureFeature(JourneyCaptureFeature journeyCaptureFeature) {
    this.journeyCaptureFeature = journeyCaptureFeature;
    return this;
  }

  public void unsetJourneyCaptureFeature() {
    this.journeyCaptureFeature = null;
  }

  /** Returns true if field journeyCaptureFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetJourneyCaptureFeature() {
    return this.journeyCaptureFeature != null;
  }

  public void setJourneyCaptureFeatureIsSet(boolean value) {
    if (!value) {
      this.journeyCaptureFeature = null;
    }
  }

  public T2PDriverBehaviourConfig getT2PDriverBehaviourConfig() {
    return this.t2PDriverBehaviourConfig;
  }

  /**
   * Stores the reference; when non-null it is written as id 27 and as tuple mask bit 20.
   */
  public ServiceConfiguration setT2PDriverBehaviourConfig(T2PDriverBehaviourConfig t2PDriverBehaviourConfig) {
    this.t2PDriverBehaviourConfig = t2PDriverBehaviourConfig;
    return this;
  }

  public void unsetT2PDriverBehaviourConfig() {
    this.t2PDriverBehaviourConfig = null;
  }

  /** Returns true if field t2PDriverBehaviourConfig is set (has been assigned a value) and false otherwise */
  public boolean isSetT2PDriverBehaviourConfig() {
    return this.t2PDriverBehaviourConfig != null;
  }

  public void setT2PDriverBehaviourConfigIsSet(boolean value) {
    if (!value) {
      this.t2PDriverBehaviourConfig = null;
    }
  }

  public JourneyTaggingConfig getJourneyTaggingConfig() {
    return this.journeyTaggingConfig;
  }

  /**
   * Stores the reference; when non-null it is written as id 28 and as tuple mask bit 21.
   */
  public ServiceConfiguration setJourneyTaggingConfig(JourneyTaggingConfig journeyTaggingConfig) {
    this.journeyTaggingConfig = journeyTaggingConfig;
    return this;
  }

  public void unsetJourneyTaggingConfig() {
    this.journeyTaggingConfig = null;
  }

  /** Returns true if field journeyTaggingConfig is set (has been assigned a value) and false otherwise */
  public boolean isSetJourneyTaggingConfig() {
    return this.journeyTaggingConfig != null;
  }

  public void setJourneyTaggingConfigIsSet(boolean value) {
    if (!value) {
      this.journeyTaggingConfig = null;
    }
  }

  public BluetoothDeviceFeature getBluetoothDeviceFeature() {
    return this.bluetoothDeviceFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 29 and as tuple mask bit 22.
   */
  public ServiceConfiguration setBluetoothDeviceFeature(BluetoothDeviceFeature bluetoothDeviceFeature) {
    this.bluetoothDeviceFeature = bluetoothDeviceFeature;
    return this;
  }

  public void unsetBluetoothDeviceFeature() {
    this.bluetoothDeviceFeature = null;
  }

  /** Returns true if field bluetoothDeviceFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetBluetoothDeviceFeature() {
    return this.bluetoothDeviceFeature != null;
  }

  public void setBluetoothDeviceFeatureIsSet(boolean value) {
    if (!value) {
      this.bluetoothDeviceFeature = null;
    }
  }

  public HeartbeatFeature getHeartbeatFeature() {
    return this.heartbeatFeature;
  }

  /**
   * Stores the reference; when non-null it is written as id 30 and as tuple mask bit 23, the last
   * one.
   */
  public ServiceConfiguration setHeartbeatFeature(HeartbeatFeature heartbeatFeature) {
    this.heartbeatFeature = heartbeatFeature;
    return this;
  }

  public void unsetHeartbeatFeature() {
    this.heartbeatFeature = null;
  }

  /** Returns true if field heartbeatFeature is set (has been assigned a value) and false otherwise */
  public boolean isSetHeartbeatFeature() {
    return this.heartbeatFeature != null;
  }

  public void setHeartbeatFeatureIsSet(boolean value) {
    if (!value) {
      this.heartbeatFeature = null;
    }
  }

  /**
   * Generic setter used by reflective Thrift code. A null value unsets the field; anything else is
   * cast to the field's type and passed to the typed setter, so the setter's side effects, such as
   * setting isset bits, apply here too.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case AUTO_START_DEFAULT:
      if (value == null) {
        unsetAutoStartDefault();
      } else {
        // The cast to Boolean unboxes to the primitive. A value of another type fails with
        // ClassCastException, and null never reaches this point because it was handled above.
        setAutoStartDefault((Boolean)value);
      }
      break;

    case AUTO_STOP_DEFAULT:
      if (value == null) {
        unsetAutoStopDefault();
      } else {
        setAutoStopDefault((Boolean)value);
      }
      break;

    case WIFI_ONLY_DEFAULT:
      if (value == null) {
        unsetWifiOnlyDefault();
      } else {
        setWifiOnlyDefault((Boolean)value);
      }
      break;

    case UNITS_DEFAULT:
      if (value == null) {
        unsetUnitsDefault();
      } else {
        // Expects a DistanceUnits constant, not its integer wire value.
        setUnitsDefault((DistanceUnits)value);
      }
      break;

    case DATE_TIME_FORMAT:
      if (value == null) {
        unsetDateTimeFormat();
      } else {
        setDateTimeFormat((String)value);
      }
      break;

    case SCOPE:
      if (value == null) {
        unsetScope();
      } else {
        setScope((String)value);
      }
      break;

    case ENTERPRISE_UPDATE_URL:
      if (value == null) {
        unsetEnterpriseUpdateUrl();
      } else {
        setEnterpriseUpdateUrl((String)value);
      }
      break;

    case PUSH_ENABLED:
      if (value == null) {
        unsetPushEnabled();
      } else {
        setPushEnabled((Boolean)value);
      }
      break;

    case SCORE_NAMES:
      if (value == null) {
        unsetScoreNames();
      } else {
        setScoreNames((ScoreNames)value);
      }
      break;

    case BATTERY_SAVING_FEATURE:
      if (value == null) {
        unsetBatterySavingFeature();
      } else {
        setBatterySavingFeature((BatterySavingFeature)value);
      }
      break;

    case BREAKDOWN_FEATURE:
      if (value == null) {
        unsetBreakdownFeature();
      } else {
        setBreakdownFeature((BreakdownFeature)value);
      }
      break;

    case EMERGENCY_FEATURE:
      if (value == null) {
        unsetEmergencyFeature();
      } else {
        setEmergencyFeature((EmergencyFeature)value);
      }
      break;

    case SOCIAL_FEATURE:
      if (value == null) {
        unsetSocialFeature();
      } else {
        setSocialFeature((SocialFeature)value);
      }
      break;

    case CONTACT_US_FEATURE:
      if (value == null) {
        unsetContactUsFeature();
      } else {
        setContactUsFeature((ContactUsFeature)value);
      }
      break;

    case MESSAGE_FEATURE:
      if (value == null) {
        unsetMessageFeature();
      } else {
        setMessageFeature((MessagesFeature)value);
      }
      break;

    case TERMS_AND_CONDITIONS_FEATURE:
      if (value == null) {
        unsetTermsAndConditionsFeature();
      } else {
        setTermsAndConditionsFeature((TermsAndConditionsFeature)value);
      }
      break;

    case FAQ_FEATURE:
      if (value == null) {
        unsetFaqFeature();
      } else {
        setFaqFeature((FAQFeature)value);
      }
      break;

    case SCORE_HISTORY_FEATURE:
      if (value == null) {
        unsetScoreHistoryFeature();
      } else {
        setScoreHistoryFeature((ScoreHistoryFeature)value);
      }
      break;

    case DEVICE_INSTALLATION_FEATURE:
      if (value == null) {
        unsetDeviceInstallationFeature();
      } else {
        setDeviceInstallationFeature((DeviceInstallationFeature)value);
      }
      break;

    case MAP_FEATURE:
      if (value == null) {
        unsetMapFeature();
      } else {
        setMapFeature((MapFeature)value);
      }
      break;

    case ANALYTICS_FEATURE:
      if (value == null) {
        unsetAnalyticsFeature();
      } else {
        setAnalyticsFeature((AnalyticsFeature)value);
      }
      break;

    case IOS_AUTO_START_STOP_CONFIG:
      if (value == null) {
        unsetIosAutoStartStopConfig();
      } else {
        setIosAutoStartStopConfig((IOSAutoStartStopConfig)value);
      }
      break;

    case JOURNEY_LIST_CONFIG:
      if (value == null) {
        unsetJourneyListConfig();
      } else {
        setJourneyListConfig((JourneyListConfig)value);
      }
      break;

    case FAULTS:
      if (value == null) {
        unsetFaults();
      } else {
        setFaults((Faults)value);
      }
      break;

    case KEEP_SCREEN_ON_DEFAULT:
      if (value == null) {
        unsetKeepScreenOnDefault();
      } else {
        setKeepScreenOnDefault((Boolean)value);
      }
      break;

    case JOURNEY_CAPTURE_FEATURE:
      if (value == null) {
        unsetJourneyCaptureFeature();
      } else {
        setJourneyCaptureFeature((JourneyCaptureFeature)value);
      }
      break;

    case T2_PDRIVER_BEHAVIOUR_CONFIG:
      if (value == null) {
        unsetT2PDriverBehaviourConfig();
      } else {
        setT2PDriverBehaviourConfig((T2PDriverBehaviourConfig)value);
      }
      break;

    case JOURNEY_TAGGING_CONFIG:
      if (value == null) {
        unsetJourneyTaggingConfig();
      } else {
        setJourneyTaggingConfig((JourneyTaggingConfig)value);
      }
      break;

    case BLUETOOTH_DEVICE_FEATURE:
      if (value == null) {
        unsetBluetoothDeviceFeature();
      } else {
        setBluetoothDeviceFeature((BluetoothDeviceFeature)value);
      }
      break;

    case HEARTBEAT_FEATURE:
      if (value == null) {
        unsetHeartbeatFeature();
      } else {
        setHeartbeatFeature((HeartbeatFeature)value);
      }
      break;

    }
  }

  /**
   * Generic getter mirroring setFieldValue. It does not check presence, so absent reference fields
   * come back as null and absent booleans as Boolean.FALSE.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case AUTO_START_DEFAULT:
      // Boolean.valueOf boxes the primitive into the shared TRUE or FALSE instance.
      return Boolean.valueOf(isAutoStartDefault());

    case AUTO_STOP_DEFAULT:
      return Boolean.valueOf(isAutoStopDefault());

    case WIFI_ONLY_DEFAULT:
      return Boolean.valueOf(isWifiOnlyDefault());

    case UNITS_DEFAULT:
      return getUnitsDefault();

    case DATE_TIME_FORMAT:
      return getDateTimeFormat();

    case SCOPE:
      return getScope();

    case ENTERPRISE_UPDATE_URL:
      return getEnterpriseUpdateUrl();

    case PUSH_ENABLED:
      return Boolean.valueOf(isPushEnabled());

    case SCORE_NAMES:
      return getScoreNames();

    case BATTERY_SAVING_FEATURE:
      return getBatterySavingFeature();

    case BREAKDOWN_FEATURE:
      return getBreakdownFeature();

    case EMERGENCY_FEATURE:
      return getEmergencyFeature();

    case SOCIAL_FEATURE:
      return getSocialFeature();

    case CONTACT_US_FEATURE:
      return getContactUsFeature();

    case MESSAGE_FEATURE:
      return getMessageFeature();

    case TERMS_AND_CONDITIONS_FEATURE:
      return getTermsAndConditionsFeature();

    case FAQ_FEATURE:
      return getFaqFeature();

    case SCORE_HISTORY_FEATURE:
      return getScoreHistoryFeature();

    case DEVICE_INSTALLATION_FEATURE:
      return getDeviceInstallationFeature();

    case MAP_FEATURE:
      return getMapFeature();

    case ANALYTICS_FEATURE:
      return getAnalyticsFeature();

    case IOS_AUTO_START_STOP_CONFIG:
      return getIosAutoStartStopConfig();

    case JOURNEY_LIST_CONFIG:
      return getJourneyListConfig();

    case FAULTS:
      return getFaults();

    case KEEP_SCREEN_ON_DEFAULT:
      return Boolean.valueOf(isKeepScreenOnDefault());

    case JOURNEY_CAPTURE_FEATURE:
      return getJourneyCaptureFeature();

    case T2_PDRIVER_BEHAVIOUR_CONFIG:
      return getT2PDriverBehaviourConfig();

    case JOURNEY_TAGGING_CONFIG:
      return getJourneyTaggingConfig();

    case BLUETOOTH_DEVICE_FEATURE:
      return getBluetoothDeviceFeature();

    case HEARTBEAT_FEATURE:
      return getHeartbeatFeature();

    }
    // Reached only if the switch matched no case, since every one of the thirty constants returns
    // above. A null field fails earlier, with NullPointerException, when the switch reads it.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException
    // before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case AUTO_START_DEFAULT:
      return isSetAutoStartDefault();
    case AUTO_STOP_DEFAULT:
      return isSetAutoStopDefault();
    case WIFI_ONLY_DEFAULT:
      return isSetWifiOnlyDefault();
    case UNITS_DEFAULT:
      return isSetUnitsDefault();
    case DATE_TIME_FORMAT:
      return isSetDateTimeFormat();
    case SCOPE:
      return isSetScope();
    case ENTERPRISE_UPDATE_URL:
      return isSetEnterpriseUpdateUrl();
    case PUSH_ENABLED:
      return isSetPushEnabled();
    case SCORE_NAMES:
      return isSetScoreNames();
    case BATTERY_SAVING_FEATURE:
      return isSetBatterySavingFeature();
    case BREAKDOWN_FEATURE:
      return isSetBreakdownFeature();
    case EMERGENCY_FEATURE:
      return isSetEmergencyFeature();
    case SOCIAL_FEATURE:
      return isSetSocialFeature();
    case CONTACT_US_FEATURE:
      return isSetContactUsFeature();
    case MESSAGE_FEATURE:
      return isSetMessageFeature();
    case TERMS_AND_CONDITIONS_FEATURE:
      return isSetTermsAndConditionsFeature();
    case FAQ_FEATURE:
      return isSetFaqFeature();
    case SCORE_HISTORY_FEATURE:
      return isSetScoreHistoryFeature();
    case DEVICE_INSTALLATION_FEATURE:
      return isSetDeviceInstallationFeature();
    case MAP_FEATURE:
      return isSetMapFeature();
    case ANALYTICS_FEATURE:
      return isSetAnalyticsFeature();
    case IOS_AUTO_START_STOP_CONFIG:
      return isSetIosAutoStartStopConfig();
    case JOURNEY_LIST_CONFIG:
      return isSetJourneyListConfig();
    case FAULTS:
      return isSetFaults();
    case KEEP_SCREEN_ON_DEFAULT:
      return isSetKeepScreenOnDefault();
    case JOURNEY_CAPTURE_FEATURE:
      return isSetJourneyCaptureFeature();
    case T2_PDRIVER_BEHAVIOUR_CONFIG:
      return isSetT2PDriverBehaviourConfig();
    case JOURNEY_TAGGING_CONFIG:
      return isSetJourneyTaggingConfig();
    case BLUETOOTH_DEVICE_FEATURE:
      return isSetBluetoothDeviceFeature();
    case HEARTBEAT_FEATURE:
      return isSetHeartbeatFeature();
    }
    // Unreachable for any non-null constant, because each of the thirty cases returns.
    throw new IllegalStateException();
  }

  /**
   * Accepts any object; anything that is not a ServiceConfiguration, including null, is unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ServiceConfiguration)
      return this.equals((ServiceConfiguration)that);
    return false;
  }

  /**
   * Compares field by field in id order and returns at the first difference, looking at presence
   * first and then at the value.
   */
  public boolean equals(ServiceConfiguration that) {
    if (that == null)
      return false;

    // Required booleans are treated as always present, so only their values are compared. An
    // instance whose bit 0 is clear and whose value is false equals one where false was set
    // explicitly.
    boolean this_present_autoStartDefault = true;
    boolean that_present_autoStartDefault = true;
    if (this_present_autoStartDefault || that_present_autoStartDefault) {
      if (!(this_present_autoStartDefault && that_present_autoStartDefault))
        return false;
      if (this.autoStartDefault != that.autoStartDefault)
        return false;
    }

    boolean this_present_autoStopDefault = true;
    boolean that_present_autoStopDefault = true;
    if (this_present_autoStopDefault || that_present_autoStopDefault) {
      if (!(this_present_autoStopDefault && that_present_autoStopDefault))
        return false;
      if (this.autoStopDefault != that.autoStopDefault)
        return false;
    }

    boolean this_present_wifiOnlyDefault = true;
    boolean that_present_wifiOnlyDefault = true;
    if (this_present_wifiOnlyDefault || that_present_wifiOnlyDefault) {
      if (!(this_present_wifiOnlyDefault && that_present_wifiOnlyDefault))
        return false;
      if (this.wifiOnlyDefault != that.wifiOnlyDefault)
        return false;
    }

    // For fields that can be absent: if both are absent they are equal and the value is not
    // examined. If only one is present they are unequal. If both are present they are compared
    // with equals, which cannot hit null because present means non-null.
    boolean this_present_unitsDefault = true && this.isSetUnitsDefault();
    boolean that_present_unitsDefault = true && that.isSetUnitsDefault();
    if (this_present_unitsDefault || that_present_unitsDefault) {
      if (!(this_present_unitsDefault && that_present_unitsDefault))
        return false;
      // Enum constants are singletons, so this equals amounts to an identity check.
      if (!this.unitsDefault.equals(that.unitsDefault))
        return false;
    }

    boolean this_present_dateTimeFormat = true && this.isSetDateTimeFormat();
    boolean that_present_dateTimeFormat = true && that.isSetDateTimeFormat();
    if (this_present_dateTimeFormat || that_present_dateTimeFormat) {
      if (!(this_present_dateTimeFormat && that_present_dateTimeFormat))
        return false;
      if (!this.dateTimeFormat.equals(that.dateTimeFormat))
        return false;
    }

    boolean this_present_scope = true && this.isSetScope();
    boolean that_present_scope = true && that.isSetScope();
    if (this_present_scope || that_present_scope) {
      if (!(this_present_scope && that_present_scope))
        return false;
      if (!this.scope.equals(that.scope))
        return false;
    }

    boolean this_present_enterpriseUpdateUrl = true && this.isSetEnterpriseUpdateUrl();
    boolean that_present_enterpriseUpdateUrl = true && that.isSetEnterpriseUpdateUrl();
    if (this_present_enterpriseUpdateUrl || that_present_enterpriseUpdateUrl) {
      if (!(this_present_enterpriseUpdateUrl && that_present_enterpriseUpdateUrl))
        return false;
      if (!this.enterpriseUpdateUrl.equals(that.enterpriseUpdateUrl))
        return false;
    }

    // Optional booleans use their isset bit for presence, so an unset false and a set false are
    // unequal, unlike the required booleans above.
    boolean this_present_pushEnabled = true && this.isSetPushEnabled();
    boolean that_present_pushEnabled = true && that.isSetPushEnabled();
    if (this_present_pushEnabled || that_present_pushEnabled) {
      if (!(this_present_pushEnabled && that_present_pushEnabled))
        return false;
      if (this.pushEnabled != that.pushEnabled)
        return false;
    }

    boolean this_present_scoreNames = true && this.isSetScoreNames();
    boolean that_present_scoreNames = true && that.isSetScoreNames();
    if (this_present_scoreNames || that_present_scoreNames) {
      if (!(this_present_scoreNames && that_present_scoreNames))
        return false;
      // Nested structs are compared with their own equals, which makes the equality deep.
      if (!this.scoreNames.equals(that.scoreNames))
        return false;
    }

    boolean this_present_batterySavingFeature = true && this.isSetBatterySavingFeature();
    boolean that_present_batterySavingFeature = true && that.isSetBatterySavingFeature();
    if (this_present_batterySavingFeature || that_present_batterySavingFeature) {
      if (!(this_present_batterySavingFeature && that_present_batterySavingFeature))
        return false;
      if (!this.batterySavingFeature.equals(that.batterySavingFeature))
        return false;
    }

    boolean this_present_breakdownFeature = true && this.isSetBreakdownFeature();
    boolean that_present_breakdownFeature = true && that.isSetBreakdownFeature();
    if (this_present_breakdownFeature || that_present_breakdownFeature) {
      if (!(this_present_breakdownFeature && that_present_breakdownFeature))
        return false;
      if (!this.breakdownFeature.equals(that.breakdownFeature))
        return false;
    }

    boolean this_present_emergencyFeature = true && this.isSetEmergencyFeature();
    boolean that_present_emergencyFeature = true && that.isSetEmergencyFeature();
    if (this_present_emergencyFeature || that_present_emergencyFeature) {
      if (!(this_present_emergencyFeature && that_present_emergencyFeature))
        return false;
      if (!this.emergencyFeature.equals(that.emergencyFeature))
        return false;
    }

    boolean this_present_socialFeature = true && this.isSetSocialFeature();
    boolean that_present_socialFeature = true && that.isSetSocialFeature();
    if (this_present_socialFeature || that_present_socialFeature) {
      if (!(this_present_socialFeature && that_present_socialFeature))
        return false;
      if (!this.socialFeature.equals(that.socialFeature))
        return false;
    }

    boolean this_present_contactUsFeature = true && this.isSetContactUsFeature();
    boolean that_present_contactUsFeature = true && that.isSetContactUsFeature();
    if (this_present_contactUsFeature || that_present_contactUsFeature) {
      if (!(this_present_contactUsFeature && that_present_contactUsFeature))
        return false;
      if (!this.contactUsFeature.equals(that.contactUsFeature))
        return false;
    }

    boolean this_present_messageFeature = true && this.isSetMessageFeature();
    boolean that_present_messageFeature = true && that.isSetMessageFeature();
    if (this_present_messageFeature || that_present_messageFeature) {
      if (!(this_present_messageFeature && that_present_messageFeature))
        return false;
      if (!this.messageFeature.equals(that.messageFeature))
        return false;
    }

    boolean this_present_termsAndConditionsFeature = true && this.isSetTermsAndConditionsFeature();
    boolean that_present_termsAndConditionsFeature = true && that.isSetTermsAndConditionsFeature();
    if (this_present_termsAndConditionsFeature || that_present_termsAndConditionsFeature) {
      if (!(this_present_termsAndConditionsFeature && that_present_termsAndConditionsFeature))
        return false;
      if (!this.termsAndConditionsFeature.equals(that.termsAndConditionsFeature))
        return false;
    }

    boolean this_present_faqFeature = true && this.isSetFaqFeature();
    boolean that_present_faqFeature = true && that.isSetFaqFeature();
    if (this_present_faqFeature || that_present_faqFeature) {
      if (!(this_present_faqFeature && that_present_faqFeature))
        return false;
      if (!this.faqFeature.equals(that.faqFeature))
        return false;
    }

    boolean this_present_scoreHistoryFeature = true && this.isSetScoreHistoryFeature();
    boolean that_present_scoreHistoryFeature = true && that.isSetScoreHistoryFeature();
    if (this_present_scoreHistoryFeature || that_present_scoreHistoryFeature) {
      if (!(this_present_scoreHistoryFeature && that_present_scoreHistoryFeature))
        return false;
      if (!this.scoreHistoryFeature.equals(that.scoreHistoryFeature))
        return false;
    }

    boolean this_present_deviceInstallationFeature = true && this.isSetDeviceInstallationFeature();
    boolean that_present_deviceInstallationFeature = true && that.isSetDeviceInstallationFeature();
    if (this_present_deviceInstallationFeature || that_present_deviceInstallationFeature) {
      if (!(this_present_deviceInstallationFeature && that_present_deviceInstallationFeature))
        return false;
      if (!this.deviceInstallationFeature.equals(that.deviceInstallationFeature))
        return false;
    }

    boolean this_present_mapFeature = true && this.isSetMapFeature();
    boolean that_present_mapFeature = true && that.isSetMapFeature();
    if (this_present_mapFeature || that_present_mapFeature) {
      if (!(this_present_mapFeature && that_present_mapFeature))
        return false;
      if (!this.mapFeature.equals(that.mapFeature))
        return false;
    }

    boolean this_present_analyticsFeature = true && this.isSetAnalyticsFeature();
    boolean that_present_analyticsFeature = true && that.isSetAnalyticsFeature();
    if (this_present_analyticsFeature || that_present_analyticsFeature) {
      if (!(this_present_analyticsFeature && that_present_analyticsFeature))
        return false;
      if (!this.analyticsFeature.equals(that.analyticsFeature))
        return false;
    }

    boolean this_present_iosAutoStartStopConfig = true && this.isSetIosAutoStartStopConfig();
    boolean that_present_iosAutoStartStopConfig = true && that.isSetIosAutoStartStopConfig();
    if (this_present_iosAutoStartStopConfig || that_present_iosAutoStartStopConfig) {
      if (!(this_present_iosAutoStartStopConfig && that_present_iosAutoStartStopConfig))
        return false;
      if (!this.iosAutoStartStopConfig.equals(that.iosAutoStartStopConfig))
        return false;
    }

    boolean this_present_journeyListConfig = true && this.isSetJourneyListConfig();
    boolean that_present_journeyListConfig = true && that.isSetJourneyListConfig();
    if (this_present_journeyListConfig || that_present_journeyListConfig) {
      if (!(this_present_journeyListConfig && that_present_journeyListConfig))
        return false;
      if (!this.journeyListConfig.equals(that.journeyListConfig))
        return false;
    }

    boolean this_present_faults = true && this.isSetFaults();
    boolean that_present_faults = true && that.isSetFaults();
    if (this_present_faults || that_present_faults) {
      if (!(this_present_faults && that_present_faults))
        return false;
      if (!this.faults.equals(that.faults))
        return false;
    }

    // Bit 4 decides presence for keepScreenOnDefault, just as bit 3 did for pushEnabled.
    boolean this_present_keepScreenOnDefault = true && this.isSetKeepScreenOnDefault();
    boolean that_present_keepScreenOnDefault = true && that.isSetKeepScreenOnDefault();
    if (this_present_keepScreenOnDefault || that_present_keepScreenOnDefault) {
      if (!(this_present_keepScreenOnDefault && that_present_keepScreenOnDefault))
        return false;
      if (this.keepScreenOnDefault != that.keepScreenOnDefault)
        return false;
    }

    boolean this_present_journeyCaptureFeature = true && this.isSetJourneyCaptureFeature();
    boolean that_present_journeyCaptureFeature = true && that.isSetJourneyCaptureFeature();
    if (this_present_journeyCaptureFeature || that_present_journeyCaptureFeature) {
      if (!(this_present_journeyCaptureFeature && that_present_journeyCaptureFeature))
        return false;
      if (!this.journeyCaptureFeature.equals(that.journeyCaptureFeature))
        return false;
    }

    boolean this_present_t2PDriverBehaviourConfig = true && this.isSetT2PDriverBehaviourConfig();
    boolean that_present_t2PDriverBehaviourConfig = true && that.isSetT2PDriverBehaviourConfig();
    if (this_present_t2PDriverBehaviourConfig || that_present_t2PDriverBehaviourConfig) {
      if (!(this_present_t2PDriverBehaviourConfig && that_present_t2PDriverBehaviourConfig))
        return false;
      if (!this.t2PDriverBehaviourConfig.equals(that.t2PDriverBehaviourConfig))
        return false;
    }

    boolean this_present_journeyTaggingConfig = true && this.isSetJourneyTaggingConfig();
    boolean that_present_journeyTaggingConfig = true && that.isSetJourneyTaggingConfig();
    if (this_present_journeyTaggingConfig || that_present_journeyTaggingConfig) {
      if (!(this_present_journeyTaggingConfig && that_present_journeyTaggingConfig))
        return false;
      if (!this.journeyTaggingConfig.equals(that.journeyTaggingConfig))
        return false;
    }

    boolean this_present_bluetoothDeviceFeature = true && this.isSetBluetoothDeviceFeature();
    boolean that_present_bluetoothDeviceFeature = true && that.isSetBluetoothDeviceFeature();
    if (this_present_bluetoothDeviceFeature || that_present_bluetoothDeviceFeature) {
      if (!(this_present_bluetoothDeviceFeature && that_present_bluetoothDeviceFeature))
        return false;
      if (!this.bluetoothDeviceFeature.equals(that.bluetoothDeviceFeature))
        return false;
    }

    boolean this_present_heartbeatFeature = true && this.isSetHeartbeatFeature();
    boolean that_present_heartbeatFeature = true && that.isSetHeartbeatFeature();
    if (this_present_heartbeatFeature || that_present_heartbeatFeature) {
      if (!(this_present_heartbeatFeature && that_present_heartbeatFeature))
        return false;
      if (!this.heartbeatFeature.equals(that.heartbeatFeature))
        return false;
    }

    // Every field matched: each was either absent on both sides or present on both with equal
    // values.
    return true;
  }

  /**
   * Builds a list holding, for each field in id order, a presence flag followed by the value when
   * present, and returns the list's hashCode. Because equals uses the same presence rules, equal
   * instances produce equal lists. The three required booleans always contribute both entries.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_autoStartDefault = true;
    // With presence true (Boolean hash 1231) and autoStartDefault false (1237), the list hash
    // after two elements is 31 * (31 + 1231) + 1237 = 40359.
    list.add(present_autoStartDefault);
    if (present_autoStartDefault)
      list.add(autoStartDefault);

    boolean present_autoStopDefault = true;
    list.add(present_autoStopDefault);
    if (present_autoStopDefault)
      list.add(autoStopDefault);

    boolean present_wifiOnlyDefault = true;
    list.add(present_wifiOnlyDefault);
    if (present_wifiOnlyDefault)
      list.add(wifiOnlyDefault);

    // An absent field adds only the false flag, so absence still changes the hash.
    boolean present_unitsDefault = true && (isSetUnitsDefault());
    list.add(present_unitsDefault);
    // The enum's integer value is hashed instead of the constant, whose hashCode is
    // identity-based, so the result does not vary between JVM runs.
    if (present_unitsDefault)
      list.add(unitsDefault.getValue());

    boolean present_dateTimeFormat = true && (isSetDateTimeFormat());
    list.add(present_dateTimeFormat);
    if (present_dateTimeFormat)
      list.add(dateTimeFormat);

    boolean present_scope = true && (isSetScope());
    list.add(present_scope);
    if (present_scope)
      list.add(scope);

    boolean present_enterpriseUpdateUrl = true && (isSetEnterpriseUpdateUrl());
    list.add(present_enterpriseUpdateUrl);
    if (present_enterpriseUpdateUrl)
      list.add(enterpriseUpdateUrl);

    boolean present_pushEnabled = true && (isSetPushEnabled());
    list.add(present_pushEnabled);
    if (present_pushEnabled)
      list.add(pushEnabled);

    boolean present_scoreNames = true && (isSetScoreNames());
    list.add(present_scoreNames);
    // Nested structs contribute their own hashCode through the list.
    if (present_scoreNames)
      list.add(scoreNames);

    boolean present_batterySavingFeature = true && (isSetBatterySavingFeature());
    list.add(present_batterySavingFeature);
    if (present_batterySavingFeature)
      list.add(batterySavingFeature);

    boolean present_breakdownFeature = true && (isSetBreakdownFeature());
    list.add(present_breakdownFeature);
    if (present_breakdownFeature)
      list.add(breakdownFeature);

    boolean present_emergencyFeature = true && (isSetEmergencyFeature());
    list.add(present_emergencyFeature);
    if (present_emergencyFeature)
      list.add(emergencyFeature);

    boolean present_socialFeature = true && (isSetSocialFeature());
    list.add(present_socialFeature);
    if (present_socialFeature)
      list.add(socialFeature);

    boolean present_contactUsFeature = true && (isSetContactUsFeature());
    list.add(present_contactUsFeature);
    if (present_contactUsFeature)
      list.add(contactUsFeature);

    boolean present_messageFeature = true && (isSetMessageFeature());
    list.add(present_messageFeature);
    if (present_messageFeature)
      list.add(messageFeature);

    boolean present_termsAndConditionsFeature = true && (isSetTermsAndConditionsFeature());
    list.add(present_termsAndConditionsFeature);
    if (present_termsAndConditionsFeature)
      list.add(termsAndConditionsFeature);

    boolean present_faqFeature = true && (isSetFaqFeature());
    list.add(present_faqFeature);
    if (present_faqFeature)
      list.add(faqFeature);

    boolean present_scoreHistoryFeature = true && (isSetScoreHistoryFeature());
    list.add(present_scoreHistoryFeature);
    if (present_scoreHistoryFeature)
      list.add(scoreHistoryFeature);

    boolean present_deviceInstallationFeature = true && (isSetDeviceInstallationFeature());
    list.add(present_deviceInstallationFeature);
    if (present_deviceInstallationFeature)
      list.add(deviceInstallationFeature);

    boolean present_mapFeature = true && (isSetMapFeature());
    list.add(present_mapFeature);
    if (present_mapFeature)
      list.add(mapFeature);

    boolean present_analyticsFeature = true && (isSetAnalyticsFeature());
    list.add(present_analyticsFeature);
    if (present_analyticsFeature)
      list.add(analyticsFeature);

    boolean present_iosAutoStartStopConfig = true && (isSetIosAutoStartStopConfig());
    list.add(present_iosAutoStartStopConfig);
    if (present_iosAutoStartStopConfig)
      list.add(iosAutoStartStopConfig);

    boolean present_journeyListConfig = true && (isSetJourneyListConfig());
    list.add(present_journeyListConfig);
    if (present_journeyListConfig)
      list.add(journeyListConfig);

    boolean present_faults = true && (isSetFaults());
    list.add(present_faults);
    if (present_faults)
      list.add(faults);

    boolean present_keepScreenOnDefault = true && (isSetKeepScreenOnDefault());
    list.add(present_keepScreenOnDefault);
    if (present_keepScreenOnDefault)
      list.add(keepScreenOnDefault);

    boolean present_journeyCaptureFeature = true && (isSetJourneyCaptureFeature());
    list.add(present_journeyCaptureFeature);
    if (present_journeyCaptureFeature)
      list.add(journeyCaptureFeature);

    boolean present_t2PDriverBehaviourConfig = true && (isSetT2PDriverBehaviourConfig());
    list.add(present_t2PDriverBehaviourConfig);
    if (present_t2PDriverBehaviourConfig)
      list.add(t2PDriverBehaviourConfig);

    boolean present_journeyTaggingConfig = true && (isSetJourneyTaggingConfig());
    list.add(present_journeyTaggingConfig);
    if (present_journeyTaggingConfig)
      list.add(journeyTaggingConfig);

    boolean present_bluetoothDeviceFeature = true && (isSetBluetoothDeviceFeature());
    list.add(present_bluetoothDeviceFeature);
    if (present_bluetoothDeviceFeature)
      list.add(bluetoothDeviceFeature);

    boolean present_heartbeatFeature = true && (isSetHeartbeatFeature());
    list.add(present_heartbeatFeature);
    if (present_heartbeatFeature)
      list.add(heartbeatFeature);

    // List.hashCode folds the elements in order, so the same values placed under different fields
    // give a different result.
    return list.hashCode();
  }

  /**
   * Orders two instances field by field in id order. For each field an absent value sorts before a
   * present one, and two present values are compared. The first nonzero result is returned, and 0
   * only if every field ties. A null argument fails with NullPointerException at getClass().
   */
  @Override
  public int compareTo(ServiceConfiguration other) {
    // If the runtime classes differ, for example with a subclass, the instances are ordered by
    // class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean comparison puts false before true, so an instance with bit 0 clear sorts before one
    // where it is set, whatever the stored values are.
    lastComparison = Boolean.valueOf(isSetAutoStartDefault()).compareTo(other.isSetAutoStartDefault());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAutoStartDefault()) {
      // Reached only when both sides are set; false orders before true.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.autoStartDefault, other.autoStartDefault);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAutoStopDefault()).compareTo(other.isSetAutoStopDefault());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAutoStopDefault()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.autoStopDefault, other.autoStopDefault);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWifiOnlyDefault()).compareTo(other.isSetWifiOnlyDefault());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWifiOnlyDefault()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.wifiOnlyDefault, other.wifiOnlyDefault);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUnitsDefault()).compareTo(other.isSetUnitsDefault());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUnitsDefault()) {
      // Enum values are compared through their natural order, which is declaration order.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.unitsDefault, other.unitsDefault);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDateTimeFormat()).compareTo(other.isSetDateTimeFormat());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDateTimeFormat()) {
      // Strings compare lexicographically through String.compareTo.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dateTimeFormat, other.dateTimeFormat);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScope()).compareTo(other.isSetScope());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScope()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.scope, other.scope);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEnterpriseUpdateUrl()).compareTo(other.isSetEnterpriseUpdateUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEnterpriseUpdateUrl()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.enterpriseUpdateUrl, other.enterpriseUpdateUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPushEnabled()).compareTo(other.isSetPushEnabled());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPushEnabled()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pushEnabled, other.pushEnabled);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScoreNames()).compareTo(other.isSetScoreNames());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScoreNames()) {
      // Nested structs compare with their own compareTo, so the ordering recurses into them.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.scoreNames, other.scoreNames);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBatterySavingFeature()).compareTo(other.isSetBatterySavingFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBatterySavingFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.batterySavingFeature, other.batterySavingFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBreakdownFeature()).compareTo(other.isSetBreakdownFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBreakdownFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.breakdownFeature, other.breakdownFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEmergencyFeature()).compareTo(other.isSetEmergencyFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEmergencyFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.emergencyFeature, other.emergencyFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSocialFeature()).compareTo(other.isSetSocialFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSocialFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.socialFeature, other.socialFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContactUsFeature()).compareTo(other.isSetContactUsFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContactUsFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.contactUsFeature, other.contactUsFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMessageFeature()).compareTo(other.isSetMessageFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessageFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.messageFeature, other.messageFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTermsAndConditionsFeature()).compareTo(other.isSetTermsAndConditionsFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTermsAndConditionsFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.termsAndConditionsFeature, other.termsAndConditionsFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFaqFeature()).compareTo(other.isSetFaqFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFaqFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.faqFeature, other.faqFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScoreHistoryFeature()).compareTo(other.isSetScoreHistoryFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScoreHistoryFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.scoreHistoryFeature, other.scoreHistoryFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeviceInstallationFeature()).compareTo(other.isSetDeviceInstallationFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceInstallationFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceInstallationFeature, other.deviceInstallationFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMapFeature()).compareTo(other.isSetMapFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMapFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mapFeature, other.mapFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAnalyticsFeature()).compareTo(other.isSetAnalyticsFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAnalyticsFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.analyticsFeature, other.analyticsFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIosAutoStartStopConfig()).compareTo(other.isSetIosAutoStartStopConfig());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIosAutoStartStopConfig()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.iosAutoStartStopConfig, other.iosAutoStartStopConfig);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJourneyListConfig()).compareTo(other.isSetJourneyListConfig());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJourneyListConfig()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.journeyListConfig, other.journeyListConfig);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFaults()).compareTo(other.isSetFaults());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFaults()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.faults, other.faults);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetKeepScreenOnDefault()).compareTo(other.isSetKeepScreenOnDefault());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKeepScreenOnDefault()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.keepScreenOnDefault, other.keepScreenOnDefault);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJourneyCaptureFeature()).compareTo(other.isSetJourneyCaptureFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJourneyCaptureFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.journeyCaptureFeature, other.journeyCaptureFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetT2PDriverBehaviourConfig()).compareTo(other.isSetT2PDriverBehaviourConfig());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetT2PDriverBehaviourConfig()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.t2PDriverBehaviourConfig, other.t2PDriverBehaviourConfig);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetJourneyTaggingConfig()).compareTo(other.isSetJourneyTaggingConfig());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJourneyTaggingConfig()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.journeyTaggingConfig, other.journeyTaggingConfig);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBluetoothDeviceFeature()).compareTo(other.isSetBluetoothDeviceFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBluetoothDeviceFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bluetoothDeviceFeature, other.bluetoothDeviceFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHeartbeatFeature()).compareTo(other.isSetHeartbeatFeature());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHeartbeatFeature()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.heartbeatFeature, other.heartbeatFeature);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same presence on both sides and every present value
    // compares equal.
    return 0;
  }

  /**
   * Hook for generic code; like findByThriftId, it returns null for unknown ids.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Picks the standard or tuple scheme from the protocol's scheme class and decodes into this
    // object. Optional fields absent from the input keep whatever they held before.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Encodes through the scheme matching the protocol. With the standard scheme, validate runs
    // first and may throw before anything is written.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints the six required fields always, showing absent ones as false or null, then only the
   * optional fields that are set. A fresh instance prints
   * ServiceConfiguration(autoStartDefault:false, autoStopDefault:false, wifiOnlyDefault:false,
   * unitsDefault:null, dateTimeFormat:null, scope:null).
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ServiceConfiguration(");
    // first guards the separator. It turns false after the first required field, so every later
    // field, optional ones included, is preceded by a comma.
    boolean first = true;

    sb.append("autoStartDefault:");
    sb.append(this.autoStartDefault);
    first = false;
    if (!first) sb.append(", ");
    sb.append("autoStopDefault:");
    sb.append(this.autoStopDefault);
    first = false;
    if (!first) sb.append(", ");
    sb.append("wifiOnlyDefault:");
    sb.append(this.wifiOnlyDefault);
    first = false;
    if (!first) sb.append(", ");
    sb.append("unitsDefault:");
    if (this.unitsDefault == null) {
      sb.append("null");
    } else {
      sb.append(this.unitsDefault);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("dateTimeFormat:");
    if (this.dateTimeFormat == null) {
      sb.append("null");
    } else {
      sb.append(this.dateTimeFormat);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("scope:");
    if (this.scope == null) {
      sb.append("null");
    } else {
      sb.append(this.scope);
    }
    first = false;
    // Optional reference fields appear only when set, that is, when non-null.
    if (isSetEnterpriseUpdateUrl()) {
      if (!first) sb.append(", ");
      sb.append("enterpriseUpdateUrl:");
      if (this.enterpriseUpdateUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.enterpriseUpdateUrl);
      }
      first = false;
    }
    // Optional booleans print only when their isset bit is on, so an unset pushEnabled is omitted
    // even though the field holds false.
    if (isSetPushEnabled()) {
      if (!first) sb.append(", ");
      sb.append("pushEnabled:");
      sb.append(this.pushEnabled);
      first = false;
    }
    if (isSetScoreNames()) {
      if (!first) sb.append(", ");
      sb.append("scoreNames:");
      if (this.scoreNames == null) {
        sb.append("null");
      } else {
        sb.append(this.scoreNames);
      }
      first = false;
    }
    if (isSetBatterySavingFeature()) {
      if (!first) sb.append(", ");
      sb.append("batterySavingFeature:");
      if (this.batterySavingFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.batterySavingFeature);
      }
      first = false;
    }
    if (isSetBreakdownFeature()) {
      if (!first) sb.append(", ");
      sb.append("breakdownFeature:");
      if (this.breakdownFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.breakdownFeature);
      }
      first = false;
    }
    if (isSetEmergencyFeature()) {
      if (!first) sb.append(", ");
      sb.append("emergencyFeature:");
      if (this.emergencyFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.emergencyFeature);
      }
      first = false;
    }
    if (isSetSocialFeature()) {
      if (!first) sb.append(", ");
      sb.append("socialFeature:");
      if (this.socialFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.socialFeature);
      }
      first = false;
    }
    if (isSetContactUsFeature()) {
      if (!first) sb.append(", ");
      sb.append("contactUsFeature:");
      if (this.contactUsFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.contactUsFeature);
      }
      first = false;
    }
    if (isSetMessageFeature()) {
      if (!first) sb.append(", ");
      sb.append("messageFeature:");
      if (this.messageFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.messageFeature);
      }
      first = false;
    }
    if (isSetTermsAndConditionsFeature()) {
      if (!first) sb.append(", ");
      sb.append("termsAndConditionsFeature:");
      if (this.termsAndConditionsFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.termsAndConditionsFeature);
      }
      first = false;
    }
    if (isSetFaqFeature()) {
      if (!first) sb.append(", ");
      sb.append("faqFeature:");
      if (this.faqFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.faqFeature);
      }
      first = false;
    }
    if (isSetScoreHistoryFeature()) {
      if (!first) sb.append(", ");
      sb.append("scoreHistoryFeature:");
      if (this.scoreHistoryFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.scoreHistoryFeature);
      }
      first = false;
    }
    if (isSetDeviceInstallationFeature()) {
      if (!first) sb.append(", ");
      sb.append("deviceInstallationFeature:");
      if (this.deviceInstallationFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.deviceInstallationFeature);
      }
      first = false;
    }
    if (isSetMapFeature()) {
      if (!first) sb.append(", ");
      sb.append("mapFeature:");
      if (this.mapFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.mapFeature);
      }
      first = false;
    }
    if (isSetAnalyticsFeature()) {
      if (!first) sb.append(", ");
      sb.append("analyticsFeature:");
      if (this.analyticsFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.analyticsFeature);
      }
      first = false;
    }
    if (isSetIosAutoStartStopConfig()) {
      if (!first) sb.append(", ");
      sb.append("iosAutoStartStopConfig:");
      if (this.iosAutoStartStopConfig == null) {
        sb.append("null");
      } else {
        sb.append(this.iosAutoStartStopConfig);
      }
      first = false;
    }
    if (isSetJourneyListConfig()) {
      if (!first) sb.append(", ");
      sb.append("journeyListConfig:");
      if (this.journeyListConfig == null) {
        sb.append("null");
      } else {
        sb.append(this.journeyListConfig);
      }
      first = false;
    }
    if (isSetFaults()) {
      if (!first) sb.append(", ");
      sb.append("faults:");
      if (this.faults == null) {
        sb.append("null");
      } else {
        sb.append(this.faults);
      }
      first = false;
    }
    // keepScreenOnDefault follows the same rule, driven by bit 4.
    if (isSetKeepScreenOnDefault()) {
      if (!first) sb.append(", ");
      sb.append("keepScreenOnDefault:");
      sb.append(this.keepScreenOnDefault);
      first = false;
    }
    if (isSetJourneyCaptureFeature()) {
      if (!first) sb.append(", ");
      sb.append("journeyCaptureFeature:");
      if (this.journeyCaptureFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.journeyCaptureFeature);
      }
      first = false;
    }
    if (isSetT2PDriverBehaviourConfig()) {
      if (!first) sb.append(", ");
      sb.append("t2PDriverBehaviourConfig:");
      if (this.t2PDriverBehaviourConfig == null) {
        sb.append("null");
      } else {
        sb.append(this.t2PDriverBehaviourConfig);
      }
      first = false;
    }
    if (isSetJourneyTaggingConfig()) {
      if (!first) sb.append(", ");
      sb.append("journeyTaggingConfig:");
      if (this.journeyTaggingConfig == null) {
        sb.append("null");
      } else {
        sb.append(this.journeyTaggingConfig);
      }
      first = false;
    }
    if (isSetBluetoothDeviceFeature()) {
      if (!first) sb.append(", ");
      sb.append("bluetoothDeviceFeature:");
      if (this.bluetoothDeviceFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.bluetoothDeviceFeature);
      }
      first = false;
    }
    if (isSetHeartbeatFeature()) {
      if (!first) sb.append(", ");
      sb.append("heartbeatFeature:");
      if (this.heartbeatFeature == null) {
        sb.append("null");
      } else {
        sb.append(this.heartbeatFeature);
      }
      first = false;
    }
    // Closes the parenthesis opened in the StringBuilder's initial text.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks the rules the field types cannot enforce: the three required reference fields must be
   * non-null, and each present nested struct must pass its own validate. The required booleans are
   * not checked here because a primitive always has a value; the standard reader checks their bits
   * instead.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (unitsDefault == null) {
      // The message embeds toString, so it lists the fields the instance does have.
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'unitsDefault' was not present! Struct: " + toString());
    }
    if (dateTimeFormat == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'dateTimeFormat' was not present! Struct: " + toString());
    }
    if (scope == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'scope' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (scoreNames != null) {
      // Absent optional structs are skipped and present ones are validated recursively, so a
      // failure deep inside a nested struct is thrown from this call.
      scoreNames.validate();
    }
    if (batterySavingFeature != null) {
      batterySavingFeature.validate();
    }
    if (breakdownFeature != null) {
      breakdownFeature.validate();
    }
    if (emergencyFeature != null) {
      emergencyFeature.validate();
    }
    if (socialFeature != null) {
      socialFeature.validate();
    }
    if (contactUsFeature != null) {
      contactUsFeature.validate();
    }
    if (messageFeature != null) {
      messageFeature.validate();
    }
    if (termsAndConditionsFeature != null) {
      termsAndConditionsFeature.validate();
    }
    if (faqFeature != null) {
      faqFeature.validate();
    }
    if (scoreHistoryFeature != null) {
      scoreHistoryFeature.validate();
    }
    if (deviceInstallationFeature != null) {
      deviceInstallationFeature.validate();
    }
    if (mapFeature != null) {
      mapFeature.validate();
    }
    if (analyticsFeature != null) {
      analyticsFeature.validate();
    }
    if (iosAutoStartStopConfig != null) {
      iosAutoStartStopConfig.validate();
    }
    if (journeyListConfig != null) {
      journeyListConfig.validate();
    }
    if (faults != null) {
      faults.validate();
    }
    if (journeyCaptureFeature != null) {
      journeyCaptureFeature.validate();
    }
    if (t2PDriverBehaviourConfig != null) {
      t2PDriverBehaviourConfig.validate();
    }
    if (journeyTaggingConfig != null) {
      journeyTaggingConfig.validate();
    }
    if (bluetoothDeviceFeature != null) {
      bluetoothDeviceFeature.validate();
    }
    if (heartbeatFeature != null) {
      heartbeatFeature.validate();
    }
  }

  /**
   * Java serialization hook. The struct is written through write, using TCompactProtocol over the
   * object stream, so the serialized form is the compact Thrift encoding. The compact protocol
   * goes through the standard scheme, so validate must pass. Any TException is wrapped in an
   * IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirror of writeObject: reads the compact encoding back through read, which also enforces the
   * required fields and validate. Any TException becomes an IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Each getScheme call builds a new serializer; the scheme keeps no state between calls.
   */
  private static class ServiceConfigurationStandardSchemeFactory implements SchemeFactory {
    public ServiceConfigurationStandardScheme getScheme() {
      return new ServiceConfigurationStandardScheme();
    }
  }

  /**
   * Tagged reader and writer. Each field carries its id and type, unknown or mistyped fields are
   * skipped on input, and required fields are checked in both directions.
   */
  private static class ServiceConfigurationStandardScheme extends StandardScheme<ServiceConfiguration> {

    /**
     * Decodes fields until the STOP marker, in whatever order they arrive, assigning each into
     * struct. A repeated id overwrites the earlier value, and fields that never arrive keep their
     * previous contents.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, ServiceConfiguration struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // readFieldBegin yields the next field header. A header of type STOP ends the struct and
        // is the only way out of the loop.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatches on the numeric id; each case then checks the wire type.
        switch (schemeField.id) {
          case 1: // AUTO_START_DEFAULT
            // The value is assigned only when the wire type matches. Otherwise it is skipped and
            // the field stays as it was.
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.autoStartDefault = iprot.readBool();
              struct.setAutoStartDefaultIsSet(true);
            } else { 
              // TProtocolUtil.skip consumes the whole value of the given type, keeping the stream
              // aligned for the next header.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // AUTO_STOP_DEFAULT
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.autoStopDefault = iprot.readBool();
              struct.setAutoStopDefaultIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // WIFI_ONLY_DEFAULT
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.wifiOnlyDefault = iprot.readBool();
              struct.setWifiOnlyDefaultIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // UNITS_DEFAULT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Maps the integer back to a DistanceUnits constant. If findByValue returns null,
              // the field stays absent and the validate call at the end rejects the struct.
              struct.unitsDefault = DistanceUnits.findByValue(iprot.readI32());
              struct.setUnitsDefaultIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DATE_TIME_FORMAT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.dateTimeFormat = iprot.readString();
              struct.setDateTimeFormatIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SCOPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.scope = iprot.readString();
              struct.setScopeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ENTERPRISE_UPDATE_URL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.enterpriseUpdateUrl = iprot.readString();
              struct.setEnterpriseUpdateUrlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // PUSH_ENABLED
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.pushEnabled = iprot.readBool();
              struct.setPushEnabledIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // SCORE_NAMES
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new nested object is created and filled by its own read, so it replaces any
              // previous value instead of merging into it.
              struct.scoreNames = new ScoreNames();
              struct.scoreNames.read(iprot);
              struct.setScoreNamesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // BATTERY_SAVING_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.batterySavingFeature = new BatterySavingFeature();
              struct.batterySavingFeature.read(iprot);
              struct.setBatterySavingFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // BREAKDOWN_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.breakdownFeature = new BreakdownFeature();
              struct.breakdownFeature.read(iprot);
              struct.setBreakdownFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // EMERGENCY_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.emergencyFeature = new EmergencyFeature();
              struct.emergencyFeature.read(iprot);
              struct.setEmergencyFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // SOCIAL_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.socialFeature = new SocialFeature();
              struct.socialFeature.read(iprot);
              struct.setSocialFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // CONTACT_US_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.contactUsFeature = new ContactUsFeature();
              struct.contactUsFeature.read(iprot);
              struct.setContactUsFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // MESSAGE_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.messageFeature = new MessagesFeature();
              struct.messageFeature.read(iprot);
              struct.setMessageFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // TERMS_AND_CONDITIONS_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.termsAndConditionsFeature = new TermsAndConditionsFeature();
              struct.termsAndConditionsFeature.read(iprot);
              struct.setTermsAndConditionsFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // FAQ_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.faqFeature = new FAQFeature();
              struct.faqFeature.read(iprot);
              struct.setFaqFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // SCORE_HISTORY_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.scoreHistoryFeature = new ScoreHistoryFeature();
              struct.scoreHistoryFeature.read(iprot);
              struct.setScoreHistoryFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // DEVICE_INSTALLATION_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.deviceInstallationFeature = new DeviceInstallationFeature();
              struct.deviceInstallationFeature.read(iprot);
              struct.setDeviceInstallationFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // MAP_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.mapFeature = new MapFeature();
              struct.mapFeature.read(iprot);
              struct.setMapFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // ANALYTICS_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.analyticsFeature = new AnalyticsFeature();
              struct.analyticsFeature.read(iprot);
              struct.setAnalyticsFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // IOS_AUTO_START_STOP_CONFIG
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.iosAutoStartStopConfig = new IOSAutoStartStopConfig();
              struct.iosAutoStartStopConfig.read(iprot);
              struct.setIosAutoStartStopConfigIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // JOURNEY_LIST_CONFIG
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.journeyListConfig = new JourneyListConfig();
              struct.journeyListConfig.read(iprot);
              struct.setJourneyListConfigIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // FAULTS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.faults = new Faults();
              struct.faults.read(iprot);
              struct.setFaultsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // KEEP_SCREEN_ON_DEFAULT
            // keepScreenOnDefault is a boolean with its own isset bit, so the bit must be set
            // explicitly after the value is read.
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.keepScreenOnDefault = iprot.readBool();
              struct.setKeepScreenOnDefaultIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26: // JOURNEY_CAPTURE_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.journeyCaptureFeature = new JourneyCaptureFeature();
              struct.journeyCaptureFeature.read(iprot);
              struct.setJourneyCaptureFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 27: // T2_PDRIVER_BEHAVIOUR_CONFIG
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.t2PDriverBehaviourConfig = new T2PDriverBehaviourConfig();
              struct.t2PDriverBehaviourConfig.read(iprot);
              struct.setT2PDriverBehaviourConfigIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 28: // JOURNEY_TAGGING_CONFIG
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.journeyTaggingConfig = new JourneyTaggingConfig();
              struct.journeyTaggingConfig.read(iprot);
              struct.setJourneyTaggingConfigIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 29: // BLUETOOTH_DEVICE_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.bluetoothDeviceFeature = new BluetoothDeviceFeature();
              struct.bluetoothDeviceFeature.read(iprot);
              struct.setBluetoothDeviceFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 30: // HEARTBEAT_FEATURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.heartbeatFeature = new HeartbeatFeature();
              struct.heartbeatFeature.read(iprot);
              struct.setHeartbeatFeatureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped, so data written with additional fields can still be read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Ends the current field's framing before the loop reads the next header.
        iprot.readFieldEnd();
      }
      // Ends the struct's framing; only after that are the required-field checks run.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetAutoStartDefault()) {
        // The message describes a field that never arrived, as opposed to validate's check of a
        // field that is null.
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'autoStartDefault' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetAutoStopDefault()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'autoStopDefault' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetWifiOnlyDefault()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'wifiOnlyDefault' was not found in serialized data! Struct: " + toString());
      }
      // validate then rejects missing required references and invalid nested structs, after all
      // input has been consumed.
      struct.validate();
    }

    /**
     * Writes the struct header, each present field with its descriptor, and a STOP marker. Fields
     * go out in id order, though the reader accepts any order.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, ServiceConfiguration struct) throws org.apache.thrift.TException {
      // Runs before any output, so a missing required reference throws without writing a partial
      // struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Required booleans are written unconditionally, even when their isset bit is clear, because
      // a primitive always has a value.
      oprot.writeFieldBegin(AUTO_START_DEFAULT_FIELD_DESC);
      oprot.writeBool(struct.autoStartDefault);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(AUTO_STOP_DEFAULT_FIELD_DESC);
      oprot.writeBool(struct.autoStopDefault);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(WIFI_ONLY_DEFAULT_FIELD_DESC);
      oprot.writeBool(struct.wifiOnlyDefault);
      oprot.writeFieldEnd();
      // After validate these three references are non-null, so each of them is always written.
      if (struct.unitsDefault != null) {
        oprot.writeFieldBegin(UNITS_DEFAULT_FIELD_DESC);
        oprot.writeI32(struct.unitsDefault.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.dateTimeFormat != null) {
        oprot.writeFieldBegin(DATE_TIME_FORMAT_FIELD_DESC);
        oprot.writeString(struct.dateTimeFormat);
        oprot.writeFieldEnd();
      }
      if (struct.scope != null) {
        oprot.writeFieldBegin(SCOPE_FIELD_DESC);
        oprot.writeString(struct.scope);
        oprot.writeFieldEnd();
      }
      // Optional reference fields are emitted only when present, that is, non-null.
      if (struct.enterpriseUpdateUrl != null) {
        if (struct.isSetEnterpriseUpdateUrl()) {
          oprot.writeFieldBegin(ENTERPRISE_UPDATE_URL_FIELD_DESC);
          oprot.writeString(struct.enterpriseUpdateUrl);
          oprot.writeFieldEnd();
        }
      }
      // Optional booleans depend only on their isset bit; the stored value alone never triggers a
      // write.
      if (struct.isSetPushEnabled()) {
        oprot.writeFieldBegin(PUSH_ENABLED_FIELD_DESC);
        oprot.writeBool(struct.pushEnabled);
        oprot.writeFieldEnd();
      }
      // The nested struct is written by its own write inside this field's framing.
      if (struct.scoreNames != null) {
        if (struct.isSetScoreNames()) {
          oprot.writeFieldBegin(SCORE_NAMES_FIELD_DESC);
          struct.scoreNames.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.batterySavingFeature != null) {
        if (struct.isSetBatterySavingFeature()) {
          oprot.writeFieldBegin(BATTERY_SAVING_FEATURE_FIELD_DESC);
          struct.batterySavingFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.breakdownFeature != null) {
        if (struct.isSetBreakdownFeature()) {
          oprot.writeFieldBegin(BREAKDOWN_FEATURE_FIELD_DESC);
          struct.breakdownFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.emergencyFeature != null) {
        if (struct.isSetEmergencyFeature()) {
          oprot.writeFieldBegin(EMERGENCY_FEATURE_FIELD_DESC);
          struct.emergencyFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.socialFeature != null) {
        if (struct.isSetSocialFeature()) {
          oprot.writeFieldBegin(SOCIAL_FEATURE_FIELD_DESC);
          struct.socialFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.contactUsFeature != null) {
        if (struct.isSetContactUsFeature()) {
          oprot.writeFieldBegin(CONTACT_US_FEATURE_FIELD_DESC);
          struct.contactUsFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.messageFeature != null) {
        if (struct.isSetMessageFeature()) {
          oprot.writeFieldBegin(MESSAGE_FEATURE_FIELD_DESC);
          struct.messageFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.termsAndConditionsFeature != null) {
        if (struct.isSetTermsAndConditionsFeature()) {
          oprot.writeFieldBegin(TERMS_AND_CONDITIONS_FEATURE_FIELD_DESC);
          struct.termsAndConditionsFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.faqFeature != null) {
        if (struct.isSetFaqFeature()) {
          oprot.writeFieldBegin(FAQ_FEATURE_FIELD_DESC);
          struct.faqFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.scoreHistoryFeature != null) {
        if (struct.isSetScoreHistoryFeature()) {
          oprot.writeFieldBegin(SCORE_HISTORY_FEATURE_FIELD_DESC);
          struct.scoreHistoryFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.deviceInstallationFeature != null) {
        if (struct.isSetDeviceInstallationFeature()) {
          oprot.writeFieldBegin(DEVICE_INSTALLATION_FEATURE_FIELD_DESC);
          struct.deviceInstallationFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.mapFeature != null) {
        if (struct.isSetMapFeature()) {
          oprot.writeFieldBegin(MAP_FEATURE_FIELD_DESC);
          struct.mapFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.analyticsFeature != null) {
        if (struct.isSetAnalyticsFeature()) {
          oprot.writeFieldBegin(ANALYTICS_FEATURE_FIELD_DESC);
          struct.analyticsFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.iosAutoStartStopConfig != null) {
        if (struct.isSetIosAutoStartStopConfig()) {
          oprot.writeFieldBegin(IOS_AUTO_START_STOP_CONFIG_FIELD_DESC);
          struct.iosAutoStartStopConfig.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.journeyListConfig != null) {
        if (struct.isSetJourneyListConfig()) {
          oprot.writeFieldBegin(JOURNEY_LIST_CONFIG_FIELD_DESC);
          struct.journeyListConfig.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.faults != null) {
        if (struct.isSetFaults()) {
          oprot.writeFieldBegin(FAULTS_FIELD_DESC);
          struct.faults.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Bit 4 alone decides whether id 25 goes out.
      if (struct.isSetKeepScreenOnDefault()) {
        oprot.writeFieldBegin(KEEP_SCREEN_ON_DEFAULT_FIELD_DESC);
        oprot.writeBool(struct.keepScreenOnDefault);
        oprot.writeFieldEnd();
      }
      if (struct.journeyCaptureFeature != null) {
        if (struct.isSetJourneyCaptureFeature()) {
          oprot.writeFieldBegin(JOURNEY_CAPTURE_FEATURE_FIELD_DESC);
          struct.journeyCaptureFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.t2PDriverBehaviourConfig != null) {
        if (struct.isSetT2PDriverBehaviourConfig()) {
          oprot.writeFieldBegin(T2_PDRIVER_BEHAVIOUR_CONFIG_FIELD_DESC);
          struct.t2PDriverBehaviourConfig.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.journeyTaggingConfig != null) {
        if (struct.isSetJourneyTaggingConfig()) {
          oprot.writeFieldBegin(JOURNEY_TAGGING_CONFIG_FIELD_DESC);
          struct.journeyTaggingConfig.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.bluetoothDeviceFeature != null) {
        if (struct.isSetBluetoothDeviceFeature()) {
          oprot.writeFieldBegin(BLUETOOTH_DEVICE_FEATURE_FIELD_DESC);
          struct.bluetoothDeviceFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.heartbeatFeature != null) {
        if (struct.isSetHeartbeatFeature()) {
          oprot.writeFieldBegin(HEARTBEAT_FEATURE_FIELD_DESC);
          struct.heartbeatFeature.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the field list, and the reader's loop exits on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Builds the positional serializer used when the protocol reports the tuple scheme.
   */
  private static class ServiceConfigurationTupleSchemeFactory implements SchemeFactory {
    public ServiceConfigurationTupleScheme getScheme() {
      return new ServiceConfigurationTupleScheme();
    }
  }

  /**
   * Positional encoding with no ids or types, so both sides must use the same field order and bit
   * layout. Any change to write must be matched in read below.
   */
  private static class ServiceConfigurationTupleScheme extends TupleScheme<ServiceConfiguration> {

    /**
     * Writes the six required values, a 24-bit presence mask, then each present optional value in
     * mask order.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, ServiceConfiguration struct) throws org.apache.thrift.TException {
      // The tuple scheme works only with TTupleProtocol, which supplies the bit set methods used
      // below.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The required fields go first, in id order and without presence information. No validate
      // call precedes them, so callers must have set the three required references.
      oprot.writeBool(struct.autoStartDefault);
      oprot.writeBool(struct.autoStopDefault);
      oprot.writeBool(struct.wifiOnlyDefault);
      // getValue() on a null unitsDefault throws NullPointerException, so this field must be set
      // before a tuple write.
      oprot.writeI32(struct.unitsDefault.getValue());
      oprot.writeString(struct.dateTimeFormat);
      oprot.writeString(struct.scope);
      // One bit per optional field: bit i stands for field id 7 + i. For example, with
      // enterpriseUpdateUrl and faults set, bits 0 and 17 are on.
      BitSet optionals = new BitSet();
      if (struct.isSetEnterpriseUpdateUrl()) {
        optionals.set(0);
      }
      if (struct.isSetPushEnabled()) {
        optionals.set(1);
      }
      if (struct.isSetScoreNames()) {
        optionals.set(2);
      }
      if (struct.isSetBatterySavingFeature()) {
        optionals.set(3);
      }
      if (struct.isSetBreakdownFeature()) {
        optionals.set(4);
      }
      if (struct.isSetEmergencyFeature()) {
        optionals.set(5);
      }
      if (struct.isSetSocialFeature()) {
        optionals.set(6);
      }
      if (struct.isSetContactUsFeature()) {
        optionals.set(7);
      }
      if (struct.isSetMessageFeature()) {
        optionals.set(8);
      }
      if (struct.isSetTermsAndConditionsFeature()) {
        optionals.set(9);
      }
      if (struct.isSetFaqFeature()) {
        optionals.set(10);
      }
      if (struct.isSetScoreHistoryFeature()) {
        optionals.set(11);
      }
      if (struct.isSetDeviceInstallationFeature()) {
        optionals.set(12);
      }
      if (struct.isSetMapFeature()) {
        optionals.set(13);
      }
      if (struct.isSetAnalyticsFeature()) {
        optionals.set(14);
      }
      if (struct.isSetIosAutoStartStopConfig()) {
        optionals.set(15);
      }
      if (struct.isSetJourneyListConfig()) {
        optionals.set(16);
      }
      if (struct.isSetFaults()) {
        optionals.set(17);
      }
      if (struct.isSetKeepScreenOnDefault()) {
        optionals.set(18);
      }
      if (struct.isSetJourneyCaptureFeature()) {
        optionals.set(19);
      }
      if (struct.isSetT2PDriverBehaviourConfig()) {
        optionals.set(20);
      }
      if (struct.isSetJourneyTaggingConfig()) {
        optionals.set(21);
      }
      if (struct.isSetBluetoothDeviceFeature()) {
        optionals.set(22);
      }
      if (struct.isSetHeartbeatFeature()) {
        optionals.set(23);
      }
      // Written with a fixed width of 24 so the reader can read it back with the same width,
      // whatever the highest set bit is.
      oprot.writeBitSet(optionals, 24);
      // Values follow in the same order as the bits, and only for set bits, which keeps reader and
      // writer in step.
      if (struct.isSetEnterpriseUpdateUrl()) {
        oprot.writeString(struct.enterpriseUpdateUrl);
      }
      if (struct.isSetPushEnabled()) {
        oprot.writeBool(struct.pushEnabled);
      }
      if (struct.isSetScoreNames()) {
        struct.scoreNames.write(oprot);
      }
      if (struct.isSetBatterySavingFeature()) {
        struct.batterySavingFeature.write(oprot);
      }
      if (struct.isSetBreakdownFeature()) {
        struct.breakdownFeature.write(oprot);
      }
      if (struct.isSetEmergencyFeature()) {
        struct.emergencyFeature.write(oprot);
      }
      if (struct.isSetSocialFeature()) {
        struct.socialFeature.write(oprot);
      }
      if (struct.isSetContactUsFeature()) {
        struct.contactUsFeature.write(oprot);
      }
      if (struct.isSetMessageFeature()) {
        struct.messageFeature.write(oprot);
      }
      if (struct.isSetTermsAndConditionsFeature()) {
        struct.termsAndConditionsFeature.write(oprot);
      }
      if (struct.isSetFaqFeature()) {
        struct.faqFeature.write(oprot);
      }
      if (struct.isSetScoreHistoryFeature()) {
        struct.scoreHistoryFeature.write(oprot);
      }
      if (struct.isSetDeviceInstallationFeature()) {
        struct.deviceInstallationFeature.write(oprot);
      }
      if (struct.isSetMapFeature()) {
        struct.mapFeature.write(oprot);
      }
      if (struct.isSetAnalyticsFeature()) {
        struct.analyticsFeature.write(oprot);
      }
      if (struct.isSetIosAutoStartStopConfig()) {
        struct.iosAutoStartStopConfig.write(oprot);
      }
      if (struct.isSetJourneyListConfig()) {
        struct.journeyListConfig.write(oprot);
      }
      if (struct.isSetFaults()) {
        struct.faults.write(oprot);
      }
      if (struct.isSetKeepScreenOnDefault()) {
        oprot.writeBool(struct.keepScreenOnDefault);
      }
      if (struct.isSetJourneyCaptureFeature()) {
        struct.journeyCaptureFeature.write(oprot);
      }
      if (struct.isSetT2PDriverBehaviourConfig()) {
        struct.t2PDriverBehaviourConfig.write(oprot);
      }
      if (struct.isSetJourneyTaggingConfig()) {
        struct.journeyTaggingConfig.write(oprot);
      }
      if (struct.isSetBluetoothDeviceFeature()) {
        struct.bluetoothDeviceFeature.write(oprot);
      }
      if (struct.isSetHeartbeatFeature()) {
        struct.heartbeatFeature.write(oprot);
      }
    }

    /**
     * Reads exactly what write produced, in the same order. Tuple data carries no ids, so any
     * difference in order misreads the rest of the stream.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, ServiceConfiguration struct) throws org.apache.thrift.TException {
      // The cast assumes the tuple scheme is reached only with a TTupleProtocol, which provides
      // readBitSet.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Required values are always present in tuple data, so their flags are set without checks.
      struct.autoStartDefault = iprot.readBool();
      struct.setAutoStartDefaultIsSet(true);
      struct.autoStopDefault = iprot.readBool();
      struct.setAutoStopDefaultIsSet(true);
      struct.wifiOnlyDefault = iprot.readBool();
      struct.setWifiOnlyDefaultIsSet(true);
      // If findByValue returns null, unitsDefault stays absent; this reader does not call validate
      // to reject it.
      struct.unitsDefault = DistanceUnits.findByValue(iprot.readI32());
      struct.setUnitsDefaultIsSet(true);
      struct.dateTimeFormat = iprot.readString();
      struct.setDateTimeFormatIsSet(true);
      struct.scope = iprot.readString();
      struct.setScopeIsSet(true);
      // The width 24 must match the writer's.
      BitSet incoming = iprot.readBitSet(24);
      // Bit 0 means an enterpriseUpdateUrl string follows. Each set bit consumes one value and
      // each clear bit consumes nothing.
      if (incoming.get(0)) {
        struct.enterpriseUpdateUrl = iprot.readString();
        struct.setEnterpriseUpdateUrlIsSet(true);
      }
      // Bit 1 carries pushEnabled, whose isset bit 3 is set explicitly after the read.
      if (incoming.get(1)) {
        struct.pushEnabled = iprot.readBool();
        struct.setPushEnabledIsSet(true);
      }
      if (incoming.get(2)) {
        struct.scoreNames = new ScoreNames();
        struct.scoreNames.read(iprot);
        struct.setScoreNamesIsSet(true);
      }
      if (incoming.get(3)) {
        struct.batterySavingFeature = new BatterySavingFeature();
        struct.batterySavingFeature.read(iprot);
        struct.setBatterySavingFeatureIsSet(true);
      }
      if (incoming.get(4)) {
        struct.breakdownFeature = new BreakdownFeature();
        struct.breakdownFeature.read(iprot);
        struct.setBreakdownFeatureIsSet(true);
      }
      if (incoming.get(5)) {
        struct.emergencyFeature = new EmergencyFeature();
        struct.emergencyFeature.read(iprot);
        struct.setEmergencyFeatureIsSet(true);
      }
      if (incoming.get(6)) {
        struct.socialFeature = new SocialFeature();
        struct.socialFeature.read(iprot);
        struct.setSocialFeatureIsSet(true);
      }
      if (incoming.get(7)) {
        struct.contactUsFeature = new ContactUsFeature();
        struct.contactUsFeature.read(iprot);
        struct.setContactUsFeatureIsSet(true);
      }
      if (incoming.get(8)) {
        struct.messageFeature = new MessagesFeature();
        struct.messageFeature.read(iprot);
        struct.setMessageFeatureIsSet(true);
      }
      if (incoming.get(9)) {
        struct.termsAndConditionsFeature = new TermsAndConditionsFeature();
        struct.termsAndConditionsFeature.read(iprot);
        struct.setTermsAndConditionsFeatureIsSet(true);
      }
      if (incoming.get(10)) {
        struct.faqFeature = new FAQFeature();
        struct.faqFeature.read(iprot);
        struct.setFaqFeatureIsSet(true);
      }
      if (incoming.get(11)) {
        struct.scoreHistoryFeature = new ScoreHistoryFeature();
        struct.scoreHistoryFeature.read(iprot);
        struct.setScoreHistoryFeatureIsSet(true);
      }
      if (incoming.get(12)) {
        struct.deviceInstallationFeature = new DeviceInstallationFeature();
        struct.deviceInstallationFeature.read(iprot);
        struct.setDeviceInstallationFeatureIsSet(true);
      }
      if (incoming.get(13)) {
        struct.mapFeature = new MapFeature();
        struct.mapFeature.read(iprot);
        struct.setMapFeatureIsSet(true);
      }
      if (incoming.get(14)) {
        struct.analyticsFeature = new AnalyticsFeature();
        struct.analyticsFeature.read(iprot);
        struct.setAnalyticsFeatureIsSet(true);
      }
      if (incoming.get(15)) {
        struct.iosAutoStartStopConfig = new IOSAutoStartStopConfig();
        struct.iosAutoStartStopConfig.read(iprot);
        struct.setIosAutoStartStopConfigIsSet(true);
      }
      if (incoming.get(16)) {
        struct.journeyListConfig = new JourneyListConfig();
        struct.journeyListConfig.read(iprot);
        struct.setJourneyListConfigIsSet(true);
      }
      if (incoming.get(17)) {
        struct.faults = new Faults();
        struct.faults.read(iprot);
        struct.setFaultsIsSet(true);
      }
      // Bit 18 carries the optional boolean keepScreenOnDefault, whose isset bit 4 must be set
      // explicitly.
      if (incoming.get(18)) {
        struct.keepScreenOnDefault = iprot.readBool();
        struct.setKeepScreenOnDefaultIsSet(true);
      }
      if (incoming.get(19)) {
        struct.journeyCaptureFeature = new JourneyCaptureFeature();
        struct.journeyCaptureFeature.read(iprot);
        struct.setJourneyCaptureFeatureIsSet(true);
      }
      if (incoming.get(20)) {
        struct.t2PDriverBehaviourConfig = new T2PDriverBehaviourConfig();
        struct.t2PDriverBehaviourConfig.read(iprot);
        struct.setT2PDriverBehaviourConfigIsSet(true);
      }
      if (incoming.get(21)) {
        struct.journeyTaggingConfig = new JourneyTaggingConfig();
        struct.journeyTaggingConfig.read(iprot);
        struct.setJourneyTaggingConfigIsSet(true);
      }
      if (incoming.get(22)) {
        struct.bluetoothDeviceFeature = new BluetoothDeviceFeature();
        struct.bluetoothDeviceFeature.read(iprot);
        struct.setBluetoothDeviceFeatureIsSet(true);
      }
      // Bit 23 is the last optional; after it, the tuple data for this struct is fully consumed.
      if (incoming.get(23)) {
        struct.heartbeatFeature = new HeartbeatFeature();
        struct.heartbeatFeature.read(iprot);
        struct.setHeartbeatFeatureIsSet(true);
      }
    }
  }

}
