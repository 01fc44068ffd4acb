/*
 * Holds an optional list of ScoreBand and an optional int scoreOrder, and converts them to and
 * from Apache Thrift protocols. read and write pick a scheme by the protocol's scheme class. The
 * standard scheme writes tagged fields ended by a stop marker, while the tuple scheme writes a
 * two-bit presence set followed by the bare values. Presence is tracked in two ways: scoreBands
 * counts as set when it is non-null, and scoreOrder counts as set when its bit is on in
 * __isset_bitfield. equals, hashCode, compareTo, toString and both writers all consult these
 * flags. Java serialization is routed through the compact protocol.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class ScoresFeedback implements Serializable, Cloneable, Comparable<ScoresFeedback>, TBase<ScoresFeedback,ScoresFeedback._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ScoresFeedback");

  /**
   * Field ids 1 and 2 must agree with _Fields, findByThriftId and the case labels in the standard
   * reader.
   */
  private static final TField SCORE_BANDS_FIELD_DESC = new TField("scoreBands", org.apache.thrift.protocol.TType.LIST, (short)1);
  private static final TField SCORE_ORDER_FIELD_DESC = new TField("scoreOrder", org.apache.thrift.protocol.TType.I32, (short)2);

  /**
   * read and write index this map with the protocol's getScheme() result, so only the standard and
   * tuple schemes registered below can be served.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ScoresFeedbackStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ScoresFeedbackTupleSchemeFactory());
  }

  public List<ScoreBand> scoreBands; // optional
  /**
   * scoreOrder is a primitive, so it cannot be null; whether it is set is kept in bit
   * __SCOREORDER_ISSET_ID instead.
   */
  public int scoreOrder; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SCORE_BANDS((short)1, "scoreBands"),
    SCORE_ORDER((short)2, "scoreOrder");

    /**
     * Filled once from every constant, so findByName resolves exactly the names given to the
     * constants.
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
      // Unknown ids return null instead of throwing; fieldForId passes that null on to its caller.
      switch(fieldId) {
        case 1: // SCORE_BANDS
          return SCORE_BANDS;
        case 2: // SCORE_ORDER
          return SCORE_ORDER;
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
  private static final int __SCOREORDER_ISSET_ID = 0;
  /**
   * Bit 0 marks scoreOrder as set. scoreBands needs no bit because null already means unset.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SCORE_BANDS,_Fields.SCORE_ORDER};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The metadata is also registered against ScoresFeedback.class, so library code can look up
    // the field types by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SCORE_BANDS, new FieldMetaData("scoreBands", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ScoreBand.class))));
    tmpMap.put(_Fields.SCORE_ORDER, new FieldMetaData("scoreOrder", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ScoresFeedback.class, metaDataMap);
  }

  public ScoresFeedback() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ScoresFeedback(ScoresFeedback other) {
    // Copying the bitfield keeps the presence of scoreOrder. The list is rebuilt and every
    // ScoreBand is copied with its own copy constructor, so neither the list nor its elements are
    // shared with other.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetScoreBands()) {
      List<ScoreBand> __this__scoreBands = new ArrayList<ScoreBand>(other.scoreBands.size());
      for (ScoreBand other_element : other.scoreBands) {
        __this__scoreBands.add(new ScoreBand(other_element));
      }
      this.scoreBands = __this__scoreBands;
    }
    this.scoreOrder = other.scoreOrder;
  }

  public ScoresFeedback deepCopy() {
    return new ScoresFeedback(this);
  }

  @Override
  public void clear() {
    this.scoreBands = null;
    // After clear, getScoreOrder returns 0 and isSetScoreOrder returns false.
    setScoreOrderIsSet(false);
    this.scoreOrder = 0;
  }

  public int getScoreBandsSize() {
    return (this.scoreBands == null) ? 0 : this.scoreBands.size();
  }

  public Iterator<ScoreBand> getScoreBandsIterator() {
    // Returns null, not an empty iterator, when the list is unset, so callers must check for null.
    return (this.scoreBands == null) ? null : this.scoreBands.iterator();
  }

  /**
   * Creates the list on first use, so adding one element also makes scoreBands count as set.
   */
  public void addToScoreBands(ScoreBand elem) {
    if (this.scoreBands == null) {
      this.scoreBands = new ArrayList<ScoreBand>();
    }
    this.scoreBands.add(elem);
  }

  public List<ScoreBand> getScoreBands() {
    return this.scoreBands;
  }

  /**
   * Stores the caller's list reference as is, so later changes to that list show up in this
   * struct; passing null unsets the field.
   */
  public ScoresFeedback setScoreBands(List<ScoreBand> scoreBands) {
    this.scoreBands = scoreBands;
    return this;
  }

  public void unsetScoreBands() {
    this.scoreBands = null;
  }

  /** Returns true if field scoreBands is set (has been assigned a value) and false otherwise */
  public boolean isSetScoreBands() {
    return this.scoreBands != null;
  }

  /**
   * Passing true has no effect, because presence follows from the list being non-null; only false
   * clears the list.
   */
  public void setScoreBandsIsSet(boolean value) {
    if (!value) {
      this.scoreBands = null;
    }
  }

  public int getScoreOrder() {
    return this.scoreOrder;
  }

  /**
   * Raises the presence bit, so even a value of 0 counts as set and is serialized.
   */
  public ScoresFeedback setScoreOrder(int scoreOrder) {
    this.scoreOrder = scoreOrder;
    setScoreOrderIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared; the old number stays in scoreOrder and getScoreOrder still returns
   * it.
   */
  public void unsetScoreOrder() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SCOREORDER_ISSET_ID);
  }

  /** Returns true if field scoreOrder is set (has been assigned a value) and false otherwise */
  public boolean isSetScoreOrder() {
    return EncodingUtils.testBit(__isset_bitfield, __SCOREORDER_ISSET_ID);
  }

  public void setScoreOrderIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SCOREORDER_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. For SCORE_ORDER a non-null value must be an Integer, otherwise
   * the cast throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SCORE_BANDS:
      if (value == null) {
        unsetScoreBands();
      } else {
        setScoreBands((List<ScoreBand>)value);
      }
      break;

    case SCORE_ORDER:
      if (value == null) {
        unsetScoreOrder();
      } else {
        setScoreOrder((Integer)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SCORE_BANDS:
      return getScoreBands();

    case SCORE_ORDER:
      // Returns the boxed number whether or not scoreOrder is set.
      return getScoreOrder();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SCORE_BANDS:
      return isSetScoreBands();
    case SCORE_ORDER:
      return isSetScoreOrder();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ScoresFeedback)
      return this.equals((ScoresFeedback)that);
    return false;
  }

  public boolean equals(ScoresFeedback that) {
    if (that == null)
      return false;

    // A field is compared only when it is set on both sides. For example, two objects whose
    // scoreOrder is unset but hold 5 and 0 are equal, while set 0 and unset 0 are not.
    boolean this_present_scoreBands = true && this.isSetScoreBands();
    boolean that_present_scoreBands = true && that.isSetScoreBands();
    if (this_present_scoreBands || that_present_scoreBands) {
      if (!(this_present_scoreBands && that_present_scoreBands))
        return false;
      if (!this.scoreBands.equals(that.scoreBands))
        return false;
    }

    boolean this_present_scoreOrder = true && this.isSetScoreOrder();
    boolean that_present_scoreOrder = true && that.isSetScoreOrder();
    if (this_present_scoreOrder || that_present_scoreOrder) {
      if (!(this_present_scoreOrder && that_present_scoreOrder))
        return false;
      if (this.scoreOrder != that.scoreOrder)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The presence flag is added before each value and unset values are left out, which keeps the
    // hash consistent with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_scoreBands = true && (isSetScoreBands());
    list.add(present_scoreBands);
    if (present_scoreBands)
      list.add(scoreBands);

    boolean present_scoreOrder = true && (isSetScoreOrder());
    list.add(present_scoreOrder);
    if (present_scoreOrder)
      list.add(scoreOrder);

    return list.hashCode();
  }

  @Override
  public int compareTo(ScoresFeedback other) {
    // Objects of different classes are ordered by class name. Otherwise each field is compared by
    // presence first and then by value.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset before set. If this has bands and other does not,
    // true.compareTo(false) gives 1, so this sorts after other.
    lastComparison = Boolean.valueOf(isSetScoreBands()).compareTo(other.isSetScoreBands());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScoreBands()) {
      lastComparison = TBaseHelper.compareTo(this.scoreBands, other.scoreBands);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScoreOrder()).compareTo(other.isSetScoreOrder());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScoreOrder()) {
      lastComparison = TBaseHelper.compareTo(this.scoreOrder, other.scoreOrder);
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
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ScoresFeedback(");
    boolean first = true;

    // Only set fields are printed, and a comma appears only between two printed fields; with
    // neither set the result is "ScoresFeedback()".
    if (isSetScoreBands()) {
      sb.append("scoreBands:");
      if (this.scoreBands == null) {
        sb.append("null");
      } else {
        sb.append(this.scoreBands);
      }
      first = false;
    }
    if (isSetScoreOrder()) {
      if (!first) sb.append(", ");
      sb.append("scoreOrder:");
      sb.append(this.scoreOrder);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct in the compact protocol; a TException is wrapped in an
   * IOException.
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
      // Presence bits are cleared before reading, so only fields found in the stream end up marked
      // as set.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class ScoresFeedbackStandardSchemeFactory implements SchemeFactory {
    public ScoresFeedbackStandardScheme getScheme() {
      return new ScoresFeedbackStandardScheme();
    }
  }

  private static class ScoresFeedbackStandardScheme extends StandardScheme<ScoresFeedback> {

    public void read(TProtocol iprot, ScoresFeedback struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads fields until STOP. An unknown id, or a known id with the wrong wire type, is skipped
      // rather than failing.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SCORE_BANDS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // The list is sized from the count in the stream, and each element decodes itself
                // through ScoreBand.read.
                struct.scoreBands = new ArrayList<ScoreBand>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  ScoreBand elem;
                  elem = new ScoreBand();
                  elem.read(iprot);
                  struct.scoreBands.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setScoreBandsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SCORE_ORDER
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.scoreOrder = iprot.readI32();
              struct.setScoreOrderIsSet(true);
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
      // validate has an empty body, so reading performs no required-field check.
      struct.validate();
    }

    public void write(TProtocol oprot, ScoresFeedback struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      // scoreBands is written only when non-null and scoreOrder only when its bit is on;
      // writeFieldStop ends the struct so the reader's loop can stop.
      if (struct.scoreBands != null) {
        if (struct.isSetScoreBands()) {
          oprot.writeFieldBegin(SCORE_BANDS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, struct.scoreBands.size()));
            for (ScoreBand band : struct.scoreBands)
            {
              band.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetScoreOrder()) {
        oprot.writeFieldBegin(SCORE_ORDER_FIELD_DESC);
        oprot.writeI32(struct.scoreOrder);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ScoresFeedbackTupleSchemeFactory implements SchemeFactory {
    public ScoresFeedbackTupleScheme getScheme() {
      return new ScoresFeedbackTupleScheme();
    }
  }

  private static class ScoresFeedbackTupleScheme extends TupleScheme<ScoresFeedback> {

    @Override
    public void write(TProtocol prot, ScoresFeedback struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for scoreBands and bit 1 for scoreOrder. For example, with only scoreOrder
      // set the set is {1}, followed by one i32 and no field headers.
      BitSet optionals = new BitSet();
      if (struct.isSetScoreBands()) {
        optionals.set(0);
      }
      if (struct.isSetScoreOrder()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetScoreBands()) {
        {
          // The list is written as a plain i32 count followed by the elements, with no
          // element-type header.
          oprot.writeI32(struct.scoreBands.size());
          for (ScoreBand band : struct.scoreBands)
          {
            band.write(oprot);
          }
        }
      }
      if (struct.isSetScoreOrder()) {
        oprot.writeI32(struct.scoreOrder);
      }
    }

    @Override
    public void read(TProtocol prot, ScoresFeedback struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same two bits in the same order as the writer; the tuple format works only if
      // both sides use this exact layout.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The element type is taken to be STRUCT, and only the count comes from the stream.
          TList list = new TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.scoreBands = new ArrayList<ScoreBand>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            ScoreBand elem;
            elem = new ScoreBand();
            elem.read(iprot);
            struct.scoreBands.add(elem);
          }
        }
        struct.setScoreBandsIsSet(true);
      }
      if (incoming.get(1)) {
        // The bit marks scoreOrder as set even when the value read is 0.
        struct.scoreOrder = iprot.readI32();
        struct.setScoreOrderIsSet(true);
      }
    }
  }

}
