/*
 * Holds a Thrift-style record with two optional string lists and an optional display string, under
 * wire ids 1, 2 and 3. A field counts as set only when it is non-null, so setters, unsetters,
 * equality, hashing, ordering and both wire formats all read presence from null checks. read and
 * write pick a codec by the protocol's scheme class: the standard scheme writes tagged fields
 * ended by a stop marker, and the tuple scheme writes a presence bitset followed by untagged
 * values. Java serialization goes through the same write and read using the compact protocol.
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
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

@SuppressWarnings("all") public class ScoreBandContent implements Serializable, Cloneable, Comparable<ScoreBandContent>, TBase<ScoreBandContent,ScoreBandContent._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ScoreBandContent");
  
  /**
   * The wire name, type and id in each descriptor must agree with the matching _Fields constant
   * and with the case numbers in the standard scheme's read switch, or fields will be skipped or
   * misread.
   */
  private static final TField MAIN_CONTENT_FIELD_DESC = new TField("mainContent", TType.LIST, (short)1);
  private static final TField TIP_CONTENT_FIELD_DESC = new TField("tipContent", TType.LIST, (short)2);
  private static final TField SCORE_DISPLAY_NAME_FIELD_DESC = new TField("scoreDisplayName", TType.STRING, (short)3);

  /**
   * Only these two scheme classes are registered, so read and write work only with protocols whose
   * getScheme returns StandardScheme or TupleScheme.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ScoreBandContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ScoreBandContentTupleSchemeFactory());
  }
  
  /**
   * Presence is the non-null state of each field, so assigning null here has the same effect as
   * calling the matching unset method.
   */
  public List<String> mainContent; // optional
  public List<String> tipContent; // optional
  public String scoreDisplayName; // optional
  
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    MAIN_CONTENT((short)1, "mainContent"),
    TIP_CONTENT((short)2, "tipContent"),
    SCORE_DISPLAY_NAME((short)3, "scoreDisplayName");

    /**
     * Filled once in the static block below from every constant, keyed by the wire name each
     * constant carries.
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
      // Unknown ids return null rather than throwing, which lets callers treat fields from a newer
      // schema as ignorable.
      switch(fieldId) {
        case 1: // MAIN_CONTENT
          return MAIN_CONTENT;
        case 2: // TIP_CONTENT
          return TIP_CONTENT;
        case 3: // SCORE_DISPLAY_NAME
          return SCORE_DISPLAY_NAME;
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
      // For example, id 4 fails here with the message "Field 4 doesn't exist!", whereas
      // findByThriftId would return null.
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

    public final short getThriftFieldId() {
      return _thriftId;
    }

    public final String getFieldName() {
      return _fieldName;
    }
  }

  private static final _Fields optionals[] = {_Fields.MAIN_CONTENT,_Fields.TIP_CONTENT,_Fields.SCORE_DISPLAY_NAME};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Every field is marked OPTIONAL with string elements, matching the null-means-unset handling
    // below. The map is frozen and registered under this class so Thrift's metadata lookups can
    // find it by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MAIN_CONTENT, new FieldMetaData("mainContent", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.TIP_CONTENT, new FieldMetaData("tipContent", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.SCORE_DISPLAY_NAME, new FieldMetaData("scoreDisplayName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ScoreBandContent.class, metaDataMap);
  }

  public ScoreBandContent() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ScoreBandContent(ScoreBandContent other) {
    // Each set list is copied into a fresh ArrayList so that changing one instance's list leaves
    // the other alone. Sharing the elements is enough because Java strings are immutable. A null
    // argument fails on the first isSet call.
    if (other.isSetMainContent()) {
      List<String> copiedMainContent = new ArrayList<String>(other.mainContent);
      this.mainContent = copiedMainContent;
    }
    if (other.isSetTipContent()) {
      List<String> copiedTipContent = new ArrayList<String>(other.tipContent);
      this.tipContent = copiedTipContent;
    }
    if (other.isSetScoreDisplayName()) {
      // Strings are immutable, so sharing the reference is as good as a copy.
      this.scoreDisplayName = other.scoreDisplayName;
    }
  }

  public ScoreBandContent deepCopy() {
    return new ScoreBandContent(this);
  }

  @Override
  public void clear() {
    // Nulling all three fields puts the object back into the all-unset state that the no-argument
    // constructor produces.
    this.mainContent = null;
    this.tipContent = null;
    this.scoreDisplayName = null;
  }

  public int getMainContentSize() {
    // Returns 0 both when the list is unset and when it is set but empty; use isSetMainContent to
    // tell the two cases apart.
    return (this.mainContent == null) ? 0 : this.mainContent.size();
  }

  public Iterator<String> getMainContentIterator() {
    // Returns null rather than an empty iterator when unset, so callers must check before
    // iterating.
    return (this.mainContent == null) ? null : this.mainContent.iterator();
  }

  public void addToMainContent(String elem) {
    // Creates the list on first use, so adding one element also marks the field as set.
    if (this.mainContent == null) {
      this.mainContent = new ArrayList<String>();
    }
    this.mainContent.add(elem);
  }

  public List<String> getMainContent() {
    return this.mainContent;
  }

  public ScoreBandContent setMainContent(List<String> mainContent) {
    // Keeps the caller's list by reference, so later changes the caller makes to that list show up
    // here and in what gets written. Passing null unsets the field.
    this.mainContent = mainContent;
    return this;
  }

  public void unsetMainContent() {
    this.mainContent = null;
  }

  /** Returns true if field mainContent is set (has been assigned a value) and false otherwise */
  public boolean isSetMainContent() {
    return this.mainContent != null;
  }

  /**
   * Passing true does nothing because presence depends only on the field being non-null; only
   * false has an effect, clearing the value.
   */
  public void setMainContentIsSet(boolean value) {
    if (!value) {
      this.mainContent = null;
    }
  }

  public int getTipContentSize() {
    return (this.tipContent == null) ? 0 : this.tipContent.size();
  }

  public Iterator<String> getTipContentIterator() {
    return (this.tipContent == null) ? null : this.tipContent.iterator();
  }

  /**
   * Like addToMainContent: the first add creates the list and thereby sets the field.
   */
  public void addToTipContent(String elem) {
    if (this.tipContent == null) {
      this.tipContent = new ArrayList<String>();
    }
    this.tipContent.add(elem);
  }

  public List<String> getTipContent() {
    return this.tipContent;
  }

  /**
   * Keeps the given list by reference; null unsets.
   */
  public ScoreBandContent setTipContent(List<String> tipContent) {
    this.tipContent = tipContent;
    return this;
  }

  public void unsetTipContent() {
    this.tipContent = null;
  }

  /** Returns true if field tipContent is set (has been assigned a value) and false otherwise */
  public boolean isSetTipContent() {
    return this.tipContent != null;
  }

  /**
   * As with setMainContentIsSet, only false has an effect.
   */
  public void setTipContentIsSet(boolean value) {
    if (!value) {
      this.tipContent = null;
    }
  }

  public String getScoreDisplayName() {
    return this.scoreDisplayName;
  }

  public ScoreBandContent setScoreDisplayName(String scoreDisplayName) {
    this.scoreDisplayName = scoreDisplayName;
    return this;
  }

  public void unsetScoreDisplayName() {
    this.scoreDisplayName = null;
  }

  /** Returns true if field scoreDisplayName is set (has been assigned a value) and false otherwise */
  public boolean isSetScoreDisplayName() {
    return this.scoreDisplayName != null;
  }

  /**
   * Only false has an effect, clearing the string.
   */
  public void setScoreDisplayNameIsSet(boolean value) {
    if (!value) {
      this.scoreDisplayName = null;
    }
  }

  /**
   * A null value unsets the field. The List casts are unchecked at runtime, so a list holding
   * non-strings is accepted here and fails only when its elements are later used as strings.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case MAIN_CONTENT:
      if (value == null) {
        unsetMainContent();
      } else {
        setMainContent((List<String>)value);
      }
      break;

    case TIP_CONTENT:
      if (value == null) {
        unsetTipContent();
      } else {
        setTipContent((List<String>)value);
      }
      break;

    case SCORE_DISPLAY_NAME:
      if (value == null) {
        unsetScoreDisplayName();
      } else {
        setScoreDisplayName((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case MAIN_CONTENT:
      return getMainContent();

    case TIP_CONTENT:
      return getTipContent();

    case SCORE_DISPLAY_NAME:
      return getScoreDisplayName();

    }
    // Reached only if a constant had no case above; every current constant returns before this
    // point.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // The explicit check gives a clear IllegalArgumentException where a switch on null would
    // otherwise throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case MAIN_CONTENT:
      return isSetMainContent();
    case TIP_CONTENT:
      return isSetTipContent();
    case SCORE_DISPLAY_NAME:
      return isSetScoreDisplayName();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ScoreBandContent)
      return this.equals((ScoreBandContent)that);
    return false;
  }

  public boolean equals(ScoreBandContent that) {
    if (that == null)
      return false;

    boolean this_present_mainContent = true && this.isSetMainContent();
    boolean that_present_mainContent = true && that.isSetMainContent();
    // A field set on one side and unset on the other makes the objects unequal. When both sides
    // are unset the field is skipped. When both are set the lists are compared with List.equals,
    // which looks at order and element equality.
    if (this_present_mainContent || that_present_mainContent) {
      if (!(this_present_mainContent && that_present_mainContent))
        return false;
      if (!this.mainContent.equals(that.mainContent))
        return false;
    }

    boolean this_present_tipContent = true && this.isSetTipContent();
    boolean that_present_tipContent = true && that.isSetTipContent();
    if (this_present_tipContent || that_present_tipContent) {
      if (!(this_present_tipContent && that_present_tipContent))
        return false;
      if (!this.tipContent.equals(that.tipContent))
        return false;
    }

    boolean this_present_scoreDisplayName = true && this.isSetScoreDisplayName();
    boolean that_present_scoreDisplayName = true && that.isSetScoreDisplayName();
    if (this_present_scoreDisplayName || that_present_scoreDisplayName) {
      if (!(this_present_scoreDisplayName && that_present_scoreDisplayName))
        return false;
      if (!this.scoreDisplayName.equals(that.scoreDisplayName))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its presence flag, followed by its value when present, which keeps the hash
    // consistent with equals. For example, with only scoreDisplayName "A" set the list is [false,
    // false, true, "A"].
    List<Object> list = new ArrayList<Object>();
    
    boolean present_mainContent = true && (isSetMainContent());
    list.add(present_mainContent);
    if (present_mainContent)
      list.add(mainContent);
    
    boolean present_tipContent = true && (isSetTipContent());
    list.add(present_tipContent);
    if (present_tipContent)
      list.add(tipContent);
    
    boolean present_scoreDisplayName = true && (isSetScoreDisplayName());
    list.add(present_scoreDisplayName);
    if (present_scoreDisplayName)
      list.add(scoreDisplayName);
    
    return list.hashCode();
  }

  @Override
  public int compareTo(ScoreBandContent other) {
    // When the runtime classes differ, the objects are ordered by class name, so instances of
    // different subclasses still get a consistent order.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance with the field unset sorts ahead of
    // one with it set. The fields decide the order in wire-id order: the first difference in
    // mainContent, then tipContent, then scoreDisplayName, settles the result.
    lastComparison = Boolean.valueOf(isSetMainContent()).compareTo(other.isSetMainContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMainContent()) {
      // Both lists are known to be non-null here because both presence flags were equal and true.
      lastComparison = TBaseHelper.compareTo(this.mainContent, other.mainContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTipContent()).compareTo(other.isSetTipContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTipContent()) {
      lastComparison = TBaseHelper.compareTo(this.tipContent, other.tipContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScoreDisplayName()).compareTo(other.isSetScoreDisplayName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScoreDisplayName()) {
      lastComparison = TBaseHelper.compareTo(this.scoreDisplayName, other.scoreDisplayName);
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
    // Chooses the codec for the protocol's scheme and decodes into this instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ScoreBandContent(");
    boolean first = true;

    // Only set fields are printed. For example, with only tipContent ["a", "b"] set the result is
    // "ScoreBandContent(tipContent:[a, b])".
    if (isSetMainContent()) {
      sb.append("mainContent:");
      if (this.mainContent == null) {
        sb.append("null");
      } else {
        sb.append(this.mainContent);
      }
      first = false;
    }
    if (isSetTipContent()) {
      if (!first) sb.append(", ");
      sb.append("tipContent:");
      if (this.tipContent == null) {
        sb.append("null");
      } else {
        sb.append(this.tipContent);
      }
      first = false;
    }
    if (isSetScoreDisplayName()) {
      if (!first) sb.append(", ");
      sb.append("scoreDisplayName:");
      if (this.scoreDisplayName == null) {
        sb.append("null");
      } else {
        sb.append(this.scoreDisplayName);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no required fields, so this does nothing; both schemes still call it, after reading
   * and before writing.
   */
  public void validate() {
    // check for required fields
  }

  /**
   * Java serialization writes the compact Thrift encoding instead of the default field-by-field
   * form, and wraps any TException in IOException.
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
      // Fills this instance from the stream using the same compact encoding that writeObject
      // produced.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class ScoreBandContentStandardSchemeFactory implements SchemeFactory {
    public ScoreBandContentStandardScheme getScheme() {
      return new ScoreBandContentStandardScheme();
    }
  }

  private static class ScoreBandContentStandardScheme extends StandardScheme<ScoreBandContent> {

    /**
     * Reads field headers until it meets STOP. A field is taken only when both its id and its wire
     * type match; unknown ids and mismatched types are skipped, so data with extra or changed
     * fields can still be read. Fields missing from the input keep whatever value the struct
     * already had.
     */
    public void read(TProtocol iprot, ScoreBandContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MAIN_CONTENT
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // Replaces any existing list and sizes the new one from the count in the list
                // header.
                struct.mainContent = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  struct.mainContent.add(elem);
                }
                iprot.readListEnd();
              }
              // Has no effect; the assignment above already made the field set.
              struct.setMainContentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TIP_CONTENT
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                struct.tipContent = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  struct.tipContent.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setTipContentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SCORE_DISPLAY_NAME
            if (schemeField.type == TType.STRING) {
              struct.scoreDisplayName = iprot.readString();
              struct.setScoreDisplayNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // The struct end is read after the STOP marker; the check then runs on the completed object.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, ScoreBandContent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset field is left out entirely rather than written as empty, so a reader leaves it at
      // its default.
      if (struct.mainContent != null) {
        if (struct.isSetMainContent()) {
          oprot.writeFieldBegin(MAIN_CONTENT_FIELD_DESC);
          {
            // The list header records element type STRING and the element count, then each string
            // follows.
            oprot.writeListBegin(new TList(TType.STRING, struct.mainContent.size()));
            for (String item : struct.mainContent)
            {
              oprot.writeString(item);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.tipContent != null) {
        if (struct.isSetTipContent()) {
          oprot.writeFieldBegin(TIP_CONTENT_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRING, struct.tipContent.size()));
            for (String item : struct.tipContent)
            {
              oprot.writeString(item);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.scoreDisplayName != null) {
        if (struct.isSetScoreDisplayName()) {
          oprot.writeFieldBegin(SCORE_DISPLAY_NAME_FIELD_DESC);
          oprot.writeString(struct.scoreDisplayName);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the reader's field loop; without it the reader would go on
      // consuming bytes.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ScoreBandContentTupleSchemeFactory implements SchemeFactory {
    public ScoreBandContentTupleScheme getScheme() {
      return new ScoreBandContentTupleScheme();
    }
  }

  private static class ScoreBandContentTupleScheme extends TupleScheme<ScoreBandContent> {

    @Override
    public void write(TProtocol prot, ScoreBandContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i records whether field id i+1 is set. Values then follow in fixed order with no
      // headers, so the reader must use the same bit count and order. For example, with
      // mainContent ["x"] and scoreDisplayName "s" set, bits 0 and 2 are set and the output is the
      // count 1, then "x", then "s".
      BitSet optionals = new BitSet();
      if (struct.isSetMainContent()) {
        optionals.set(0);
      }
      if (struct.isSetTipContent()) {
        optionals.set(1);
      }
      if (struct.isSetScoreDisplayName()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetMainContent()) {
        {
          // Only the count is written, with no element type, because both sides already know the
          // elements are strings.
          oprot.writeI32(struct.mainContent.size());
          for (String item : struct.mainContent)
          {
            oprot.writeString(item);
          }
        }
      }
      if (struct.isSetTipContent()) {
        {
          oprot.writeI32(struct.tipContent.size());
          for (String item : struct.tipContent)
          {
            oprot.writeString(item);
          }
        }
      }
      if (struct.isSetScoreDisplayName()) {
        oprot.writeString(struct.scoreDisplayName);
      }
    }

    @Override
    public void read(TProtocol prot, ScoreBandContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same 3 bits the writer wrote; a mismatch would shift every value that
      // follows.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        {
          // The TList is built locally only to carry the count read from the stream.
          TList list = new TList(TType.STRING, iprot.readI32());
          struct.mainContent = new ArrayList<String>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            String elem;
            elem = iprot.readString();
            struct.mainContent.add(elem);
          }
        }
        // No effect; the assignment already marks the field as set.
        struct.setMainContentIsSet(true);
      }
      if (incoming.get(1)) {
        {
          TList list = new TList(TType.STRING, iprot.readI32());
          struct.tipContent = new ArrayList<String>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            String elem;
            elem = iprot.readString();
            struct.tipContent.add(elem);
          }
        }
        struct.setTipContentIsSet(true);
      }
      if (incoming.get(2)) {
        // Read last because the writer emits this value after both lists.
        struct.scoreDisplayName = iprot.readString();
        struct.setScoreDisplayNameIsSet(true);
      }
    }
  }

}
