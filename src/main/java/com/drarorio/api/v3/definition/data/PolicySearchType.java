/*
 * Holds one way to search for a policy, and exactly one: a single policy id string, a client id
 * string, a direct boolean flag, or a list of policy id strings. The setters and static factories
 * store the chosen field and its value in the TUnion base fields setField_ and value_. The generic
 * constructor checks its value through checkType. Thrift reads and writes go through the base
 * class, which calls either the standard-scheme pair (the field header carries a type that is
 * checked, and mismatches are skipped) or the tuple-scheme pair (only the field id, and unknown
 * ids throw). Java serialization is routed through the compact protocol, and equality, ordering
 * and hashing look at the set field first and then at its value.
 */
package com.drarorio.api.v3.definition.data;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * A discriminated union to determine how to search for a policy in the platform
 */
@SuppressWarnings({"cast","rawtypes","serial","unchecked","unused"})
public class PolicySearchType extends TUnion<PolicySearchType, PolicySearchType._Fields> {
  // The struct name written as the struct header when the union is encoded.
  private static final TStruct STRUCT_DESC = new TStruct("PolicySearchType");
  // Each descriptor pairs a wire name, a wire type and a field id. standardSchemeReadValue
  // compares an incoming header's type against the type stored here, and getFieldDesc hands these
  // descriptors to the base class for writing headers.
  private static final TField POLICY_ID_FIELD_DESC = new TField("policyId", TType.STRING, (short)1);
  private static final TField CLIENT_ID_FIELD_DESC = new TField("clientId", TType.STRING, (short)3);
  private static final TField DIRECT_FIELD_DESC = new TField("direct", TType.BOOL, (short)4);
  private static final TField POLICY_IDS_FIELD_DESC = new TField("policyIds", TType.LIST, (short)5);

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    POLICY_ID((short)1, "policyId"),
    CLIENT_ID((short)3, "clientId"),
    DIRECT((short)4, "direct"),
    POLICY_IDS((short)5, "policyIds");

