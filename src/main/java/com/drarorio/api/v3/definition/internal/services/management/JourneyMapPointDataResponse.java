/*
 * Holds a Thrift struct with one field, journeyMapPoints (id 1), a list of JourneyMapPoint
 * structs, and serializes it in either of two encodings. read and write look up a scheme factory
 * in the static schemes map, keyed by the protocol's scheme class. The standard scheme writes
 * tagged fields and skips unknown ones, while the tuple scheme writes a presence bitset followed
 * by bare values. Presence means the list is non-null, so the isSet, unset and clear methods all
 * act on that one reference. Java serialization goes through compact encoding, and the static
 * block fills the scheme map and registers field metadata.
 */
package com.drarorio.api.v3.definition.internal.services.management;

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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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

public class JourneyMapPointDataResponse implements Serializable, Cloneable, Comparable<JourneyMapPointDataResponse>, TBase<JourneyMapPointDataResponse, JourneyMapPointDataResponse._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("JourneyMapPointDataResponse");
    private static final TField JOURNEY_MAP_POINTS_FIELD_DESC = new TField("journeyMapPoints", TType.LIST, (short)1);
    /**
     * Scheme factories keyed by the protocol's scheme class, filled in the static block. If a
     * protocol reports a scheme class missing from this map, the lookup gives null and read or
     * write fails.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Public and mutable. Null means the field is unset, while an empty list counts as set and is
     * written as a zero-length list.
     */
    public List<JourneyMapPoint> journeyMapPoints;

    public JourneyMapPointDataResponse() {
    }

    /**
     * Stores the given list reference without copying it, so later changes to the caller's list
     * show through this struct.
     */
    public JourneyMapPointDataResponse(List<JourneyMapPoint> journeyMapPoints) {
        this();
        this.journeyMapPoints = journeyMapPoints;
    }

    /**
     * Builds a new ArrayList and passes each element through JourneyMapPoint's copy constructor,
     * so the copy never shares its list with other. An unset source leaves the copy unset.
     */
    public JourneyMapPointDataResponse(JourneyMapPointDataResponse other) {
        if(other.isSetJourneyMapPoints()) {
            ArrayList __this__journeyMapPoints = new ArrayList(other.journeyMapPoints.size());
            Iterator iterator = other.journeyMapPoints.iterator();

            while(iterator.hasNext()) {
                JourneyMapPoint other_element = (JourneyMapPoint)iterator.next();
                __this__journeyMapPoints.add(new JourneyMapPoint(other_element));
            }

            this.journeyMapPoints = __this__journeyMapPoints;
        }

    }

    public JourneyMapPointDataResponse deepCopy() {
        return new JourneyMapPointDataResponse(this);
    }

    /**
     * Resets the struct to its default state, with the list unset.
     */
    public void clear() {
        this.journeyMapPoints = null;
    }

    /**
     * Reports 0 for an unset list, yet the iterator accessor below returns null in that case, so
     * callers must check before iterating.
     */
    public int getJourneyMapPointsSize() {
        return this.journeyMapPoints == null?0:this.journeyMapPoints.size();
    }

    public Iterator<JourneyMapPoint> getJourneyMapPointsIterator() {
        return this.journeyMapPoints == null?null:this.journeyMapPoints.iterator();
    }

    /**
     * Creates the list on first use, so adding to an unset struct also makes the field set.
     */
    public void addToJourneyMapPoints(JourneyMapPoint elem) {
        if(this.journeyMapPoints == null) {
            this.journeyMapPoints = new ArrayList();
        }

        this.journeyMapPoints.add(elem);
    }

    public List<JourneyMapPoint> getJourneyMapPoints() {
        return this.journeyMapPoints;
    }

    /**
     * Returns this so setters can be chained; passing null has the same effect as
     * unsetJourneyMapPoints.
     */
    public JourneyMapPointDataResponse setJourneyMapPoints(List<JourneyMapPoint> journeyMapPoints) {
        this.journeyMapPoints = journeyMapPoints;
        return this;
    }

    public void unsetJourneyMapPoints() {
        this.journeyMapPoints = null;
    }

    public boolean isSetJourneyMapPoints() {
        return this.journeyMapPoints != null;
    }

    /**
     * Only false has an effect, clearing the list. True does nothing because presence follows from
     * the list being non-null; both readers call it only after assigning a list.
     */
    public void setJourneyMapPointsIsSet(boolean value) {
        if(!value) {
            this.journeyMapPoints = null;
        }

    }

    /**
     * Generic setter keyed by field: null unsets the list, and any other value is cast to List.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case JOURNEY_MAP_POINTS:
                if(value == null) {
                    this.unsetJourneyMapPoints();
                } else {
                    this.setJourneyMapPoints((List)value);
                }
            default:
        }
    }

    /**
     * Generic accessor; a field this struct does not define raises IllegalStateException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case JOURNEY_MAP_POINTS:
                return this.getJourneyMapPoints();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field with IllegalArgumentException before dispatching on it.
     */
    public boolean isSet(_Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case JOURNEY_MAP_POINTS:
                    return this.isSetJourneyMapPoints();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that != null && that instanceof JourneyMapPointDataResponse?this.equals((JourneyMapPointDataResponse)that):false;
    }

    /**
     * Equal when both lists are unset, or both are set and equal by List.equals, which compares
     * elements in order.
     */
    public boolean equals(JourneyMapPointDataResponse that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_journeyMapPoints = this.isSetJourneyMapPoints();
            boolean that_present_journeyMapPoints = that.isSetJourneyMapPoints();
            return !this_present_journeyMapPoints && !that_present_journeyMapPoints || this_present_journeyMapPoints && that_present_journeyMapPoints && this.journeyMapPoints.equals(that.journeyMapPoints);
        }
    }

    /**
     * Hashes a list holding the presence flag and, when set, the list itself. An unset struct
     * hashes [false], which keeps the result consistent with equals.
     */
    public int hashCode() {
        ArrayList list = new ArrayList();
        boolean present_journeyMapPoints = this.isSetJourneyMapPoints();
        list.add(Boolean.valueOf(present_journeyMapPoints));
        if(present_journeyMapPoints) {
            list.add(this.journeyMapPoints);
        }

        return list.hashCode();
    }

    /**
     * Structs of another class are ordered by class name. Otherwise an unset list sorts before a
     * set one, and two set lists are compared through TBaseHelper.
     */
    public int compareTo(JourneyMapPointDataResponse other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = Boolean.valueOf(this.isSetJourneyMapPoints()).compareTo(Boolean.valueOf(other.isSetJourneyMapPoints()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetJourneyMapPoints()) {
                    lastComparison = TBaseHelper.compareTo(this.journeyMapPoints, other.journeyMapPoints);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    public JourneyMapPointDataResponse._Fields fieldForId(int fieldId) {
        return JourneyMapPointDataResponse._Fields.findByThriftId(fieldId);
    }

    /**
     * Dispatches to the scheme that matches the protocol, so the same struct decodes from tagged
     * or tuple encodings. Each call gets a fresh scheme object from its factory.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Prints the list through its own toString, or "null" when it is unset.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("JourneyMapPointDataResponse(");
        sb.append("journeyMapPoints:");
        if(this.journeyMapPoints == null) {
            sb.append("null");
        } else {
            sb.append(this.journeyMapPoints);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * The body is empty, so validation never fails; the standard scheme still calls it after
     * reading and before writing.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct in Thrift compact encoding over the object stream and
     * wraps TException in IOException; readObject reverses this.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Field ids and names: findByThriftId returns null for unknown ids, findByThriftIdOrThrow
     * raises instead, and findByName uses the name map built when the enum loads.
     */
    public static enum _Fields implements TFieldIdEnum {
        JOURNEY_MAP_POINTS((short)1, "journeyMapPoints");

        private static final Map<String, JourneyMapPointDataResponse._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        static {
            Iterator iterator = EnumSet.allOf(JourneyMapPointDataResponse._Fields.class).iterator();
            while(iterator.hasNext()) {
                JourneyMapPointDataResponse._Fields field = (JourneyMapPointDataResponse._Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }

        public static JourneyMapPointDataResponse._Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return JOURNEY_MAP_POINTS;
                default:
                    return null;
            }
        }

        public static JourneyMapPointDataResponse._Fields findByThriftIdOrThrow(int fieldId) {
            JourneyMapPointDataResponse._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            }
            return fields;
        }

        public static JourneyMapPointDataResponse._Fields findByName(String name) {
            return (JourneyMapPointDataResponse._Fields) byName.get(name);
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    public static final Map<JourneyMapPointDataResponse._Fields, FieldMetaData> metaDataMap;

    static {
        // Registers both scheme factories when the class loads, so they exist before any read or
        // write. The metadata records the field as a DEFAULT-requirement list of JourneyMapPoint
        // structs.
        schemes.put(StandardScheme.class, new JourneyMapPointDataResponse.JourneyMapPointDataResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new JourneyMapPointDataResponse.JourneyMapPointDataResponseTupleSchemeFactory());
        Map tmpMap = new EnumMap(JourneyMapPointDataResponse._Fields.class);
        tmpMap.put(JourneyMapPointDataResponse._Fields.JOURNEY_MAP_POINTS, new FieldMetaData("journeyMapPoints", TFieldRequirementType.DEFAULT, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, JourneyMapPoint.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(JourneyMapPointDataResponse.class, metaDataMap);
    }

    /**
     * Returns a new stateless scheme object on every call.
     */
    private static class JourneyMapPointDataResponseTupleSchemeFactory implements SchemeFactory {
        private JourneyMapPointDataResponseTupleSchemeFactory() {
        }

        public JourneyMapPointDataResponse.JourneyMapPointDataResponseTupleScheme getScheme() {
            return new JourneyMapPointDataResponse.JourneyMapPointDataResponseTupleScheme();
        }
    }

    /**
     * Tuple encoding writes no field headers: just a one-bit presence bitset, then the list size
     * as i32, then each element in order. Writer and reader must agree on the struct's layout,
     * because nothing on the wire identifies the fields.
     */
    private static class JourneyMapPointDataResponseTupleScheme extends TupleScheme<JourneyMapPointDataResponse> {
        private JourneyMapPointDataResponseTupleScheme() {
        }

        public void write(TProtocol prot, JourneyMapPointDataResponse struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 marks the list as present. For example, a set list of two points writes bitset
            // {0}, then 2, then the two points; an unset list writes only the empty bitset.
            BitSet optionals = new BitSet();
            if(struct.isSetJourneyMapPoints()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if(struct.isSetJourneyMapPoints()) {
                oprot.writeI32(struct.journeyMapPoints.size());
                Iterator iterator = struct.journeyMapPoints.iterator();

                while(iterator.hasNext()) {
                    JourneyMapPoint point = (JourneyMapPoint)iterator.next();
                    point.write(oprot);
                }
            }

        }

        public void read(TProtocol prot, JourneyMapPointDataResponse struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(1);
            if(incoming.get(0)) {
                // The element type is not on the wire here, so the TList is built locally with
                // STRUCT and the size is read as i32; the ArrayList is presized to that count.
                TList list = new TList(TType.STRUCT, iprot.readI32());
                struct.journeyMapPoints = new ArrayList(list.size);

                for(int i = 0; i < list.size; ++i) {
                    JourneyMapPoint point = new JourneyMapPoint();
                    point.read(iprot);
                    struct.journeyMapPoints.add(point);
                }

                struct.setJourneyMapPointsIsSet(true);
            }

        }
    }

    /**
     * Returns a new stateless scheme object on every call.
     */
    private static class JourneyMapPointDataResponseStandardSchemeFactory implements SchemeFactory {
        private JourneyMapPointDataResponseStandardSchemeFactory() {
        }

        public JourneyMapPointDataResponse.JourneyMapPointDataResponseStandardScheme getScheme() {
            return new JourneyMapPointDataResponse.JourneyMapPointDataResponseStandardScheme();
        }
    }

    private static class JourneyMapPointDataResponseStandardScheme extends StandardScheme<JourneyMapPointDataResponse> {
        private JourneyMapPointDataResponseStandardScheme() {
        }

        /**
         * Reads field headers until STOP (type 0). Field 1 with LIST type (15) is decoded element
         * by element, while a mismatched type or unknown id is skipped, so extra fields are
         * tolerated. validate runs once the struct ends.
         */
        public void read(TProtocol iprot, JourneyMapPointDataResponse struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        if(schemeField.type == 15) {
                            TList list = iprot.readListBegin();
                            // Assigns a fresh list rather than appending, so reading into a reused
                            // struct drops any points it held before.
                            struct.journeyMapPoints = new ArrayList(list.size);

                            for(int i = 0; i < list.size; ++i) {
                                JourneyMapPoint point = new JourneyMapPoint();
                                point.read(iprot);
                                struct.journeyMapPoints.add(point);
                            }

                            iprot.readListEnd();
                            struct.setJourneyMapPointsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * Validates first, then writes the list field only when it is non-null, so an unset list
         * is omitted and reads back as unset. writeFieldStop closes the struct in either case.
         */
        public void write(TProtocol oprot, JourneyMapPointDataResponse struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(JourneyMapPointDataResponse.STRUCT_DESC);
            if(struct.journeyMapPoints != null) {
                oprot.writeFieldBegin(JourneyMapPointDataResponse.JOURNEY_MAP_POINTS_FIELD_DESC);
                // The list header records the STRUCT element type and the size, which lets readers
                // skip the whole list without knowing JourneyMapPoint.
                oprot.writeListBegin(new TList(TType.STRUCT, struct.journeyMapPoints.size()));
                Iterator iterator = struct.journeyMapPoints.iterator();

                while(iterator.hasNext()) {
                    JourneyMapPoint point = (JourneyMapPoint)iterator.next();
                    point.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
