/*
 * Each message writes itself with CodedOutputStream, leaving out fields at their default value,
 * and parses with CodedInputStream by tag, skipping fields it does not know. Packets and locations
 * are immutable and made through Builders that copy their data on build. A nested location is
 * written as tag, length and body, so its getSerializedSize must count exactly the fields its
 * writeTo writes.
 */
package com.quameren.daq.sdk.pb;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * GPS packet of gps.proto (proto3), written by hand with the members the SDK uses:
 * <pre>
 * message CSGPSPacket {
 *   string journeyID = 1;
 *   int32 index = 2;
 *   repeated CSGPSLocation gpsArray = 3;
 *   message CSGPSLocation {
 *     int64 date = 1; double latitude = 2; double longitude = 3; double altitude = 4;
 *     double speed = 5; double course = 6; double accuracy = 7;
 *   }
 * }
 * </pre>
 * Same wire format as the generated packets beside it: default values are not written.
 */
public final class Gps {
	private Gps() {
	}

	public static final class CSGPSPacket {
		private final String journeyID;
		private final int index;
		private final List<CSGPSLocation> gpsArray;

		private CSGPSPacket(String journeyID, int index, List<CSGPSLocation> gpsArray) {
			this.journeyID = journeyID;
			this.index = index;
			// build passes a fresh copy, and wrapping it here keeps callers of getGpsArrayList
			// from changing the packet.
			this.gpsArray = Collections.unmodifiableList(gpsArray);
		}

		public String getJourneyID() {
			return journeyID;
		}

		public int getIndex() {
			return index;
		}

		public List<CSGPSLocation> getGpsArrayList() {
			return gpsArray;
		}

		public void writeTo(OutputStream output) throws IOException {
			// newInstance buffers its writes, so the flush at the end is needed for the bytes to
			// reach output; output itself is not closed.
			CodedOutputStream out = CodedOutputStream.newInstance(output);
			if (!journeyID.isEmpty()) {
				out.writeString(1, journeyID);
			}
			if (index != 0) {
				out.writeInt32(2, index);
			}
			for (CSGPSLocation location : gpsArray) {
				// Field 3 with wire type 2, length-delimited, followed by the location's byte
				// length; a length that disagrees with writeTo would break the parsing of
				// everything after it.
				out.writeTag(3, 2);
				out.writeUInt32NoTag(location.getSerializedSize());
				location.writeTo(out);
			}
			out.flush();
		}

		public static CSGPSPacket parseFrom(InputStream input) throws IOException {
			CodedInputStream in = CodedInputStream.newInstance(input);
			Builder builder = newBuilder();
			int tag;
			// readTag returns 0 at the end of the input or at a pushed limit, which ends the loop.
			while ((tag = in.readTag()) != 0) {
				switch (tag) {
					// A tag is the field number times 8 plus the wire type: 10 is field 1 as a
					// string, 16 is field 2 as a varint, and 26 is field 3 as an embedded message.
					case 10:
						// Bytes that are not valid UTF-8 raise an exception instead of being
						// replaced.
						builder.setJourneyID(in.readStringRequireUtf8());
						break;
					case 16:
						builder.setIndex(in.readInt32());
						break;
					case 26:
						// The limit stops the nested parse at the location's declared length, so
						// its readTag loop ends there; popLimit then restores the outer bound.
						int limit = in.pushLimit(in.readRawVarint32());
						builder.gpsArray.add(CSGPSLocation.parse(in));
						in.popLimit(limit);
						break;
					default:
						in.skipField(tag);
				}
			}
			return builder.build();
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public static final class Builder {
			/**
			 * Starts as the empty string, the proto3 default, so a packet built without an id
			 * writes no field 1.
			 */
			private String journeyID = "";
			private int index;
			private final List<CSGPSLocation> gpsArray = new ArrayList<CSGPSLocation>();

			private Builder() {
			}

			public Builder setJourneyID(String value) {
				journeyID = value;
				return this;
			}

			public Builder setIndex(int value) {
				index = value;
				return this;
			}

			public Builder addGpsArray(CSGPSLocation.Builder builderForValue) {
				gpsArray.add(builderForValue.build());
				return this;
			}

			public CSGPSPacket build() {
				// Copies the list so that later adds to this builder do not change packets already
				// built.
				return new CSGPSPacket(journeyID, index, new ArrayList<CSGPSLocation>(gpsArray));
			}
		}

		public static final class CSGPSLocation {
			private final long date;
			/**
			 * Index i holds proto field i + 2: latitude is field 2 at index 0, and accuracy is
			 * field 7 at index 5.
			 */
			private final double[] values; // latitude, longitude, altitude, speed, course, accuracy

			private CSGPSLocation(long date, double[] values) {
				this.date = date;
				this.values = values;
			}

			public long getDate() {
				return date;
			}

			public double getLatitude() {
				return values[0];
			}

			public double getLongitude() {
				return values[1];
			}

			int getSerializedSize() {
				// Must match writeTo field for field; it is recomputed on every write rather than
				// cached.
				int size = date != 0 ? CodedOutputStream.computeInt64Size(1, date) : 0;
				for (int i = 0; i < values.length; i++) {
					// -0.0 compares equal to 0, so it is left out as well and reads back as 0.0;
					// NaN is written.
					if (values[i] != 0) {
						size += CodedOutputStream.computeDoubleSize(i + 2, values[i]);
					}
				}
				return size;
			}

			void writeTo(CodedOutputStream out) throws IOException {
				if (date != 0) {
					out.writeInt64(1, date);
				}
				for (int i = 0; i < values.length; i++) {
					if (values[i] != 0) {
						out.writeDouble(i + 2, values[i]);
					}
				}
			}

			static CSGPSLocation parse(CodedInputStream in) throws IOException {
				Builder builder = newBuilder();
				int tag;
				while ((tag = in.readTag()) != 0) {
					int field = tag >>> 3;
					// Tag 8 is field 1 as a varint, the date. Doubles must come as fields 2 to 7
					// with wire type 1, 64-bit: tag 17 is latitude and tag 57 is accuracy. Any
					// other form is skipped.
					if (tag == 8) {
						builder.setDate(in.readInt64());
					} else if (field >= 2 && field <= 7 && (tag & 7) == 1) {
						// Writes straight into the builder's array; build clones it, so the
						// location does not share it.
						builder.values[field - 2] = in.readDouble();
					} else {
						in.skipField(tag);
					}
				}
				return builder.build();
			}

			public static Builder newBuilder() {
				return new Builder();
			}

			public static final class Builder {
				private long date;
				private final double[] values = new double[6];

				private Builder() {
				}

				public Builder setDate(long value) {
					date = value;
					return this;
				}

				public Builder setLatitude(double value) {
					values[0] = value;
					return this;
				}

				public Builder setLongitude(double value) {
					values[1] = value;
					return this;
				}

				public Builder setAltitude(double value) {
					values[2] = value;
					return this;
				}

				public Builder setSpeed(double value) {
					values[3] = value;
					return this;
				}

				public Builder setCourse(double value) {
					values[4] = value;
					return this;
				}

				public Builder setAccuracy(double value) {
					values[5] = value;
					return this;
				}

				public CSGPSLocation build() {
					// Cloning keeps this builder from changing locations it has already built.
					return new CSGPSLocation(date, values.clone());
				}
			}
		}
	}
}