    /**
     * Filled once by the static block below from every constant, keyed by wire name, so findByName
     * is a single map lookup.
     */
    private static final Map<java.lang.String, _Fields> byName = new HashMap<java.lang.String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Only ids 1, 3, 4 and 5 are mapped, so findByThriftId(2) or any other id returns null;
      // callers decide whether null means skip or error.
      switch(fieldId) {
        case 1: // POLICY_ID
          return POLICY_ID;
        case 3: // CLIENT_ID
          return CLIENT_ID;
        case 4: // DIRECT
          return DIRECT;
        case 5: // POLICY_IDS
          return POLICY_IDS;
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
      // Unlike findByThriftId, an unmapped id such as 2 throws IllegalArgumentException with the
      // id in the message; enumForId relies on this.
      if (fields == null) throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(java.lang.String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final java.lang.String _fieldName;

    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public java.lang.String getFieldName() {
      return _fieldName;
    }
  }

  public static final java.util.Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields, wrapped unmodifiable below. Every field is marked DEFAULT
    // requirement, since a union sets one field at a time.
    java.util.Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.POLICY_ID, new FieldMetaData("policyId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CLIENT_ID, new FieldMetaData("clientId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DIRECT, new FieldMetaData("direct", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    // The list metadata records STRING as the element type, matching the element type written in
    // standardSchemeWriteValue.
    tmpMap.put(_Fields.POLICY_IDS, new FieldMetaData("policyIds", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally under this class so Thrift metadata lookups by class find these
    // four fields.
    FieldMetaData.addStructMetaDataMap(PolicySearchType.class, metaDataMap);
  }

  // Starts with no field set; a setter or factory must be called before any getter can succeed.
  public PolicySearchType() {
    super();
  }

  // The base class validates value against setField through checkType, so a mismatched pair fails
  // with ClassCastException here.
  public PolicySearchType(_Fields setField, Object value) {
    super(setField, value);
  }

  public PolicySearchType(PolicySearchType other) {
    super(other);
  }
  public PolicySearchType deepCopy() {
    return new PolicySearchType(this);
  }

  // Each factory builds an empty union and calls the matching setter, so the null checks of the
  // setters apply here too; for example, policyId(null) throws NullPointerException.
  public static PolicySearchType policyId(java.lang.String value) {
    PolicySearchType x = new PolicySearchType();
    x.setPolicyId(value);
    return x;
  }

  public static PolicySearchType clientId(java.lang.String value) {
    PolicySearchType x = new PolicySearchType();
    x.setClientId(value);
    return x;
  }

  public static PolicySearchType direct(boolean value) {
    PolicySearchType x = new PolicySearchType();
    x.setDirect(value);
    return x;
  }

  // The setter stores the given list reference itself, so later changes the caller makes to that
  // list are visible through this union.
  public static PolicySearchType policyIds(List<java.lang.String> value) {
    PolicySearchType x = new PolicySearchType();
    x.setPolicyIds(value);
    return x;
  }


  @Override
  protected void checkType(_Fields setField, Object value) throws ClassCastException {
    // Only the outer type is checked. For POLICY_IDS any List passes whatever its elements, and a
    // non-String element shows up as ClassCastException only when the list is written.
    switch (setField) {
      case POLICY_ID:
        if (value instanceof java.lang.String) {
          break;
        }
        throw new ClassCastException("Was expecting value of type String for field 'policyId', but got " + value.getClass().getSimpleName());
      case CLIENT_ID:
        if (value instanceof java.lang.String) {
          break;
        }
        throw new ClassCastException("Was expecting value of type String for field 'clientId', but got " + value.getClass().getSimpleName());
      case DIRECT:
        if (value instanceof Boolean) {
          break;
        }
        throw new ClassCastException("Was expecting value of type Boolean for field 'direct', but got " + value.getClass().getSimpleName());
      case POLICY_IDS:
        if (value instanceof List) {
          break;
        }
        throw new ClassCastException("Was expecting value of type List<String> for field 'policyIds', but got " + value.getClass().getSimpleName());
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
    // Unknown ids (including 2) are skipped by their header type and yield null, so data from a
    // peer with extra union members can still be read past.
    _Fields setField = _Fields.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case POLICY_ID:
          // A known id that arrives with a different wire type, for example policyId sent as I32,
          // is skipped rather than misread, and null is returned.
          if (field.type == POLICY_ID_FIELD_DESC.type) {
            java.lang.String policyId;
            policyId = iprot.readString();
            return policyId;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case CLIENT_ID:
          if (field.type == CLIENT_ID_FIELD_DESC.type) {
            java.lang.String clientId;
            clientId = iprot.readString();
            return clientId;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case DIRECT:
          if (field.type == DIRECT_FIELD_DESC.type) {
            boolean direct;
            direct = iprot.readBool();
            return direct;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case POLICY_IDS:
          if (field.type == POLICY_IDS_FIELD_DESC.type) {
            List<java.lang.String> policyIds;
            {
              // The list header's count presizes the ArrayList, and each element is read as a
              // string; the element type in the header is not compared with STRING.
              TList _list1 = iprot.readListBegin();
              policyIds = new ArrayList<java.lang.String>(_list1.size);
              java.lang.String _elem2;
              for (int _i3 = 0; _i3 < _list1.size; ++_i3) {
                _elem2 = iprot.readString();
                policyIds.add(_elem2);
              }
              iprot.readListEnd();
            }
            return policyIds;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        default:
          // Reached only if a _Fields constant exists without a case in this switch.
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      TProtocolUtil.skip(iprot, field.type);
      return null;
    }
  }

  @Override
  protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
    // Writes only the value; the base class writes the field header beforehand, using
    // getFieldDesc(setField_).
    switch (setField_) {
      case POLICY_ID:
        java.lang.String policyId = (java.lang.String)value_;
        oprot.writeString(policyId);
        return;
      case CLIENT_ID:
        java.lang.String clientId = (java.lang.String)value_;
        oprot.writeString(clientId);
        return;
      case DIRECT:
        // Unboxing the stored Boolean; setDirect always stores a boxed primitive, so it is
        // non-null.
        boolean direct = (Boolean)value_;
        oprot.writeBool(direct);
        return;
      case POLICY_IDS:
        List<java.lang.String> policyIds = (List<java.lang.String>)value_;
        {
          // The list header carries the STRING element type and the element count, then each
          // element follows, then the list end marker; for ["a","b"] the count is 2.
          oprot.writeListBegin(new TList(TType.STRING, policyIds.size()));
          for (java.lang.String _iter4 : policyIds)
          {
            oprot.writeString(_iter4);
          }
          oprot.writeListEnd();
        }
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  protected Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
    // The tuple scheme sends only the field id with no wire type. An unknown id therefore cannot
    // be skipped, because its length is unknown, and it is rejected with TProtocolException
    // instead of returning null.
    _Fields setField = _Fields.findByThriftId(fieldID);
    if (setField != null) {
      switch (setField) {
        // No type check is possible here, so the value is read with the type this union declares
        // for the id.
        case POLICY_ID:
          java.lang.String policyId;
          policyId = iprot.readString();
          return policyId;
        case CLIENT_ID:
          java.lang.String clientId;
          clientId = iprot.readString();
          return clientId;
        case DIRECT:
          boolean direct;
          direct = iprot.readBool();
          return direct;
        case POLICY_IDS:
          List<java.lang.String> policyIds;
          {
            TList _list5 = iprot.readListBegin();
            policyIds = new ArrayList<java.lang.String>(_list5.size);
            java.lang.String _elem6;
            for (int _i7 = 0; _i7 < _list5.size; ++_i7)
            {
              _elem6 = iprot.readString();
              policyIds.add(_elem6);
            }
            iprot.readListEnd();
          }
          return policyIds;
        default:
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      throw new TProtocolException("Couldn't find a field with field id " + fieldID);
    }
  }

  @Override
  protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
    // Encodes values the same way as standardSchemeWriteValue, so the two schemes differ only in
    // how the field is identified, not in the value bytes.
    switch (setField_) {
      case POLICY_ID:
        java.lang.String policyId = (java.lang.String)value_;
        oprot.writeString(policyId);
        return;
      case CLIENT_ID:
        java.lang.String clientId = (java.lang.String)value_;
        oprot.writeString(clientId);
        return;
      case DIRECT:
        boolean direct = (Boolean)value_;
        oprot.writeBool(direct);
        return;
      case POLICY_IDS:
        List<java.lang.String> policyIds = (List<java.lang.String>)value_;
        {
          oprot.writeListBegin(new TList(TType.STRING, policyIds.size()));
          for (java.lang.String _iter8 : policyIds)
          {
            oprot.writeString(_iter8);
          }
          oprot.writeListEnd();
        }
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  protected TField getFieldDesc(_Fields setField) {
    // Used by the base class to write the field header and by the getters below to name the
    // currently set field in their error messages.
    switch (setField) {
      case POLICY_ID:
        return POLICY_ID_FIELD_DESC;
      case CLIENT_ID:
        return CLIENT_ID_FIELD_DESC;
      case DIRECT:
        return DIRECT_FIELD_DESC;
      case POLICY_IDS:
        return POLICY_IDS_FIELD_DESC;
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  protected TStruct getStructDesc() {
    return STRUCT_DESC;
  }

  @Override
  protected _Fields enumForId(short id) {
    // Throws for unmapped ids, unlike fieldForId below, which returns null.
    return _Fields.findByThriftIdOrThrow(id);
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }


  public java.lang.String getPolicyId() {
    // Succeeds only when this field is the one set. For example, after clientId("c"), calling
    // getPolicyId() throws a RuntimeException saying the union is currently set to clientId.
    if (getSetField() == _Fields.POLICY_ID) {
      return (java.lang.String)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'policyId' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setPolicyId(java.lang.String value) {
    // Rejecting null keeps value_ non-null whenever a string or list field is set, which equals
    // and hashCode depend on when they call methods on the value.
    if (value == null) throw new NullPointerException();
    setField_ = _Fields.POLICY_ID;
    value_ = value;
  }

  public java.lang.String getClientId() {
    if (getSetField() == _Fields.CLIENT_ID) {
      return (java.lang.String)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'clientId' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setClientId(java.lang.String value) {
    if (value == null) throw new NullPointerException();
    setField_ = _Fields.CLIENT_ID;
    value_ = value;
  }

  // The stored value is a Boolean, unboxed by the return.
  public boolean getDirect() {
    if (getSetField() == _Fields.DIRECT) {
      return (Boolean)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'direct' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  // No null check is needed: the primitive argument is autoboxed into value_.
  public void setDirect(boolean value) {
    setField_ = _Fields.DIRECT;
    value_ = value;
  }

  public List<java.lang.String> getPolicyIds() {
    if (getSetField() == _Fields.POLICY_IDS) {
      return (List<java.lang.String>)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'policyIds' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setPolicyIds(List<java.lang.String> value) {
    if (value == null) throw new NullPointerException();
    setField_ = _Fields.POLICY_IDS;
    value_ = value;
  }

  // Reads setField_ directly; true only for the single field most recently set.
  public boolean isSetPolicyId() {
    return setField_ == _Fields.POLICY_ID;
  }


  public boolean isSetClientId() {
    return setField_ == _Fields.CLIENT_ID;
  }


  public boolean isSetDirect() {
    return setField_ == _Fields.DIRECT;
  }


  public boolean isSetPolicyIds() {
    return setField_ == _Fields.POLICY_IDS;
  }


  public boolean equals(Object other) {
    if (other instanceof PolicySearchType) {
      return equals((PolicySearchType)other);
    } else {
      return false;
    }
  }

  public boolean equals(PolicySearchType other) {
    // Two unions are equal only when the same field is set and the values are equal. For lists
    // this is the element-by-element, order-sensitive List.equals, so ["a","b"] differs from
    // ["b","a"].
    return other != null && getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue());
  }

  @Override
  public int compareTo(PolicySearchType other) {
    // Orders first by which field is set, in enum declaration order, so policyId("z") sorts before
    // clientId("a"); values are compared only when both unions set the same field.
    int lastComparison = TBaseHelper.compareTo(getSetField(), other.getSetField());
    if (lastComparison == 0) {
      return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
    }
    return lastComparison;
  }


  @Override
  public int hashCode() {
    // The hash is built from the class name, the set field's id and the value. The values here are
    // String, Boolean or List, so they are added as-is and unions that are equal under equals hash
    // alike.
    List<java.lang.Object> list = new ArrayList<java.lang.Object>();
    list.add(this.getClass().getName());
    TFieldIdEnum setField = getSetField();
    if (setField != null) {
      list.add(setField.getThriftFieldId());
      java.lang.Object value = getFieldValue();
      if (value instanceof TEnum) {
        list.add(((TEnum)getFieldValue()).getValue());
      } else {
        list.add(value);
      }
    }
    // List.hashCode combines the collected parts in order, so swapping field id and value would
    // give a different hash.
    return list.hashCode();
  }
  /**
   * Write the java object using a {@link org.apache.thrift.protocol.TCompactProtocol}.
   */
  private void writeObject (ObjectOutputStream oos) throws IOException
  {
    try
    {
      // Java serialization stores the compact Thrift encoding inside the object stream; a
      // TException is wrapped so that it fits the IOException signature.
      this.write(new TCompactProtocol(new TIOStreamTransport(oos)));
    }
    catch (TException te)
    {
      throw new IOException(te);
    }
  }

  /**
   * Read the java object using a {@link org.apache.thrift.protocol.TCompactProtocol}.
   */
  private void readObject (ObjectInputStream ois) throws IOException, ClassNotFoundException
  {
    try
    {
      // Fills this instance in place from the compact encoding that writeObject produced,
      // replacing the set field and value.
      this.read(new TCompactProtocol(new TIOStreamTransport(ois)));
    }
    catch (TException te)
    {
      throw new IOException(te);
    }
  }
}
