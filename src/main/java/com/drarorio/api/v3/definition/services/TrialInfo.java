/*
 * Holds a single JourneyTrialState enum value as a Thrift struct and moves it between Java objects
 * and Thrift protocols. Whether the field is present is simply whether the reference is non-null,
 * and equals, hashCode, compareTo and both wire schemes all test it that way. read and write pick
 * a codec from the static schemes map by the protocol's scheme class. The standard scheme writes
 * tagged fields ended by a stop marker, while the tuple scheme writes a one-bit presence mask
 * followed by the value. Java serialization is routed through write and read over a compact
 * protocol.
 */
package com.drarorio.api.v3.definition.services;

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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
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

/**
 * Contains a JourneyTrialState.
 * <br/>
 * @see JourneyTrialState
 */
@SuppressWarnings({ "cast", "rawtypes", "serial", "unchecked", "unused" })
public class TrialInfo implements Serializable, Cloneable, Comparable<TrialInfo>, TBase<TrialInfo, TrialInfo._Fields> {
  // Struct name passed to writeStructBegin by the standard scheme.
  private static final TStruct STRUCT_DESC = new TStruct("TrialInfo");

  // Field id 1 with type I32: the enum travels as its integer value, and the standard reader
  // checks both the id and the type before decoding.
  private static final TField JOURNEY_TRIAL_STATE_FIELD_DESC = new TField("journeyTrialState", TType.I32, (short)1);

