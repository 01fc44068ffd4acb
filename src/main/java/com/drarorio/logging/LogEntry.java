/*
 * Holds one timestamped, typed log record as an ordered list of primitive and string values, and
 * converts it to and from a compact binary form. Constructors and factory methods fill the values
 * through private add methods that keep a parallel list of value types. toBytes walks both lists
 * together, and readEntry reverses the encoding. readAll decodes back-to-back records from a
 * ByteBuffer until it is empty or a record fails to parse.
 */
package com.drarorio.logging;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.drarorio.exceptions.UnknownEntryTypeException;
import com.drarorio.exceptions.UnknownValueTypeException;

public final class LogEntry {

    /**
     * values and valueTypes are parallel: index i of one describes index i of the other, and only
     * the add methods append to them, always in pairs.
     */
    private final ArrayList<Object> values = new ArrayList<>();
    private final ArrayList<ValueType> valueTypes = new ArrayList<>();
    private final EntryType type;
    private final long timestamp;

    /**
     * Stores the model, then the OS, as two STRING values under METADATA.
     */
    public static LogEntry metadata(long timestamp, String deviceModel, String deviceOS) {
        return new LogEntry(0L, EntryType.METADATA, deviceModel, deviceOS);
    }

    public static LogEntry callState(long timestamp, String callState) {
        return new LogEntry(timestamp, EntryType.CALL_STATE, callState);
    }

    public static LogEntry smsState(long timestamp, String smsState) {
        return new LogEntry(timestamp, EntryType.SMS_STATE, smsState);
    }

    /**
     * Starts with no values; the public constructors and readEntry add them afterwards.
     */
    private LogEntry(long timestamp, EntryType type) {
        this.type = type;
        this.timestamp = timestamp;
    }

