/*
 * Holds three optional nested Thrift structs (search criteria, sort criteria and a date range) and
 * encodes or decodes them as one Thrift struct. A field counts as present only when its reference
 * is non-null, so the accessors, equals, hashCode, compareTo, toString and both encoders all come
 * down to null checks. read and write pick an encoder by the protocol's scheme class. The standard
 * scheme writes tagged fields with ids 1 to 3 and ends with a stop marker. The tuple scheme writes
 * a 3-bit presence mask followed by the present structs in a fixed order. Java serialization goes
 * through the compact protocol.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.DateRange;
import com.drarorio.api.v3.definition.data.SearchCriteria;
import com.drarorio.api.v3.definition.data.SortCriteria;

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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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

public class JourneySummariesRequest implements Serializable, Cloneable, Comparable<JourneySummariesRequest>, TBase<JourneySummariesRequest,JourneySummariesRequest._Fields> {
  /**
   * The short ids 1, 2 and 3 in these descriptors are the wire tags that the standard reader's
   * switch and _Fields.findByThriftId must match.
   */
  private static final TStruct STRUCT_DESC = new TStruct("JourneySummariesRequest");
  private static final TField SEARCH_CRITERIA_FIELD_DESC = new TField("searchCriteria", TType.STRUCT, (short)1);
  private static final TField SORT_CRITERIA_FIELD_DESC = new TField("sortCriteria", TType.STRUCT, (short)2);
  private static final TField DATE_RANGE_FIELD_DESC = new TField("dateRange", TType.STRUCT, (short)3);

  /**
   * Maps each scheme class a protocol can report to the factory for this struct's encoder; read
   * and write look up this map with the protocol's getScheme(), so only the standard and tuple
   * schemes are handled.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new JourneySummariesRequestStandardSchemeFactory());
    schemes.put(TupleScheme.class, new JourneySummariesRequestTupleSchemeFactory());
  }

  /**
   * There is no separate isset bitfield: setting a field to null is the same as unsetting it.
   */
  public SearchCriteria searchCriteria; // optional
  public SortCriteria sortCriteria; // optional
  public DateRange dateRange; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SEARCH_CRITERIA((short)1, "searchCriteria"),
    SORT_CRITERIA((short)2, "sortCriteria"),
    DATE_RANGE((short)3, "dateRange");

    /**
     * Filled once in the static block below from each constant's wire name, so findByName finds
     * "searchCriteria", "sortCriteria" and "dateRange" and returns null for any other string.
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
      // Ids outside 1 to 3 return null; the standard reader does not call this and keeps its own
      // switch on the same ids.
      switch(fieldId) {
        case 1: // SEARCH_CRITERIA
          return SEARCH_CRITERIA;
        case 2: // SORT_CRITERIA
          return SORT_CRITERIA;
        case 3: // DATE_RANGE
          return DATE_RANGE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // An unknown id such as 7 raises IllegalArgumentException with the message "Field 7 doesn't
      // exist!".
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

  /**
   * All three fields are optional and are listed in id order, which is also the order of bits 0, 1
   * and 2 in the tuple scheme's presence mask.
   */
  private static final _Fields optionals[] = {_Fields.SEARCH_CRITERIA,_Fields.SORT_CRITERIA,_Fields.DATE_RANGE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in declaration order; the result is wrapped unmodifiable and
    // registered under this class in FieldMetaData's shared registry, so code holding only the
    // class can look up the field types.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SEARCH_CRITERIA, new FieldMetaData("searchCriteria", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, SearchCriteria.class)));
    tmpMap.put(_Fields.SORT_CRITERIA, new FieldMetaData("sortCriteria", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, SortCriteria.class)));
    tmpMap.put(_Fields.DATE_RANGE, new FieldMetaData("dateRange", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, DateRange.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(JourneySummariesRequest.class, metaDataMap);
  }

  public JourneySummariesRequest() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public JourneySummariesRequest(JourneySummariesRequest other) {
    // Each present nested struct is rebuilt through its own copy constructor, so the copy shares
    // no nested instance with the source; unset fields stay null.
    if (other.isSetSearchCriteria()) {
      this.searchCriteria = new SearchCriteria(other.searchCriteria);
    }
    if (other.isSetSortCriteria()) {
      this.sortCriteria = new SortCriteria(other.sortCriteria);
    }
    if (other.isSetDateRange()) {
      this.dateRange = new DateRange(other.dateRange);
    }
  }

  public JourneySummariesRequest deepCopy() {
    return new JourneySummariesRequest(this);
  }

  @Override
  public void clear() {
    this.searchCriteria = null;
    this.sortCriteria = null;
    this.dateRange = null;
  }

  public SearchCriteria getSearchCriteria() {
    return this.searchCriteria;
  }

  /**
   * Setters return this so calls can be chained, as in new
   * JourneySummariesRequest().setSearchCriteria(s).setDateRange(d); passing null leaves the field
   * unset.
   */
  public JourneySummariesRequest setSearchCriteria(SearchCriteria searchCriteria) {
    this.searchCriteria = searchCriteria;
    return this;
  }

  public void unsetSearchCriteria() {
    this.searchCriteria = null;
  }

  /** Returns true if field searchCriteria is set (has been assigned a value) and false otherwise */
  public boolean isSetSearchCriteria() {
    return this.searchCriteria != null;
  }

  /**
   * Only false has an effect, clearing the field; true does nothing because presence follows the
   * reference, which is why the readers assign the field before calling this.
   */
  public void setSearchCriteriaIsSet(boolean value) {
    if (!value) {
      this.searchCriteria = null;
    }
  }

  public SortCriteria getSortCriteria() {
    return this.sortCriteria;
  }

  public JourneySummariesRequest setSortCriteria(SortCriteria sortCriteria) {
    this.sortCriteria = sortCriteria;
    return this;
  }

  public void unsetSortCriteria() {
    this.sortCriteria = null;
  }

  /** Returns true if field sortCriteria is set (has been assigned a value) and false otherwise */
  public boolean isSetSortCriteria() {
    return this.sortCriteria != null;
  }

  public void setSortCriteriaIsSet(boolean value) {
    if (!value) {
      this.sortCriteria = null;
    }
  }

  public DateRange getDateRange() {
    return this.dateRange;
  }

  public JourneySummariesRequest setDateRange(DateRange dateRange) {
    this.dateRange = dateRange;
    return this;
  }

  public void unsetDateRange() {
    this.dateRange = null;
  }

  /** Returns true if field dateRange is set (has been assigned a value) and false otherwise */
  public boolean isSetDateRange() {
    return this.dateRange != null;
  }

  public void setDateRangeIsSet(boolean value) {
    if (!value) {
      this.dateRange = null;
    }
  }

  /**
   * A null value unsets the field; a non-null value of the wrong type fails with
   * ClassCastException at the cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SEARCH_CRITERIA:
      if (value == null) {
        unsetSearchCriteria();
      } else {
        setSearchCriteria((SearchCriteria)value);
      }
      break;

    case SORT_CRITERIA:
      if (value == null) {
        unsetSortCriteria();
      } else {
        setSortCriteria((SortCriteria)value);
      }
      break;

    case DATE_RANGE:
      if (value == null) {
        unsetDateRange();
      } else {
        setDateRange((DateRange)value);
      }
      break;

    }
  }

  /**
   * Each getter returns the raw reference, so an unset field yields null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SEARCH_CRITERIA:
      return getSearchCriteria();

    case SORT_CRITERIA:
      return getSortCriteria();

    case DATE_RANGE:
      return getDateRange();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected explicitly; without this check the switch on a null enum would
    // throw NullPointerException instead.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SEARCH_CRITERIA:
      return isSetSearchCriteria();
    case SORT_CRITERIA:
      return isSetSortCriteria();
    case DATE_RANGE:
      return isSetDateRange();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof JourneySummariesRequest)
      return this.equals((JourneySummariesRequest)that);
    return false;
  }

  public boolean equals(JourneySummariesRequest that) {
    if (that == null)
      return false;

    // For each field, both absent counts as equal and exactly one present means unequal; the
    // nested structs' own equals runs only when both sides are present.
    boolean this_present_searchCriteria = true && this.isSetSearchCriteria();
    boolean that_present_searchCriteria = true && that.isSetSearchCriteria();
    if (this_present_searchCriteria || that_present_searchCriteria) {
      if (!(this_present_searchCriteria && that_present_searchCriteria))
        return false;
      if (!this.searchCriteria.equals(that.searchCriteria))
        return false;
    }

    boolean this_present_sortCriteria = true && this.isSetSortCriteria();
    boolean that_present_sortCriteria = true && that.isSetSortCriteria();
    if (this_present_sortCriteria || that_present_sortCriteria) {
      if (!(this_present_sortCriteria && that_present_sortCriteria))
        return false;
      if (!this.sortCriteria.equals(that.sortCriteria))
        return false;
    }

    boolean this_present_dateRange = true && this.isSetDateRange();
    boolean that_present_dateRange = true && that.isSetDateRange();
    if (this_present_dateRange || that_present_dateRange) {
      if (!(this_present_dateRange && that_present_dateRange))
        return false;
      if (!this.dateRange.equals(that.dateRange))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds a presence flag and, only when present, its value. An empty request
    // therefore hashes the list [false, false, false], which agrees with equals treating two
    // absent fields as equal.
    List<Object> list = new ArrayList<Object>();

    boolean present_searchCriteria = true && (isSetSearchCriteria());
    list.add(present_searchCriteria);
    if (present_searchCriteria)
      list.add(searchCriteria);

    boolean present_sortCriteria = true && (isSetSortCriteria());
    list.add(present_sortCriteria);
    if (present_sortCriteria)
      list.add(sortCriteria);

    boolean present_dateRange = true && (isSetDateRange());
    list.add(present_dateRange);
    if (present_dateRange)
      list.add(dateRange);

    return list.hashCode();
  }

  public int compareTo(JourneySummariesRequest other) {
    // When the runtime classes differ, ordering falls back to comparing class names.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before value, and Boolean ordering puts false before true. A request
    // missing searchCriteria therefore sorts before one that has it, whatever the later fields
    // hold. Values are compared only when both sides are set.
    lastComparison = Boolean.valueOf(isSetSearchCriteria()).compareTo(other.isSetSearchCriteria());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSearchCriteria()) {
      lastComparison = TBaseHelper.compareTo(this.searchCriteria, other.searchCriteria);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSortCriteria()).compareTo(other.isSetSortCriteria());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSortCriteria()) {
      lastComparison = TBaseHelper.compareTo(this.sortCriteria, other.sortCriteria);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDateRange()).compareTo(other.isSetDateRange());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDateRange()) {
      lastComparison = TBaseHelper.compareTo(this.dateRange, other.dateRange);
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
    // Takes a fresh scheme instance from the factory that matches the protocol's scheme class;
    // only protocols that report TupleScheme get the tuple encoding.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only present fields are printed, separated by ", ". With only dateRange set, the output is
    // JourneySummariesRequest(dateRange:...) with the nested struct's own text.
    StringBuilder sb = new StringBuilder("JourneySummariesRequest(");
    boolean first = true;

    if (isSetSearchCriteria()) {
      sb.append("searchCriteria:");
      if (this.searchCriteria == null) {
        sb.append("null");
      } else {
        sb.append(this.searchCriteria);
      }
      first = false;
    }
    if (isSetSortCriteria()) {
      if (!first) sb.append(", ");
      sb.append("sortCriteria:");
      if (this.sortCriteria == null) {
        sb.append("null");
      } else {
        sb.append(this.sortCriteria);
      }
      first = false;
    }
    if (isSetDateRange()) {
      if (!first) sb.append(", ");
      sb.append("dateRange:");
      if (this.dateRange == null) {
        sb.append("null");
      } else {
        sb.append(this.dateRange);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only nested structs that are present are checked; this struct has no required fields of its
   * own, so an empty request passes.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (searchCriteria != null) {
      searchCriteria.validate();
    }
    if (sortCriteria != null) {
      sortCriteria.validate();
    }
    if (dateRange != null) {
      dateRange.validate();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    // Java serialization is routed through Thrift's compact protocol over the object stream; any
    // TException is wrapped in IOException because these hooks can only throw IO failures.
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

  private static class JourneySummariesRequestStandardSchemeFactory implements SchemeFactory {
    public JourneySummariesRequestStandardScheme getScheme() {
      return new JourneySummariesRequestStandardScheme();
    }
  }

  private static class JourneySummariesRequestStandardScheme extends StandardScheme<JourneySummariesRequest> {

    /**
     * Reads tagged fields in any order until the STOP marker.
     */
    public void read(TProtocol iprot, JourneySummariesRequest struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Unknown ids, and known ids carrying a non-struct type, are skipped rather than rejected,
        // so input with extra or retyped fields still decodes. A repeated id replaces the earlier
        // value.
        switch (schemeField.id) {
          case 1: // SEARCH_CRITERIA
            if (schemeField.type == TType.STRUCT) {
              // The nested struct is allocated fresh and filled by its own read, which consumes
              // the nested fields up to that struct's own stop marker.
              struct.searchCriteria = new SearchCriteria();
              struct.searchCriteria.read(iprot);
              struct.setSearchCriteriaIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SORT_CRITERIA
            if (schemeField.type == TType.STRUCT) {
              struct.sortCriteria = new SortCriteria();
              struct.sortCriteria.read(iprot);
              struct.setSortCriteriaIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DATE_RANGE
            if (schemeField.type == TType.STRUCT) {
              struct.dateRange = new DateRange();
              struct.dateRange.read(iprot);
              struct.setDateRangeIsSet(true);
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

      // Validation runs only after the whole struct has been consumed, so a failing nested check
      // leaves the protocol positioned past this struct.
      struct.validate();
    }

    public void write(TProtocol oprot, JourneySummariesRequest struct) throws TException {
      // Validation comes before writeStructBegin, so an invalid nested struct throws before any
      // byte of this struct is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Absent fields are left out entirely rather than written as empty; the field stop marker
      // below tells the reader where the struct ends.
      if (struct.searchCriteria != null) {
        if (struct.isSetSearchCriteria()) {
          oprot.writeFieldBegin(SEARCH_CRITERIA_FIELD_DESC);
          struct.searchCriteria.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.sortCriteria != null) {
        if (struct.isSetSortCriteria()) {
          oprot.writeFieldBegin(SORT_CRITERIA_FIELD_DESC);
          struct.sortCriteria.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.dateRange != null) {
        if (struct.isSetDateRange()) {
          oprot.writeFieldBegin(DATE_RANGE_FIELD_DESC);
          struct.dateRange.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class JourneySummariesRequestTupleSchemeFactory implements SchemeFactory {
    public JourneySummariesRequestTupleScheme getScheme() {
      return new JourneySummariesRequestTupleScheme();
    }
  }

  private static class JourneySummariesRequestTupleScheme extends TupleScheme<JourneySummariesRequest> {

    @Override
    public void write(TProtocol prot, JourneySummariesRequest struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple encoding carries no field tags. A 3-bit presence mask comes first (bit 0
      // searchCriteria, bit 1 sortCriteria, bit 2 dateRange), then the present structs in that
      // order. With only sortCriteria and dateRange set, for example, the mask is {1, 2} and two
      // structs follow.
      BitSet optionals = new BitSet();
      if (struct.isSetSearchCriteria()) {
        optionals.set(0);
      }
      if (struct.isSetSortCriteria()) {
        optionals.set(1);
      }
      if (struct.isSetDateRange()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetSearchCriteria()) {
        struct.searchCriteria.write(oprot);
      }
      if (struct.isSetSortCriteria()) {
        struct.sortCriteria.write(oprot);
      }
      if (struct.isSetDateRange()) {
        struct.dateRange.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, JourneySummariesRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The mask width and field order must match write exactly, since nothing else marks where
      // fields begin; unlike the standard scheme, this path does not call validate.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.searchCriteria = new SearchCriteria();
        struct.searchCriteria.read(iprot);
        struct.setSearchCriteriaIsSet(true);
      }
      if (incoming.get(1)) {
        struct.sortCriteria = new SortCriteria();
        struct.sortCriteria.read(iprot);
        struct.setSortCriteriaIsSet(true);
      }
      if (incoming.get(2)) {
        struct.dateRange = new DateRange();
        struct.dateRange.read(iprot);
        struct.setDateRangeIsSet(true);
      }
    }
  }

}