  // Keyed by the class that TProtocol.getScheme() reports; only the standard and tuple schemes are
  // registered.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TrialInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TrialInfoTupleSchemeFactory());
  }

  /**
   * Contains the journey trial state
   * 
   * @see JourneyTrialState
   */
  public JourneyTrialState journeyTrialState;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Contains the journey trial state
     * 
     * @see JourneyTrialState
     */
    JOURNEY_TRIAL_STATE((short)1, "journeyTrialState");

    /**
     * Filled in the static block below from each constant's field name, so
     * findByName("journeyTrialState") returns JOURNEY_TRIAL_STATE.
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
      // Maps a wire field id to its constant; any id other than 1 yields null.
      switch(fieldId) {
        case 1: // JOURNEY_TRIAL_STATE
          return JOURNEY_TRIAL_STATE;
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
      // For example, id 2 throws IllegalArgumentException with "Field 2 doesn't exist!".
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // DEFAULT requirement means the field is neither required nor optional, so validate has
    // nothing to enforce for it.
    tmpMap.put(_Fields.JOURNEY_TRIAL_STATE, new FieldMetaData("journeyTrialState", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, JourneyTrialState.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata globally under TrialInfo.class, so Thrift's FieldMetaData lookup can
    // find it by class.
    FieldMetaData.addStructMetaDataMap(TrialInfo.class, metaDataMap);
  }

  public TrialInfo() {
  }

  public TrialInfo(
    JourneyTrialState journeyTrialState)
  {
    this();
    this.journeyTrialState = journeyTrialState;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TrialInfo(TrialInfo other) {
    // Enum constants are shared, immutable instances, so copying the reference is a full deep
    // copy.
    if (other.isSetJourneyTrialState()) {
      this.journeyTrialState = other.journeyTrialState;
    }
  }

  public TrialInfo deepCopy() {
    return new TrialInfo(this);
  }

  @Override
  public void clear() {
    this.journeyTrialState = null;
  }

  /**
   * Contains the journey trial state
   * 
   * @see JourneyTrialState
   */
  public JourneyTrialState getJourneyTrialState() {
    return this.journeyTrialState;
  }

  /**
   * Contains the journey trial state
   * 
   * @see JourneyTrialState
   */
  public TrialInfo setJourneyTrialState(JourneyTrialState journeyTrialState) {
    this.journeyTrialState = journeyTrialState;
    return this;
  }

  public void unsetJourneyTrialState() {
    this.journeyTrialState = null;
  }

  /** Returns true if field journeyTrialState is set (has been assigned a value) and false otherwise */
  public boolean isSetJourneyTrialState() {
    return this.journeyTrialState != null;
  }

  // Only false has an effect; true leaves the field alone, because presence comes from the value
  // itself being non-null.
  public void setJourneyTrialStateIsSet(boolean value) {
    if (!value) {
      this.journeyTrialState = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case JOURNEY_TRIAL_STATE:
      // Through this generic setter, a null value unsets the field.
      if (value == null) {
        unsetJourneyTrialState();
      } else {
        setJourneyTrialState((JourneyTrialState)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case JOURNEY_TRIAL_STATE:
      return getJourneyTrialState();

    }
    // Reached only for a constant with no case; with the single constant, every non-null field
    // returns before this line.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException instead of the
    // NullPointerException a switch on null would raise.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case JOURNEY_TRIAL_STATE:
      return isSetJourneyTrialState();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TrialInfo)
      return this.equals((TrialInfo)that);
    return false;
  }

  public boolean equals(TrialInfo that) {
    if (that == null)
      return false;

    // Two unset structs are equal, a set one never equals an unset one, and two set ones compare
    // their enum values.
    boolean this_present_journeyTrialState = true && this.isSetJourneyTrialState();
    boolean that_present_journeyTrialState = true && that.isSetJourneyTrialState();
    if (this_present_journeyTrialState || that_present_journeyTrialState) {
      if (!(this_present_journeyTrialState && that_present_journeyTrialState))
        return false;
      if (!this.journeyTrialState.equals(that.journeyTrialState))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_journeyTrialState = true && (isSetJourneyTrialState());
    // The presence flag goes into the hash so unset and set differ: unset hashes the list [false],
    // a set value hashes [true, its integer value].
    list.add(present_journeyTrialState);
    if (present_journeyTrialState)
      list.add(journeyTrialState.getValue());

    return list.hashCode();
  }

  @Override
  public int compareTo(TrialInfo other) {
    // Instances of different classes are ordered by class name rather than by field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false sorts before true, so an unset struct orders before a set one.
    lastComparison = Boolean.valueOf(isSetJourneyTrialState()).compareTo(other.isSetJourneyTrialState());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJourneyTrialState()) {
      // Both values are set here, and the enums compare in declaration order.
      lastComparison = TBaseHelper.compareTo(this.journeyTrialState, other.journeyTrialState);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // A protocol reporting a scheme class that is not in the map gets null back and fails with
    // NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TrialInfo(");

    sb.append("journeyTrialState:");
    if (this.journeyTrialState == null) {
      sb.append("null");
    } else {
      sb.append(this.journeyTrialState);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  // Java serialization hooks: the struct is encoded with the compact protocol over the object
  // stream, and TException is wrapped because these hooks may only throw IOException.
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class TrialInfoStandardSchemeFactory implements SchemeFactory {
    public TrialInfoStandardScheme getScheme() {
      return new TrialInfoStandardScheme();
    }
  }

  private static class TrialInfoStandardScheme extends StandardScheme<TrialInfo> {

    public void read(TProtocol iprot, TrialInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP marker written by writeFieldStop is what ends this loop.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // JOURNEY_TRIAL_STATE
            // A field 1 arriving with a different wire type is skipped instead of being misread.
            if (schemeField.type == TType.I32) {
              // The integer is mapped back through findByValue; since
              // setJourneyTrialStateIsSet(true) changes nothing, presence afterwards depends only
              // on that result being non-null.
              struct.journeyTrialState = JourneyTrialState.findByValue(iprot.readI32());
              struct.setJourneyTrialStateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unrecognised field ids are skipped, so extra fields from a sender do not break
            // decoding.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs after every read as well as before every write.
      struct.validate();
    }

    public void write(TProtocol oprot, TrialInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null field is left out of the message entirely, so a reader sees it as absent.
      if (struct.journeyTrialState != null) {
        oprot.writeFieldBegin(JOURNEY_TRIAL_STATE_FIELD_DESC);
        oprot.writeI32(struct.journeyTrialState.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TrialInfoTupleSchemeFactory implements SchemeFactory {
    public TrialInfoTupleScheme getScheme() {
      return new TrialInfoTupleScheme();
    }
  }

  private static class TrialInfoTupleScheme extends TupleScheme<TrialInfo> {

    @Override
    public void write(TProtocol prot, TrialInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records whether the value follows; the width of 1 here must match readBitSet(1) on
      // the read side.
      BitSet optionals = new BitSet();
      if (struct.isSetJourneyTrialState()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetJourneyTrialState()) {
        oprot.writeI32(struct.journeyTrialState.getValue());
      }
    }

    @Override
    public void read(TProtocol prot, TrialInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      // A clear bit leaves whatever value the target struct already held; it does not reset it.
      if (incoming.get(0)) {
        struct.journeyTrialState = JourneyTrialState.findByValue(iprot.readI32());
        struct.setJourneyTrialStateIsSet(true);
      }
    }
  }

}