    /**
     * Each readEntry call advances the buffer's position. Any exception, such as a
     * BufferUnderflowException from a truncated final record or an unknown type code, is printed
     * and ends the loop. The list then holds only the records decoded before it.
     */
    public static List<LogEntry> readAll(ByteBuffer source) {
        List<LogEntry> outs = new ArrayList<LogEntry>();
        try {
            while (source.hasRemaining()) {
                outs.add(readEntry(source));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return outs;
    }

    /**
     * Creates a GPS log entry
     *
     * @param timestamp entry time
     * @param type entry type
     * @param lat latitude
     * @param lon longitude
     * @param altitude altitude
     * @param accuracy location accuracy
     * @param time location time
     * @param speed speed
     * @param bearing bearing
     * @param hasBearing whether the location has bearing information
     * @param hasSpeed whether the location has speed information
     */
    public LogEntry(long timestamp, EntryType type, double lat, double lon,
                    double altitude, float accuracy,
                    long time, float speed,
                    float bearing, boolean hasBearing, boolean hasSpeed) {
        this(timestamp, type);
        // The order of these calls fixes the value order on the wire. Encoded, this entry is 10
        // header bytes plus 3×9 for the doubles, 5 for accuracy, 9 for time, 2×5 for speed and
        // bearing, and 2×2 for the booleans, giving 65 bytes.
        addDouble(lat);
        addDouble(lon);
        addDouble(altitude);
        addFloat(accuracy);
        addLong(time);
        addFloat(speed);
        addFloat(bearing);
        addBoolean(hasBearing);
        addBoolean(hasSpeed);
    }

    public LogEntry(long timestamp, EntryType type, float x, float y, float z) {
        this(timestamp, type);
        addFloat(x);
        addFloat(y);
        addFloat(z);
    }

    public LogEntry(long timestamp, EntryType type, float x, float y, float z, float accuracy) {
        this(timestamp, type);
        addFloat(x);
        addFloat(y);
        addFloat(z);
        addFloat(accuracy);
    }

    public LogEntry(long timestamp, EntryType type, int a, int b, int c) {
        this(timestamp, type);
        addInteger(a);
        addInteger(b);
        addInteger(c);
    }

    public LogEntry(long timestamp, EntryType type, int state) {
        this(timestamp, type);
        addInteger(state);
    }

    public LogEntry(long timestamp, EntryType type, String state) {
        this(timestamp, type);
        addString(state);
    }

    public LogEntry(long timestamp, EntryType type, String a, String b) {
        this(timestamp, type);
        addString(a);
        addString(b);
    }

    public LogEntry(long timestamp, EntryType type, int state, String a, String b) {
        this(timestamp, type);
        addInteger(state);
        addString(a);
        addString(b);
    }

    private void addLong(long value) {
        values.add(value);
        valueTypes.add(ValueType.LONG);
    }

    private void addInteger(int value) {
        values.add(value);
        valueTypes.add(ValueType.INTEGER);
    }

    private void addString(String value) {
        values.add(value);
        valueTypes.add(ValueType.STRING);
    }

    private void addDouble(double value) {
        values.add(value);
        valueTypes.add(ValueType.DOUBLE);
    }

    private void addFloat(float value) {
        values.add(value);
        valueTypes.add(ValueType.FLOAT);
    }

    private void addBoolean(boolean value) {
        values.add(value);
        valueTypes.add(ValueType.BOOLEAN);
    }

    @Override
    public final String toString() {
        // Produces timestamp, a colon, the type name, then each value after a comma, for example
        // 1000:CALL_STATE,IDLE.
        StringBuilder sb = new StringBuilder();
        sb.append(timestamp);
        sb.append(":");
        sb.append(type);
        for (Object value : values) {
            sb.append(",");
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * Layout, big-endian as DataOutputStream writes it: 8-byte timestamp, one byte entry code, one
     * byte value count, then for each value a one-byte type code and its payload. A three-float
     * entry takes 8+1+1+3×(1+4) = 25 bytes.
     */
    public final byte[] toBytes() {
        try {
            ByteArrayOutputStream barr = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(barr);
            out.writeLong(timestamp);
            out.writeByte(type.getCode());
            // writeByte keeps the low eight bits and readEntry reads the count back as a signed
            // byte, so the count must stay at or below 127; the constructors here add at most 11.
            out.writeByte(values.size());
            Object value;
            Object type;
            String sVal;
            byte[] vals;
            for (int i = 0; i < values.size(); i++) {
                value = values.get(i);
                type = valueTypes.get(i);
                // The type code precedes each payload so readEntry knows how many bytes to take
                // next.
                out.writeByte(((ValueType)type).getCode());
                switch ((ValueType)type) {
                    case LONG:
                        out.writeLong((Long)value);
                        break;
                    case INTEGER:
                        out.writeInt((Integer)value);
                        break;
                    case FLOAT:
                        out.writeFloat((Float)value);
                        break;
                    case DOUBLE:
                        out.writeDouble((Double)value);
                        break;
                    case BOOLEAN:
                        // writeBoolean writes 1 for true and 0 for false.
                        out.writeBoolean((Boolean)value);
                        break;
                    case STRING:
                        sVal = (String)value;
                        // The prefix is the char count. writeBytes writes only the low byte of
                        // each char, so byte count equals char count and only chars up to U+00FF
                        // come back unchanged.
                        out.writeInt(sVal.length());
                        out.writeBytes(sVal);
                        break;
                    case BYTE_ARRAY:
                        vals = (byte[])value;
                        // Written as a 4-byte length followed by the raw bytes.
                        out.writeInt(vals.length);
                        out.write(vals);
                        break;
                }
            }
            out.flush();
            barr.flush();
            return barr.toByteArray();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static LogEntry readEntry(ByteBuffer buffer) throws Exception {
        try {
            // The buffer must be in big-endian order, ByteBuffer's default, to match the
            // DataOutputStream encoding.
            long timestamp = buffer.getLong(); //8
            byte code = buffer.get(); //9
            // Codes index EntryType.values() directly, which works because each constant's code
            // equals its declaration position. A constant added anywhere but the end, or given a
            // different code, would misread stored data.
            if (code >= EntryType.values().length || code < 0) {
                throw new UnknownEntryTypeException(code);
            }
            EntryType type = EntryType.values()[code];
            LogEntry entry = new LogEntry(timestamp, type);
            // Signed read: a stored count above 127 comes back negative and the loop adds no
            // values.
            int size = buffer.get(); //10
            for (int i=0; i<size; i++) {
                byte b = buffer.get();
                if (b >= ValueType.values().length || b < 0) {
                    throw new UnknownValueTypeException(b);
                }
                // Same position-equals-code rule as for the entry type.
                ValueType valueType = ValueType.values()[b];
                switch (valueType) {
                    case LONG:
                        entry.addLong(buffer.getLong());
                        break;
                    case INTEGER:
                        entry.addInteger(buffer.getInt());
                        break;
                    case FLOAT:
                        entry.addFloat(buffer.getFloat());
                        break;
                    case DOUBLE:
                        entry.addDouble(buffer.getDouble());
                        break;
                    case BOOLEAN:
                        // Any byte above zero counts as true, matching the 1 that writeBoolean
                        // writes.
                        entry.addBoolean(buffer.get() > 0);
                        break;
                    case STRING:
                    {//Decode size of the string
                        // A string is a 4-byte length followed by that many bytes, decoded as
                        // ISO-8859-1 so each byte maps to one char, matching writeBytes.
                        int length = buffer.getInt();

                        //Read, compose and decode the string
                        byte[] sBuf = new byte[length];
                        StringBuilder sb = new StringBuilder();
                        int readSize = length;
                        // get fills all readSize bytes at once or throws BufferUnderflowException,
                        // and ISO-8859-1 yields one char per byte, so the loop ends after one
                        // pass. For length 5, readSize drops from 5 to 0 and sb holds 5 chars; a
                        // length of 0 skips the loop and yields an empty string.
                        while (readSize > 0) {
                            buffer.get(sBuf, 0, readSize);
                            String fragment = new String(sBuf, 0, readSize, StandardCharsets.ISO_8859_1);
                            readSize -= fragment.length();
                            sb.append(fragment);
                            if (sb.length() < length-readSize) {
                                readSize = length-sb.length();
                            }
                        }
                        entry.addString(sb.toString());
                    }
                    break;
                    case BYTE_ARRAY:
                    {//Decode size of the string
                        int length = buffer.getInt();
                        //Read, compose and decode the string
                        byte[] sBuf = new byte[length];
                        StringBuilder sb = new StringBuilder();
                        int readSize = length;
                        while (readSize > 0) {
                            buffer.get(sBuf, 0, readSize);
                            String fragment = new String(sBuf);
                            readSize -= fragment.length();
                            sb.append(fragment);
                            if (sb.length() < length - readSize) {
                                readSize = length - sb.length();
                            }
                        }
                        entry.addString(sb.toString());
                    }
                    break;
                }
            }
            return entry;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Record kinds. toBytes writes getCode, while readEntry looks the type up by position, so each
     * code must equal its constant's position, as 0 through 17 do here.
     */
    public enum EntryType {
        LOGGING_STARTED(0),
        LOGGING_STOPPED(1),
        LOGGING_PART_FINISHED(2),
        LOGGING_CONTINUED(3),
        GPS(4),
        BATTERY_LEVEL(5),
        ACCELEROMETER(6),
        ACTION(7),
        LINEAR_ACCELEROMETER(8),
        CALL_STATE(9),
        SMS_STATE(10),
        CONNECTIVITY(11),
        METADATA(12),
        GYROSCOPE(13),
        META_BEHAVIOUR(14),
        META_CRASH_DATA(15),
        RAW_CRASH_DATA(16),
        TIME_ANCHOR(17);

        private final int code;

        EntryType(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }

    /**
     * Wire tags for values, under the same rule: codes 0 to 6 equal positions because readEntry
     * decodes by position.
     */
    enum ValueType {
        INTEGER(0),
        FLOAT(1),
        DOUBLE(2),
        STRING(3),
        LONG(4),
        BOOLEAN(5),
        BYTE_ARRAY(6);

        private final int code;

        private ValueType(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }

    /**
     * Returns the timestamp given at construction or read from the record header.
     */
    public final long getTimestamp() {
        return timestamp;
    }
}
