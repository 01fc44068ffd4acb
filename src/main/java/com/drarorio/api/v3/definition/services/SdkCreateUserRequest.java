/*
 * Holds a request to create a user: one required credentials sub-struct and two optional fields, a
 * locale string and a registration-attributes sub-struct, that can be encoded and decoded in two
 * Thrift wire formats. A field counts as present only when its public field is non-null, and
 * isSet, equals, hashCode, compareTo, toString and both encoders all go by that rule. read and
 * write pick the encoder by looking up the protocol's scheme class in a static map. The standard
 * format writes id-tagged fields ending in a stop marker. The tuple format writes fields by
 * position behind a presence bit set. validate requires the credentials and checks any present
 * sub-structs, and the standard format calls it after each read and before each write.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.SDKCredentials;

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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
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

public class SdkCreateUserRequest implements Serializable, Cloneable, Comparable<SdkCreateUserRequest>, TBase<SdkCreateUserRequest, SdkCreateUserRequest._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("SdkCreateUserRequest");

  /**
   * Field ids 1 to 3 here must match the ids in _Fields and the case labels in the standard
   * scheme's read switch, or decoded fields would land in the wrong member or be skipped.
   */
  private static final TField SDK_CREDENTIALS_FIELD_DESC = new TField("sdkCredentials", TType.STRUCT, (short)1);
  private static final TField COMMUNICATION_LOCALE_FIELD_DESC = new TField("communicationLocale", TType.STRING, (short)2);
  private static final TField REGISTRATION_ATTRIBUTES_FIELD_DESC = new TField("registrationAttributes", TType.STRUCT, (short)3);

  /**
   * Keyed by scheme class; read and write use the protocol's getScheme() as the key, and only the
   * standard and tuple schemes are registered.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new SdkCreateUserRequestStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SdkCreateUserRequestTupleSchemeFactory());
  }

  /**
   * Null means unset for every field below; there is no separate presence flag.
   */
  public SDKCredentials sdkCredentials; // required
  public String communicationLocale; // optional
  public RegistrationAttributes registrationAttributes; // optional

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    SDK_CREDENTIALS((short)1, "sdkCredentials"),
    COMMUNICATION_LOCALE((short)2, "communicationLocale"),
    REGISTRATION_ATTRIBUTES((short)3, "registrationAttributes");

    /**
     * Filled once in the static block below from every constant, so findByName resolves the wire
     * names "sdkCredentials", "communicationLocale" and "registrationAttributes".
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
      // Unknown ids return null rather than throwing; for example, id 4 yields null, which is also
      // what fieldForId returns.
      switch(fieldId) {
        case 1: // SDK_CREDENTIALS
          return SDK_CREDENTIALS;
        case 2: // COMMUNICATION_LOCALE
          return COMMUNICATION_LOCALE;
        case 3: // REGISTRATION_ATTRIBUTES
          return REGISTRATION_ATTRIBUTES;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but a missing id, e.g. 7, raises IllegalArgumentException
      // with "Field 7 doesn't exist!".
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

  private static final _Fields optionals[] = {_Fields.COMMUNICATION_LOCALE,_Fields.REGISTRATION_ATTRIBUTES};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The metadata is built in an EnumMap, frozen as unmodifiable and registered with
    // FieldMetaData under this class, so generic Thrift code can find each field's requirement and
    // value type.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SDK_CREDENTIALS, new FieldMetaData("sdkCredentials", TFieldRequirementType.REQUIRED, 
        new StructMetaData(TType.STRUCT, SDKCredentials.class)));
    tmpMap.put(_Fields.COMMUNICATION_LOCALE, new FieldMetaData("communicationLocale", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.REGISTRATION_ATTRIBUTES, new FieldMetaData("registrationAttributes", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, RegistrationAttributes.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SdkCreateUserRequest.class, metaDataMap);
  }

  public SdkCreateUserRequest() {
  }

  /**
   * Sets only the required field; both optional fields stay null, so they count as unset.
   */
  public SdkCreateUserRequest(
    SDKCredentials sdkCredentials)
  {
    this();
    this.sdkCredentials = sdkCredentials;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SdkCreateUserRequest(SdkCreateUserRequest other) {
    // Sub-structs are copied through their own copy constructors so the copy shares no mutable
    // state with the source; the locale string is shared because String is immutable, and unset
    // fields stay null.
    if (other.isSetSdkCredentials()) {
      this.sdkCredentials = new SDKCredentials(other.sdkCredentials);
    }
    if (other.isSetCommunicationLocale()) {
      this.communicationLocale = other.communicationLocale;
    }
    if (other.isSetRegistrationAttributes()) {
      this.registrationAttributes = new RegistrationAttributes(other.registrationAttributes);
    }
  }

  public SdkCreateUserRequest deepCopy() {
    return new SdkCreateUserRequest(this);
  }

  @Override
  public void clear() {
    // Nulls all three fields, so every isSet method returns false afterwards.
    this.sdkCredentials = null;
    this.communicationLocale = null;
    this.registrationAttributes = null;
  }

  public SDKCredentials getSdkCredentials() {
    return this.sdkCredentials;
  }

  public SdkCreateUserRequest setSdkCredentials(SDKCredentials sdkCredentials) {
    this.sdkCredentials = sdkCredentials;
    return this;
  }

  public void unsetSdkCredentials() {
    this.sdkCredentials = null;
  }

  /** Returns true if field sdkCredentials is set (has been assigned a value) and false otherwise */
  public boolean isSetSdkCredentials() {
    return this.sdkCredentials != null;
  }

  /**
   * Passing true does nothing, because presence is just non-null; the decoders call this with true
   * after assigning a value, and only false changes state, by clearing the field.
   */
  public void setSdkCredentialsIsSet(boolean value) {
    if (!value) {
      this.sdkCredentials = null;
    }
  }

  public String getCommunicationLocale() {
    return this.communicationLocale;
  }

  public SdkCreateUserRequest setCommunicationLocale(String communicationLocale) {
    this.communicationLocale = communicationLocale;
    return this;
  }

  public void unsetCommunicationLocale() {
    this.communicationLocale = null;
  }

  /** Returns true if field communicationLocale is set (has been assigned a value) and false otherwise */
  public boolean isSetCommunicationLocale() {
    return this.communicationLocale != null;
  }

  public void setCommunicationLocaleIsSet(boolean value) {
    if (!value) {
      this.communicationLocale = null;
    }
  }

  public RegistrationAttributes getRegistrationAttributes() {
    return this.registrationAttributes;
  }

  public SdkCreateUserRequest setRegistrationAttributes(RegistrationAttributes registrationAttributes) {
    this.registrationAttributes = registrationAttributes;
    return this;
  }

  public void unsetRegistrationAttributes() {
    this.registrationAttributes = null;
  }

  /** Returns true if field registrationAttributes is set (has been assigned a value) and false otherwise */
  public boolean isSetRegistrationAttributes() {
    return this.registrationAttributes != null;
  }

  public void setRegistrationAttributesIsSet(boolean value) {
    if (!value) {
      this.registrationAttributes = null;
    }
  }

  /**
   * A null value unsets the chosen field; any other value is cast to the field's type, so a value
   * of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SDK_CREDENTIALS:
      if (value == null) {
        unsetSdkCredentials();
      } else {
        setSdkCredentials((SDKCredentials)value);
      }
      break;

    case COMMUNICATION_LOCALE:
      if (value == null) {
        unsetCommunicationLocale();
      } else {
        setCommunicationLocale((String)value);
      }
      break;

    case REGISTRATION_ATTRIBUTES:
      if (value == null) {
        unsetRegistrationAttributes();
      } else {
        setRegistrationAttributes((RegistrationAttributes)value);
      }
      break;

    }
  }

  /**
   * Each of the three constants returns from its case, so the final throw is reached only if the
   * switch matches none of them.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SDK_CREDENTIALS:
      return getSdkCredentials();

    case COMMUNICATION_LOCALE:
      return getCommunicationLocale();

    case REGISTRATION_ATTRIBUTES:
      return getRegistrationAttributes();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SDK_CREDENTIALS:
      return isSetSdkCredentials();
    case COMMUNICATION_LOCALE:
      return isSetCommunicationLocale();
    case REGISTRATION_ATTRIBUTES:
      return isSetRegistrationAttributes();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SdkCreateUserRequest)
      return this.equals((SdkCreateUserRequest)that);
    return false;
  }

  public boolean equals(SdkCreateUserRequest that) {
    if (that == null)
      return false;

    // The leading true has no effect. Per field: both unset counts as equal, exactly one set means
    // unequal, and both set defers to the value's own equals.
    boolean this_present_sdkCredentials = true && this.isSetSdkCredentials();
    boolean that_present_sdkCredentials = true && that.isSetSdkCredentials();
    if (this_present_sdkCredentials || that_present_sdkCredentials) {
      if (!(this_present_sdkCredentials && that_present_sdkCredentials))
        return false;
      if (!this.sdkCredentials.equals(that.sdkCredentials))
        return false;
    }

    boolean this_present_communicationLocale = true && this.isSetCommunicationLocale();
    boolean that_present_communicationLocale = true && that.isSetCommunicationLocale();
    if (this_present_communicationLocale || that_present_communicationLocale) {
      if (!(this_present_communicationLocale && that_present_communicationLocale))
        return false;
      if (!this.communicationLocale.equals(that.communicationLocale))
        return false;
    }

    boolean this_present_registrationAttributes = true && this.isSetRegistrationAttributes();
    boolean that_present_registrationAttributes = true && that.isSetRegistrationAttributes();
    if (this_present_registrationAttributes || that_present_registrationAttributes) {
      if (!(this_present_registrationAttributes && that_present_registrationAttributes))
        return false;
      if (!this.registrationAttributes.equals(that.registrationAttributes))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding each field's presence flag, then its value when present, and hashes
    // that list, so objects that are equal by the rules above get the same hash; for example, with
    // only credentials set the list is [true, creds, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_sdkCredentials = true && (isSetSdkCredentials());
    list.add(present_sdkCredentials);
    if (present_sdkCredentials)
      list.add(sdkCredentials);

    boolean present_communicationLocale = true && (isSetCommunicationLocale());
    list.add(present_communicationLocale);
    if (present_communicationLocale)
      list.add(communicationLocale);

    boolean present_registrationAttributes = true && (isSetRegistrationAttributes());
    list.add(present_registrationAttributes);
    if (present_registrationAttributes)
      list.add(registrationAttributes);

    return list.hashCode();
  }

  @Override
  public int compareTo(SdkCreateUserRequest other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order and the first difference decides; Boolean ordering puts
    // false before true, so an object missing a field sorts before one that has it.
    lastComparison = Boolean.valueOf(isSetSdkCredentials()).compareTo(other.isSetSdkCredentials());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSdkCredentials()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sdkCredentials, other.sdkCredentials);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCommunicationLocale()).compareTo(other.isSetCommunicationLocale());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCommunicationLocale()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.communicationLocale, other.communicationLocale);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegistrationAttributes()).compareTo(other.isSetRegistrationAttributes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegistrationAttributes()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.registrationAttributes, other.registrationAttributes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol's scheme class selects the standard or tuple encoder from the static map, and a
   * fresh scheme object is obtained for each call.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The credentials entry is always printed, even as "null", while optional entries appear only
    // when set; first is cleared after the credentials, so each optional entry is prefixed with ",
    // ", giving e.g. "SdkCreateUserRequest(sdkCredentials:null, communicationLocale:x)".
    StringBuilder sb = new StringBuilder("SdkCreateUserRequest(");
    boolean first = true;

    sb.append("sdkCredentials:");
    if (this.sdkCredentials == null) {
      sb.append("null");
    } else {
      sb.append(this.sdkCredentials);
    }
    first = false;
    if (isSetCommunicationLocale()) {
      if (!first) sb.append(", ");
      sb.append("communicationLocale:");
      if (this.communicationLocale == null) {
        sb.append("null");
      } else {
        sb.append(this.communicationLocale);
      }
      first = false;
    }
    if (isSetRegistrationAttributes()) {
      if (!first) sb.append(", ");
      sb.append("registrationAttributes:");
      if (this.registrationAttributes == null) {
        sb.append("null");
      } else {
        sb.append(this.registrationAttributes);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Missing credentials raise TProtocolException with the struct's toString in the message; after
   * that, each present sub-struct runs its own validate, so nested errors surface here too.
   */
  public void validate() throws TException {
    // check for required fields
    if (sdkCredentials == null) {
      throw new TProtocolException("Required field 'sdkCredentials' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (sdkCredentials != null) {
      sdkCredentials.validate();
    }
    if (registrationAttributes != null) {
      registrationAttributes.validate();
    }
  }

  /**
   * Java serialization writes the struct in the compact protocol onto the object stream, and any
   * TException is wrapped in an IOException as that API requires.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Restores state only from the compact-protocol bytes that writeObject produced, wrapping decode
   * failures in IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new scheme instance on every call; the scheme keeps no state of its own.
   */
  private static class SdkCreateUserRequestStandardSchemeFactory implements SchemeFactory {
    public SdkCreateUserRequestStandardScheme getScheme() {
      return new SdkCreateUserRequestStandardScheme();
    }
  }

  private static class SdkCreateUserRequestStandardScheme extends StandardScheme<SdkCreateUserRequest> {

    public void read(TProtocol iprot, SdkCreateUserRequest struct) throws TException {
      TField schemeField;
      // Reads fields until the STOP marker. A known id that arrives with an unexpected type is
      // skipped rather than failing, and unknown ids are skipped too, so input with extra fields
      // still decodes.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SDK_CREDENTIALS
            if (schemeField.type == TType.STRUCT) {
              // Each occurrence builds a fresh sub-struct, so if the same id appears twice the
              // later value replaces the earlier one.
              struct.sdkCredentials = new SDKCredentials();
              struct.sdkCredentials.read(iprot);
              struct.setSdkCredentialsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // COMMUNICATION_LOCALE
            if (schemeField.type == TType.STRING) {
              struct.communicationLocale = iprot.readString();
              struct.setCommunicationLocaleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // REGISTRATION_ATTRIBUTES
            if (schemeField.type == TType.STRUCT) {
              struct.registrationAttributes = new RegistrationAttributes();
              struct.registrationAttributes.read(iprot);
              struct.setRegistrationAttributesIsSet(true);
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
      // Validation runs only after the whole struct is consumed, so missing credentials throw once
      // the stream sits at the struct's end.
      struct.validate();
    }

    public void write(TProtocol oprot, SdkCreateUserRequest struct) throws TException {
      // Validating first means a request without credentials fails before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only non-null fields are written, each framed by its descriptor's name, type and id.
      if (struct.sdkCredentials != null) {
        oprot.writeFieldBegin(SDK_CREDENTIALS_FIELD_DESC);
        struct.sdkCredentials.write(oprot);
        oprot.writeFieldEnd();
      }
      // For the optional fields the null test and the isSet test check the same condition.
      if (struct.communicationLocale != null) {
        if (struct.isSetCommunicationLocale()) {
          oprot.writeFieldBegin(COMMUNICATION_LOCALE_FIELD_DESC);
          oprot.writeString(struct.communicationLocale);
          oprot.writeFieldEnd();
        }
      }
      if (struct.registrationAttributes != null) {
        if (struct.isSetRegistrationAttributes()) {
          oprot.writeFieldBegin(REGISTRATION_ATTRIBUTES_FIELD_DESC);
          struct.registrationAttributes.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the field list; the standard read loop depends on it to know where
      // the struct ends.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class SdkCreateUserRequestTupleSchemeFactory implements SchemeFactory {
    public SdkCreateUserRequestTupleScheme getScheme() {
      return new SdkCreateUserRequestTupleScheme();
    }
  }

  private static class SdkCreateUserRequestTupleScheme extends TupleScheme<SdkCreateUserRequest> {

    @Override
    public void write(TProtocol prot, SdkCreateUserRequest struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple format carries no ids or types: credentials first, then a 2-bit presence set
      // (bit 0 locale, bit 1 attributes), then each present optional in bit order. sdkCredentials
      // must be non-null here, since it is written unconditionally and this scheme does not call
      // validate.
      struct.sdkCredentials.write(oprot);
      BitSet optionals = new BitSet();
      if (struct.isSetCommunicationLocale()) {
        optionals.set(0);
      }
      if (struct.isSetRegistrationAttributes()) {
        optionals.set(1);
      }
      // Width 2 must equal the width the reader passes to readBitSet; with only attributes set,
      // just bit 1 is on and only the attributes struct follows.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetCommunicationLocale()) {
        oprot.writeString(struct.communicationLocale);
      }
      if (struct.isSetRegistrationAttributes()) {
        struct.registrationAttributes.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, SdkCreateUserRequest struct) throws TException {
      // Mirrors the tuple write order exactly: credentials are always read, then the presence bits
      // decide which optional values follow. Unlike the standard read, nothing is validated
      // afterwards.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.sdkCredentials = new SDKCredentials();
      struct.sdkCredentials.read(iprot);
      struct.setSdkCredentialsIsSet(true);
      // Bit 0 gates the locale and bit 1 the attributes, matching the order used by write.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.communicationLocale = iprot.readString();
        struct.setCommunicationLocaleIsSet(true);
      }
      if (incoming.get(1)) {
        struct.registrationAttributes = new RegistrationAttributes();
        struct.registrationAttributes.read(iprot);
        struct.setRegistrationAttributesIsSet(true);
      }
    }
  }

}
