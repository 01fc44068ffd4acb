/*
 * Holds one record of six fields (a name string, a double boundary, a boolean inclusive flag, a
 * RoundingMethod and two optional strings) and converts it to and from Apache Thrift protocols.
 * Object fields count as set when non-null, while the double and the boolean track set-ness
 * through two bits of a private byte, because their defaults cannot show absence. read and write
 * pick a scheme from a static map keyed by the protocol's scheme class. The standard scheme writes
 * tagged fields and checks required ones; the tuple scheme writes fields by position, with a
 * bitset for the optional strings. Java serialization, equals, hashCode and compareTo all walk the
 * fields in id order.
 */
package com.drarorio.api.v3.definition.services;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

@SuppressWarnings({ "serial", "rawtypes" })
public class ScoreTuple implements org.apache.thrift.TBase<ScoreTuple, ScoreTuple._Fields>, java.io.Serializable, Cloneable, Comparable<ScoreTuple> {
  // Struct descriptor that the standard scheme passes to writeStructBegin at the start of each
  // write.
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ScoreTuple");

  // Each descriptor pairs a wire name, a wire type and a field id. The standard write emits these
  // as field headers, so the ids must match the cases in the standard read and in
  // _Fields.findByThriftId, or the reader will skip the field.
  private static final org.apache.thrift.protocol.TField SCORE_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("scoreName", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField BOUNDARY_FIELD_DESC = new org.apache.thrift.protocol.TField("boundary", org.apache.thrift.protocol.TType.DOUBLE, (short)2);
  private static final org.apache.thrift.protocol.TField INCLUSIVE_FIELD_DESC = new org.apache.thrift.protocol.TField("inclusive", org.apache.thrift.protocol.TType.BOOL, (short)3);
  private static final org.apache.thrift.protocol.TField ROUNDING_METHOD_FIELD_DESC = new org.apache.thrift.protocol.TField("roundingMethod", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField HEX_COLOUR_FIELD_DESC = new org.apache.thrift.protocol.TField("hexColour", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField SECONDARY_HEX_COLOUR_FIELD_DESC = new org.apache.thrift.protocol.TField("secondaryHexColour", org.apache.thrift.protocol.TType.STRING, (short)6);

  // Looked up on every read and write to turn the protocol's reported scheme class into this
  // struct's matching scheme. The static block below fills both entries when the class loads,
  // before any instance can be serialized.
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ScoreTupleStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ScoreTupleTupleSchemeFactory());
  }

  // scoreName and roundingMethod count as set when non-null. boundary and inclusive are
  // primitives, so they rely on bits in __isset_bitfield instead, since 0.0 and false could be
  // real values.
  public String scoreName; // required
  public double boundary; // required
  public boolean inclusive; // required
  public RoundingMethod roundingMethod; // required
  // Optional strings where null means absent; both schemes then leave them out of the output
  // entirely.
  public String hexColour; // optional
  public String secondaryHexColour; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the numeric id used on the wire and the name used by findByName; the
     * ids match the field descriptors above.
     */
    SCORE_NAME((short)1, "scoreName"),
    BOUNDARY((short)2, "boundary"),
    INCLUSIVE((short)3, "inclusive"),
    ROUNDING_METHOD((short)4, "roundingMethod"),
    HEX_COLOUR((short)5, "hexColour"),
    SECONDARY_HEX_COLOUR((short)6, "secondaryHexColour");

    /**
     * Filled once from every constant by the static block below, so findByName is a single map
     * lookup that returns null for an unknown name.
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
      // Maps wire ids 1 to 6 to their constants; any other id, such as 7 or 0, yields null.
      switch(fieldId) {
        case 1: // SCORE_NAME
          return SCORE_NAME;
        case 2: // BOUNDARY
          return BOUNDARY;
        case 3: // INCLUSIVE
          return INCLUSIVE;
        case 4: // ROUNDING_METHOD
          return ROUNDING_METHOD;
        case 5: // HEX_COLOUR
          return HEX_COLOUR;
        case 6: // SECONDARY_HEX_COLOUR
          return SECONDARY_HEX_COLOUR;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null result into an exception naming the id, so an id of 9 throws
      // IllegalArgumentException with "Field 9 doesn't exist!".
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
  private static final int __BOUNDARY_ISSET_ID = 0;
  // Bit positions within __isset_bitfield: bit 0 tracks boundary and bit 1 tracks inclusive.
  private static final int __INCLUSIVE_ISSET_ID = 1;
  // Both flags share this byte. A value of 3 means both are set, 1 means only boundary is set, and
  // the starting 0 means a new instance has neither.
  private byte __isset_bitfield = 0;
  // The two optional fields, listed in id order.
  private static final _Fields optionals[] = {_Fields.HEX_COLOUR,_Fields.SECONDARY_HEX_COLOUR};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields, so iteration follows declaration order. It records each field's
    // requirement level and type, with enum metadata for roundingMethod.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SCORE_NAME, new org.apache.thrift.meta_data.FieldMetaData("scoreName", org.apache.thrift.TFieldRequirementType.REQUIRED,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BOUNDARY, new org.apache.thrift.meta_data.FieldMetaData("boundary", org.apache.thrift.TFieldRequirementType.REQUIRED,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.INCLUSIVE, new org.apache.thrift.meta_data.FieldMetaData("inclusive", org.apache.thrift.TFieldRequirementType.REQUIRED,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.ROUNDING_METHOD, new org.apache.thrift.meta_data.FieldMetaData("roundingMethod", org.apache.thrift.TFieldRequirementType.REQUIRED,
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, RoundingMethod.class)));
    tmpMap.put(_Fields.HEX_COLOUR, new org.apache.thrift.meta_data.FieldMetaData("hexColour", org.apache.thrift.TFieldRequirementType.OPTIONAL,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SECONDARY_HEX_COLOUR, new org.apache.thrift.meta_data.FieldMetaData("secondaryHexColour", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // Wrapped as unmodifiable because this one map is shared through a public static field.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with the library under this class, so generic metadata lookups by class
    // can find these field descriptions.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ScoreTuple.class, metaDataMap);
  }

  // Leaves every field unset: object fields are null and both isset bits are clear.
  public ScoreTuple() {
  }

  /**
   * Initializes the struct with all of the required fields.
   */
  public ScoreTuple(
    String scoreName,
    double boundary,
    boolean inclusive,
    RoundingMethod roundingMethod)
  {
    // The primitives get their isset bits set explicitly. The object arguments count as set only
    // if non-null, so passing null for scoreName leaves it unset and validate will later reject
    // it.
    this();
    this.scoreName = scoreName;
    this.boundary = boundary;
    setBoundaryIsSet(true);
    this.inclusive = inclusive;
    setInclusiveIsSet(true);
    this.roundingMethod = roundingMethod;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ScoreTuple(ScoreTuple other) {
    // Copying the bitfield first carries over the set state of boundary and inclusive, whose
    // values are then copied unconditionally. The strings and the rounding method are copied by
    // reference.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetScoreName()) {
      this.scoreName = other.scoreName;
    }
    this.boundary = other.boundary;
    this.inclusive = other.inclusive;
    if (other.isSetRoundingMethod()) {
      this.roundingMethod = other.roundingMethod;
    }
    if (other.isSetHexColour()) {
      this.hexColour = other.hexColour;
    }
    if (other.isSetSecondaryHexColour()) {
      this.secondaryHexColour = other.secondaryHexColour;
    }
  }

  public ScoreTuple deepCopy() {
    // Returns a separate instance built by the copy constructor, so reassigning a field on either
    // object afterwards does not affect the other.
    return new ScoreTuple(this);
  }

  @Override
  public void clear() {
    // Resets every field to its default and clears both bits, leaving the same state as a new
    // no-argument instance.
    this.scoreName = null;
    setBoundaryIsSet(false);
    this.boundary = 0.0;
    setInclusiveIsSet(false);
    this.inclusive = false;
    this.roundingMethod = null;
    this.hexColour = null;
    this.secondaryHexColour = null;
  }

  public String getScoreName() {
    return this.scoreName;
  }

  // Returns this so setters chain, as in new ScoreTuple().setScoreName("a").setBoundary(1.0).
  public ScoreTuple setScoreName(String scoreName) {
    this.scoreName = scoreName;
    return this;
  }

  public void unsetScoreName() {
    this.scoreName = null;
  }

  /** Returns true if field scoreName is set (has been assigned a value) and false otherwise */
  public boolean isSetScoreName() {
    return this.scoreName != null;
  }

  // Passing true has no effect, because set-ness here is derived from the field being non-null;
  // only false, which nulls the field, changes anything.
  public void setScoreNameIsSet(boolean value) {
    if (!value) {
      this.scoreName = null;
    }
  }

  public double getBoundary() {
    return this.boundary;
  }

  // Also sets bit 0, so isSetBoundary becomes true even when the value is 0.0.
  public ScoreTuple setBoundary(double boundary) {
    this.boundary = boundary;
    setBoundaryIsSet(true);
    return this;
  }

  public void unsetBoundary() {
    // Clears only the bit; the stored double stays, and getBoundary still returns it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BOUNDARY_ISSET_ID);
  }

  /** Returns true if field boundary is set (has been assigned a value) and false otherwise */
  public boolean isSetBoundary() {
    return EncodingUtils.testBit(__isset_bitfield, __BOUNDARY_ISSET_ID);
  }

  public void setBoundaryIsSet(boolean value) {
    // EncodingUtils.setBit returns a new byte with the bit changed, which must be stored back.
    // Starting from 2, setting bit 0 gives 3; clearing it again gives 2.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BOUNDARY_ISSET_ID, value);
  }

  public boolean isInclusive() {
    return this.inclusive;
  }

  public ScoreTuple setInclusive(boolean inclusive) {
    this.inclusive = inclusive;
    // Marks inclusive as set even when the value is false, which is the only way to tell an
    // explicit false from an absent one.
    setInclusiveIsSet(true);
    return this;
  }

  public void unsetInclusive() {
    // Clears bit 1 only; the stored boolean is kept and isInclusive still returns it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __INCLUSIVE_ISSET_ID);
  }

  /** Returns true if field inclusive is set (has been assigned a value) and false otherwise */
  public boolean isSetInclusive() {
    return EncodingUtils.testBit(__isset_bitfield, __INCLUSIVE_ISSET_ID);
  }

  public void setInclusiveIsSet(boolean value) {
    // Same pattern as setBoundaryIsSet, but on bit 1. Starting from 1, setting it gives 3.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __INCLUSIVE_ISSET_ID, value);
  }

  public RoundingMethod getRoundingMethod() {
    return this.roundingMethod;
  }

  public ScoreTuple setRoundingMethod(RoundingMethod roundingMethod) {
    this.roundingMethod = roundingMethod;
    return this;
  }

  public void unsetRoundingMethod() {
    this.roundingMethod = null;
  }

  /** Returns true if field roundingMethod is set (has been assigned a value) and false otherwise */
  public boolean isSetRoundingMethod() {
    return this.roundingMethod != null;
  }

  // As with scoreName, true has no effect and false nulls the field.
  public void setRoundingMethodIsSet(boolean value) {
    if (!value) {
      this.roundingMethod = null;
    }
  }

  public String getHexColour() {
    return this.hexColour;
  }

  public ScoreTuple setHexColour(String hexColour) {
    this.hexColour = hexColour;
    return this;
  }

  public void unsetHexColour() {
    this.hexColour = null;
  }

  /** Returns true if field hexColour is set (has been assigned a value) and false otherwise */
  public boolean isSetHexColour() {
    return this.hexColour != null;
  }

  // True has no effect; false nulls the field, making it absent from the output.
  public void setHexColourIsSet(boolean value) {
    if (!value) {
      this.hexColour = null;
    }
  }

  public String getSecondaryHexColour() {
    return this.secondaryHexColour;
  }

  public ScoreTuple setSecondaryHexColour(String secondaryHexColour) {
    this.secondaryHexColour = secondaryHexColour;
    return this;
  }

  public void unsetSecondaryHexColour() {
    this.secondaryHexColour = null;
  }

  /** Returns true if field secondaryHexColour is set (has been assigned a value) and false otherwise */
  public boolean isSetSecondaryHexColour() {
    return this.secondaryHexColour != null;
  }

  // True has no effect; false nulls the field, making it absent from the output.
  public void setSecondaryHexColourIsSet(boolean value) {
    if (!value) {
      this.secondaryHexColour = null;
    }
  }

  // Generic setter keyed by field constant. A null value unsets the field; any other value is cast
  // to the field's type, so a value of the wrong type throws ClassCastException.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SCORE_NAME:
      if (value == null) {
        unsetScoreName();
      } else {
        setScoreName((String)value);
      }
      break;

    case BOUNDARY:
      if (value == null) {
        unsetBoundary();
      } else {
        // The Double is unboxed and goes through setBoundary, so the isset bit is set along with
        // the value.
        setBoundary((Double)value);
      }
      break;

    case INCLUSIVE:
      if (value == null) {
        unsetInclusive();
      } else {
        setInclusive((Boolean)value);
      }
      break;

    case ROUNDING_METHOD:
      if (value == null) {
        unsetRoundingMethod();
      } else {
        setRoundingMethod((RoundingMethod)value);
      }
      break;

    case HEX_COLOUR:
      if (value == null) {
        unsetHexColour();
      } else {
        setHexColour((String)value);
      }
      break;

    case SECONDARY_HEX_COLOUR:
      if (value == null) {
        unsetSecondaryHexColour();
      } else {
        setSecondaryHexColour((String)value);
      }
      break;

    }
  }

  // Primitives come back boxed, with boundary as a Double and inclusive as a Boolean. An unset
  // object field yields null, but an unset primitive still yields its stored value. A null
  // argument makes the switch throw NullPointerException.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SCORE_NAME:
      return getScoreName();

    case BOUNDARY:
      return getBoundary();

    case INCLUSIVE:
      return isInclusive();

    case ROUNDING_METHOD:
      return getRoundingMethod();

    case HEX_COLOUR:
      return getHexColour();

    case SECONDARY_HEX_COLOUR:
      return getSecondaryHexColour();

    }
    // Reached only if a constant is added to _Fields without a matching case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected up front with IllegalArgumentException, rather than letting the enum switch
    // throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SCORE_NAME:
      return isSetScoreName();
    case BOUNDARY:
      return isSetBoundary();
    case INCLUSIVE:
      return isSetInclusive();
    case ROUNDING_METHOD:
      return isSetRoundingMethod();
    case HEX_COLOUR:
      return isSetHexColour();
    case SECONDARY_HEX_COLOUR:
      return isSetSecondaryHexColour();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Accepts only ScoreTuple instances and delegates to the typed overload; anything else,
    // including null, is unequal.
    if (that instanceof ScoreTuple)
      return this.equals((ScoreTuple)that);
    return false;
  }

  public boolean equals(ScoreTuple that) {
    if (that == null)
      return false;

    // Each field follows one pattern: if it is present on exactly one side, the objects are
    // unequal, and if present on both, the values are compared with equals.
    boolean this_present_scoreName = true && this.isSetScoreName();
    boolean that_present_scoreName = true && that.isSetScoreName();
    if (this_present_scoreName || that_present_scoreName) {
      if (!(this_present_scoreName && that_present_scoreName))
        return false;
      if (!this.scoreName.equals(that.scoreName))
        return false;
    }

    // boundary and inclusive are treated as always present, so they are compared by stored value
    // whatever their isset bits. A double comparison with != treats 0.0 and -0.0 as equal.
    boolean this_present_boundary = true;
    boolean that_present_boundary = true;
    if (this_present_boundary || that_present_boundary) {
      if (!(this_present_boundary && that_present_boundary))
        return false;
      if (this.boundary != that.boundary)
        return false;
    }

    boolean this_present_inclusive = true;
    boolean that_present_inclusive = true;
    if (this_present_inclusive || that_present_inclusive) {
      if (!(this_present_inclusive && that_present_inclusive))
        return false;
      if (this.inclusive != that.inclusive)
        return false;
    }

    boolean this_present_roundingMethod = true && this.isSetRoundingMethod();
    boolean that_present_roundingMethod = true && that.isSetRoundingMethod();
    if (this_present_roundingMethod || that_present_roundingMethod) {
      if (!(this_present_roundingMethod && that_present_roundingMethod))
        return false;
      if (!this.roundingMethod.equals(that.roundingMethod))
        return false;
    }

    boolean this_present_hexColour = true && this.isSetHexColour();
    boolean that_present_hexColour = true && that.isSetHexColour();
    if (this_present_hexColour || that_present_hexColour) {
      if (!(this_present_hexColour && that_present_hexColour))
        return false;
      if (!this.hexColour.equals(that.hexColour))
        return false;
    }

    boolean this_present_secondaryHexColour = true && this.isSetSecondaryHexColour();
    boolean that_present_secondaryHexColour = true && that.isSetSecondaryHexColour();
    if (this_present_secondaryHexColour || that_present_secondaryHexColour) {
      if (!(this_present_secondaryHexColour && that_present_secondaryHexColour))
        return false;
      if (!this.secondaryHexColour.equals(that.secondaryHexColour))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags, each followed by its value when present, in field order,
    // then hashes the list. An unset hexColour therefore contributes just false.
    List<Object> list = new ArrayList<Object>();

    boolean present_scoreName = true && (isSetScoreName());
    list.add(present_scoreName);
    if (present_scoreName)
      list.add(scoreName);

    // As in equals, boundary and inclusive always contribute their values regardless of their
    // bits, which keeps hashCode consistent with equals.
    boolean present_boundary = true;
    list.add(present_boundary);
    if (present_boundary)
      list.add(boundary);

    boolean present_inclusive = true;
    list.add(present_inclusive);
    if (present_inclusive)
      list.add(inclusive);

    boolean present_roundingMethod = true && (isSetRoundingMethod());
    list.add(present_roundingMethod);
    // The rounding method contributes its getValue() number rather than the constant itself.
    if (present_roundingMethod)
      list.add(roundingMethod.getValue());

    boolean present_hexColour = true && (isSetHexColour());
    list.add(present_hexColour);
    if (present_hexColour)
      list.add(hexColour);

    boolean present_secondaryHexColour = true && (isSetSecondaryHexColour());
    list.add(present_secondaryHexColour);
    if (present_secondaryHexColour)
      list.add(secondaryHexColour);

    return list.hashCode();
  }

  @Override
  public int compareTo(ScoreTuple other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field, presence is compared first, then the values if both sides have the field;
    // the first nonzero result decides. Boolean false sorts before true, so an instance lacking
    // scoreName comes before one that has it.
    lastComparison = Boolean.valueOf(isSetScoreName()).compareTo(other.isSetScoreName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScoreName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.scoreName, other.scoreName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals, boundary is ordered by its isset bit first, so an instance with boundary
    // unset sorts before one with it set even if the stored values match.
    lastComparison = Boolean.valueOf(isSetBoundary()).compareTo(other.isSetBoundary());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBoundary()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.boundary, other.boundary);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // inclusive follows the same rule: its bit is compared before its value.
    lastComparison = Boolean.valueOf(isSetInclusive()).compareTo(other.isSetInclusive());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInclusive()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.inclusive, other.inclusive);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoundingMethod()).compareTo(other.isSetRoundingMethod());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoundingMethod()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.roundingMethod, other.roundingMethod);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHexColour()).compareTo(other.isSetHexColour());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHexColour()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hexColour, other.hexColour);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSecondaryHexColour()).compareTo(other.isSetSecondaryHexColour());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSecondaryHexColour()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.secondaryHexColour, other.secondaryHexColour);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Delegates to the enum lookup, returning null for any id other than 1 to 6.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Creates a fresh scheme for each call, which fills this instance in place. Nothing is cleared
    // first, so a field absent from the input keeps its previous value.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Picks the matching scheme in the same way as read; the standard scheme validates before
    // writing, but the tuple scheme does not.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Required fields are always printed, with null shown as "null". A new instance with only the
    // boundary set to 1.5 prints ScoreTuple(scoreName:null, boundary:1.5, inclusive:false,
    // roundingMethod:null).
    StringBuilder sb = new StringBuilder("ScoreTuple(");
    boolean first = true;

    sb.append("scoreName:");
    if (this.scoreName == null) {
      sb.append("null");
    } else {
      sb.append(this.scoreName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("boundary:");
    sb.append(this.boundary);
    first = false;
    if (!first) sb.append(", ");
    sb.append("inclusive:");
    sb.append(this.inclusive);
    first = false;
    if (!first) sb.append(", ");
    sb.append("roundingMethod:");
    if (this.roundingMethod == null) {
      sb.append("null");
    } else {
      sb.append(this.roundingMethod);
    }
    first = false;
    // Optional fields are appended only when set, so absent colours leave no trace in the text.
    if (isSetHexColour()) {
      if (!first) sb.append(", ");
      sb.append("hexColour:");
      if (this.hexColour == null) {
        sb.append("null");
      } else {
        sb.append(this.hexColour);
      }
      first = false;
    }
    if (isSetSecondaryHexColour()) {
      if (!first) sb.append(", ");
      sb.append("secondaryHexColour:");
      if (this.secondaryHexColour == null) {
        sb.append("null");
      } else {
        sb.append(this.secondaryHexColour);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  // Checks only the two object fields. The primitives cannot be checked here because their values
  // never show absence, so the standard read checks their bits itself.
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (scoreName == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'scoreName' was not present! Struct: " + toString());
    }
    if (roundingMethod == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'roundingMethod' was not present! Struct: " + toString());
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // The compact protocol uses the standard scheme, so serializing an instance missing
      // scoreName or roundingMethod fails with an IOException wrapping the TProtocolException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Reverses writeObject, reading compact-protocol bytes from the stream and wrapping any
  // TException in an IOException.
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run the constructor, so the isset bits are reset here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ScoreTupleStandardSchemeFactory implements SchemeFactory {
    /**
     * Returns a new scheme object on every call.
     */
    public ScoreTupleStandardScheme getScheme() {
      return new ScoreTupleStandardScheme();
    }
  }

  private static class ScoreTupleStandardScheme extends StandardScheme<ScoreTuple> {

    /**
     * Reads field headers until a STOP header. A known id is accepted only if its wire type
     * matches; otherwise its value is skipped, as is any unknown id, so input with extra or
     * mistyped fields still parses.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, ScoreTuple struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SCORE_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.scoreName = iprot.readString();
              // The value was just assigned and is non-null, so this call changes nothing.
              struct.setScoreNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // BOUNDARY
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.boundary = iprot.readDouble();
              struct.setBoundaryIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // INCLUSIVE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.inclusive = iprot.readBool();
              struct.setInclusiveIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ROUNDING_METHOD
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The enum travels as its I32 value and is mapped back to a constant through
              // RoundingMethod.findByValue.
              struct.roundingMethod = RoundingMethod.findByValue(iprot.readI32());
              struct.setRoundingMethodIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // HEX_COLOUR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.hexColour = iprot.readString();
              struct.setHexColourIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SECONDARY_HEX_COLOUR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.secondaryHexColour = iprot.readString();
              struct.setSecondaryHexColourIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetBoundary()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'boundary' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetInclusive()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'inclusive' was not found in serialized data! Struct: " + toString());
      }
      // validate then covers scoreName and roundingMethod, so any missing required field makes the
      // read fail with TProtocolException.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, ScoreTuple struct) throws org.apache.thrift.TException {
      // Validation runs before anything is emitted, so a missing scoreName or roundingMethod
      // throws before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.scoreName != null) {
        oprot.writeFieldBegin(SCORE_NAME_FIELD_DESC);
        oprot.writeString(struct.scoreName);
        oprot.writeFieldEnd();
      }
      // boundary and inclusive are written every time, from their stored values, even when their
      // isset bits are clear.
      oprot.writeFieldBegin(BOUNDARY_FIELD_DESC);
      oprot.writeDouble(struct.boundary);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(INCLUSIVE_FIELD_DESC);
      oprot.writeBool(struct.inclusive);
      oprot.writeFieldEnd();
      if (struct.roundingMethod != null) {
        oprot.writeFieldBegin(ROUNDING_METHOD_FIELD_DESC);
        oprot.writeI32(struct.roundingMethod.getValue());
        oprot.writeFieldEnd();
      }
      // Optional strings are written only when non-null, so the reader leaves them untouched.
      if (struct.hexColour != null) {
        if (struct.isSetHexColour()) {
          oprot.writeFieldBegin(HEX_COLOUR_FIELD_DESC);
          oprot.writeString(struct.hexColour);
          oprot.writeFieldEnd();
        }
      }
      if (struct.secondaryHexColour != null) {
        if (struct.isSetSecondaryHexColour()) {
          oprot.writeFieldBegin(SECONDARY_HEX_COLOUR_FIELD_DESC);
          oprot.writeString(struct.secondaryHexColour);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ScoreTupleTupleSchemeFactory implements SchemeFactory {
    public ScoreTupleTupleScheme getScheme() {
      return new ScoreTupleTupleScheme();
    }
  }

  private static class ScoreTupleTupleScheme extends TupleScheme<ScoreTuple> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, ScoreTuple struct) throws org.apache.thrift.TException {
      // No field headers or ids are written, so reader and writer must agree exactly on the order:
      // scoreName, boundary, inclusive, the rounding method's int, a two-bit set, then any
      // optional strings. validate is not called here, and getValue is called on roundingMethod
      // directly, so it must be non-null.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.scoreName);
      oprot.writeDouble(struct.boundary);
      oprot.writeBool(struct.inclusive);
      oprot.writeI32(struct.roundingMethod.getValue());
      // Bit 0 marks hexColour and bit 1 marks secondaryHexColour. If only the secondary colour is
      // set, the bits are {1} and exactly one string follows.
      BitSet optionals = new BitSet();
      if (struct.isSetHexColour()) {
        optionals.set(0);
      }
      if (struct.isSetSecondaryHexColour()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      // The strings follow in bit order, so the reader can assign each one to the right field from
      // the bits alone.
      if (struct.isSetHexColour()) {
        oprot.writeString(struct.hexColour);
      }
      if (struct.isSetSecondaryHexColour()) {
        oprot.writeString(struct.secondaryHexColour);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, ScoreTuple struct) throws org.apache.thrift.TException {
      // Reads in exactly the write order and marks every required field as present
      // unconditionally; validate is not called on this path.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.scoreName = iprot.readString();
      struct.setScoreNameIsSet(true);
      struct.boundary = iprot.readDouble();
      struct.setBoundaryIsSet(true);
      struct.inclusive = iprot.readBool();
      struct.setInclusiveIsSet(true);
      struct.roundingMethod = RoundingMethod.findByValue(iprot.readI32());
      struct.setRoundingMethodIsSet(true);
      // The two flags decide how many strings follow. Bits {0} mean one string, read into
      // hexColour; bits {0,1} mean two, read in order.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.hexColour = iprot.readString();
        struct.setHexColourIsSet(true);
      }
      if (incoming.get(1)) {
        struct.secondaryHexColour = iprot.readString();
        struct.setSecondaryHexColourIsSet(true);
      }
    }
  }

}
