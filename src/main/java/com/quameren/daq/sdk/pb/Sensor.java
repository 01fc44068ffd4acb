package com.quameren.daq.sdk.pb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Sensor {
	private Sensor() {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	public static final class SensorDataPacket extends GeneratedMessage implements SensorDataPacketOrBuilder {
		private static final long serialVersionUID = 0L;
		private int bitField0_;
		public static final int JOURNEYID_FIELD_NUMBER = 1;
		private volatile Object journeyID_;

		public static final int INDEX_FIELD_NUMBER = 2;
		private int index_;

		public static final int DATAARRAY_FIELD_NUMBER = 3;
		private List<Sensor.SensorDataPacket.SensorData> dataArray_;

		private SensorDataPacket(GeneratedMessage.Builder<?> builder) {
			super(builder);
		}

		private SensorDataPacket() {
			this.journeyID_ = "";
			this.index_ = 0;
			this.dataArray_ = Collections.emptyList();
		}

		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		private SensorDataPacket(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
			this();
			boolean done = false;
			int mutable_bitField0_ = 0;
			try {
				while (!done) {
					int tag = stream.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default:
						if (stream.skipField(tag)) {
							break;
						}
						done = true;
						break;
					case 10:
						this.journeyID_ = stream.readStringRequireUtf8();

						break;
					case 16:
						this.index_ = stream.readInt32();

						break;
					case 26:
						if ((mutable_bitField0_ & 0x4) != 4) {
							this.dataArray_ = new ArrayList();

							mutable_bitField0_ |= 4;
						}
						this.dataArray_.add(stream.readMessage(Sensor.SensorDataPacket.SensorData.parser(), extensionRegistry));
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw new RuntimeException(e.setUnfinishedMessage(this));
			} catch (IOException e) {
				throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
			} finally {
				if ((mutable_bitField0_ & 0x4) == 4) {
					this.dataArray_ = Collections.unmodifiableList(this.dataArray_);
				}

				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return Sensor.internal_static_SensorDataPacket_descriptor;
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return Sensor.internal_static_SensorDataPacket_fieldAccessorTable.ensureFieldAccessorsInitialized(Sensor.SensorDataPacket.class,
					Sensor.SensorDataPacket.Builder.class);
		}

		public String getJourneyID() {
			Object ref = this.journeyID_;
			if ((ref instanceof String)) {
				return (String) ref;
			}

			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			this.journeyID_ = s;

			return s;
		}

		public ByteString getJourneyIDBytes() {
			Object ref = this.journeyID_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.journeyID_ = b;

				return b;
			}
			return (ByteString) ref;
		}

		public int getIndex() {
			return this.index_;
		}

		public List<Sensor.SensorDataPacket.SensorData> getDataArrayList() {
			return this.dataArray_;
		}

		public List<? extends Sensor.SensorDataPacket.SensorDataOrBuilder> getDataArrayOrBuilderList() {
			return this.dataArray_;
		}

		public int getDataArrayCount() {
			return this.dataArray_.size();
		}

		public Sensor.SensorDataPacket.SensorData getDataArray(int index) {
			return (Sensor.SensorDataPacket.SensorData) this.dataArray_.get(index);
		}

		public Sensor.SensorDataPacket.SensorDataOrBuilder getDataArrayOrBuilder(int index) {
			return (Sensor.SensorDataPacket.SensorDataOrBuilder) this.dataArray_.get(index);
		}

		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			this.memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			if (!getJourneyIDBytes().isEmpty()) {
				GeneratedMessage.writeString(output, 1, this.journeyID_);
			}
			if (this.index_ != 0) {
				output.writeInt32(2, this.index_);
			}
			for (int i = 0; i < this.dataArray_.size(); i++) {
				output.writeMessage(3, this.dataArray_.get(i));
			}
		}

		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (!getJourneyIDBytes().isEmpty()) {
				size += GeneratedMessage.computeStringSize(1, this.journeyID_);
			}
			if (this.index_ != 0) {
				size += CodedOutputStream.computeInt32Size(2, this.index_);
			}
			for (int i = 0; i < this.dataArray_.size(); i++) {
				size += CodedOutputStream.computeMessageSize(3, this.dataArray_.get(i));
			}

			this.memoizedSize = size;
			return size;
		}

		public static SensorDataPacket parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (SensorDataPacket) PARSER.parseFrom(data);
		}

		public static SensorDataPacket parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (SensorDataPacket) PARSER.parseFrom(data, extensionRegistry);
		}

		public static SensorDataPacket parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (SensorDataPacket) PARSER.parseFrom(data);
		}

		public static SensorDataPacket parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return (SensorDataPacket) PARSER.parseFrom(data, extensionRegistry);
		}

		public static SensorDataPacket parseFrom(InputStream input) throws IOException {
			return (SensorDataPacket) PARSER.parseFrom(input);
		}

		public static SensorDataPacket parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (SensorDataPacket) PARSER.parseFrom(input, extensionRegistry);
		}

		public static SensorDataPacket parseDelimitedFrom(InputStream input) throws IOException {
			return (SensorDataPacket) PARSER.parseDelimitedFrom(input);
		}

		public static SensorDataPacket parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (SensorDataPacket) PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static SensorDataPacket parseFrom(CodedInputStream input) throws IOException {
			return (SensorDataPacket) PARSER.parseFrom(input);
		}

		public static SensorDataPacket parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return (SensorDataPacket) PARSER.parseFrom(input, extensionRegistry);
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(Sensor.SensorDataPacket prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		public static final class Builder extends GeneratedMessage.Builder<Builder> implements Sensor.SensorDataPacketOrBuilder {
			private int bitField0_;
			private Object journeyID_;
			private int index_;
			private List<Sensor.SensorDataPacket.SensorData> dataArray_;
			private RepeatedFieldBuilder<Sensor.SensorDataPacket.SensorData, Sensor.SensorDataPacket.SensorData.Builder, Sensor.SensorDataPacket.SensorDataOrBuilder> dataArrayBuilder_;

			public static final Descriptors.Descriptor getDescriptor() {
				return Sensor.internal_static_SensorDataPacket_descriptor;
			}

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return Sensor.internal_static_SensorDataPacket_fieldAccessorTable.ensureFieldAccessorsInitialized(Sensor.SensorDataPacket.class,
						Sensor.SensorDataPacket.Builder.class);
			}

			private Builder() {
				this.journeyID_ = "";

				this.dataArray_ = Collections.emptyList();
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);

				this.journeyID_ = "";

				this.dataArray_ = Collections.emptyList();
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (Sensor.SensorDataPacket.alwaysUseFieldBuilders) {
					getDataArrayFieldBuilder();
				}
			}

			public Builder clear() {
				super.clear();
				this.journeyID_ = "";

				this.index_ = 0;

				if (this.dataArrayBuilder_ == null) {
					this.dataArray_ = Collections.emptyList();
					this.bitField0_ &= -5;
				} else {
					this.dataArrayBuilder_.clear();
				}
				return this;
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return Sensor.internal_static_SensorDataPacket_descriptor;
			}

			public Sensor.SensorDataPacket getDefaultInstanceForType() {
				return Sensor.SensorDataPacket.getDefaultInstance();
			}

			public Sensor.SensorDataPacket build() {
				Sensor.SensorDataPacket result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public Sensor.SensorDataPacket buildPartial() {
				Sensor.SensorDataPacket result = new Sensor.SensorDataPacket(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				result.journeyID_ = this.journeyID_;
				result.index_ = this.index_;
				if (this.dataArrayBuilder_ == null) {
					if ((this.bitField0_ & 0x4) == 4) {
						this.dataArray_ = Collections.unmodifiableList(this.dataArray_);
						this.bitField0_ &= -5;
					}
					result.dataArray_ = this.dataArray_;
				} else {
					result.dataArray_ = this.dataArrayBuilder_.build();
				}
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(Message other) {
				if ((other instanceof Sensor.SensorDataPacket)) {
					return mergeFrom((Sensor.SensorDataPacket) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(Sensor.SensorDataPacket other) {
				if (other == Sensor.SensorDataPacket.getDefaultInstance()) {
					return this;
				}
				if (!other.getJourneyID().isEmpty()) {
					this.journeyID_ = other.journeyID_;
					onChanged();
				}
				if (other.getIndex() != 0) {
					setIndex(other.getIndex());
				}
				if (this.dataArrayBuilder_ == null) {
					if (!other.dataArray_.isEmpty()) {
						if (this.dataArray_.isEmpty()) {
							this.dataArray_ = other.dataArray_;
							this.bitField0_ &= -5;
						} else {
							ensureDataArrayIsMutable();
							this.dataArray_.addAll(other.dataArray_);
						}
						onChanged();
					}
				} else if (!other.dataArray_.isEmpty()) {
					if (this.dataArrayBuilder_.isEmpty()) {
						this.dataArrayBuilder_.dispose();
						this.dataArrayBuilder_ = null;
						this.dataArray_ = other.dataArray_;
						this.bitField0_ &= -5;
						this.dataArrayBuilder_ = (Sensor.SensorDataPacket.alwaysUseFieldBuilders ? getDataArrayFieldBuilder() : null);
					} else {
						this.dataArrayBuilder_.addAllMessages(other.dataArray_);
					}
				}

				onChanged();

				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				Sensor.SensorDataPacket parsedMessage = null;
				try {
					parsedMessage = (Sensor.SensorDataPacket) Sensor.SensorDataPacket.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (Sensor.SensorDataPacket) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public String getJourneyID() {
				Object ref = this.journeyID_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					this.journeyID_ = s;

					return s;
				}
				return (String) ref;
			}

			public ByteString getJourneyIDBytes() {
				Object ref = this.journeyID_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.journeyID_ = b;

					return b;
				}
				return (ByteString) ref;
			}

			public Builder setJourneyID(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.journeyID_ = value;
				onChanged();
				return this;
			}

			public Builder clearJourneyID() {
				this.journeyID_ = Sensor.SensorDataPacket.getDefaultInstance().getJourneyID();
				onChanged();
				return this;
			}

			public Builder setJourneyIDBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				Sensor.SensorDataPacket.checkByteStringIsUtf8(value);

				this.journeyID_ = value;
				onChanged();
				return this;
			}

			public int getIndex() {
				return this.index_;
			}

			public Builder setIndex(int value) {
				this.index_ = value;
				onChanged();
				return this;
			}

			public Builder clearIndex() {
				this.index_ = 0;
				onChanged();
				return this;
			}

			private void ensureDataArrayIsMutable() {
				if ((this.bitField0_ & 0x4) != 4) {
					this.dataArray_ = new ArrayList(this.dataArray_);

					this.bitField0_ |= 4;
				}
			}

			public List<Sensor.SensorDataPacket.SensorData> getDataArrayList() {
				if (this.dataArrayBuilder_ == null) {
					return Collections.unmodifiableList(this.dataArray_);
				}
				return this.dataArrayBuilder_.getMessageList();
			}

			public int getDataArrayCount() {
				if (this.dataArrayBuilder_ == null) {
					return this.dataArray_.size();
				}
				return this.dataArrayBuilder_.getCount();
			}

			public Sensor.SensorDataPacket.SensorData getDataArray(int index) {
				if (this.dataArrayBuilder_ == null) {
					return (Sensor.SensorDataPacket.SensorData) this.dataArray_.get(index);
				}
				return (Sensor.SensorDataPacket.SensorData) this.dataArrayBuilder_.getMessage(index);
			}

			public Builder setDataArray(int index, Sensor.SensorDataPacket.SensorData value) {
				if (this.dataArrayBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureDataArrayIsMutable();
					this.dataArray_.set(index, value);
					onChanged();
				} else {
					this.dataArrayBuilder_.setMessage(index, value);
				}
				return this;
			}

			public Builder setDataArray(int index, Sensor.SensorDataPacket.SensorData.Builder builderForValue) {
				if (this.dataArrayBuilder_ == null) {
					ensureDataArrayIsMutable();
					this.dataArray_.set(index, builderForValue.build());
					onChanged();
				} else {
					this.dataArrayBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addDataArray(Sensor.SensorDataPacket.SensorData value) {
				if (this.dataArrayBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureDataArrayIsMutable();
					this.dataArray_.add(value);
					onChanged();
				} else {
					this.dataArrayBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addDataArray(int index, Sensor.SensorDataPacket.SensorData value) {
				if (this.dataArrayBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureDataArrayIsMutable();
					this.dataArray_.add(index, value);
					onChanged();
				} else {
					this.dataArrayBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addDataArray(Sensor.SensorDataPacket.SensorData.Builder builderForValue) {
				if (this.dataArrayBuilder_ == null) {
					ensureDataArrayIsMutable();
					this.dataArray_.add(builderForValue.build());
					onChanged();
				} else {
					this.dataArrayBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addDataArray(int index, Sensor.SensorDataPacket.SensorData.Builder builderForValue) {
				if (this.dataArrayBuilder_ == null) {
					ensureDataArrayIsMutable();
					this.dataArray_.add(index, builderForValue.build());
					onChanged();
				} else {
					this.dataArrayBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addAllDataArray(Iterable<? extends Sensor.SensorDataPacket.SensorData> values) {
				if (this.dataArrayBuilder_ == null) {
					ensureDataArrayIsMutable();
					AbstractMessageLite.Builder.addAll(values, this.dataArray_);
					onChanged();
				} else {
					this.dataArrayBuilder_.addAllMessages(values);
				}
				return this;
			}

			public Builder clearDataArray() {
				if (this.dataArrayBuilder_ == null) {
					this.dataArray_ = Collections.emptyList();
					this.bitField0_ &= -5;
					onChanged();
				} else {
					this.dataArrayBuilder_.clear();
				}
				return this;
			}

			public Builder removeDataArray(int index) {
				if (this.dataArrayBuilder_ == null) {
					ensureDataArrayIsMutable();
					this.dataArray_.remove(index);
					onChanged();
				} else {
					this.dataArrayBuilder_.remove(index);
				}
				return this;
			}

			public Sensor.SensorDataPacket.SensorData.Builder getDataArrayBuilder(int index) {
				return (Sensor.SensorDataPacket.SensorData.Builder) getDataArrayFieldBuilder().getBuilder(index);
			}

			public Sensor.SensorDataPacket.SensorDataOrBuilder getDataArrayOrBuilder(int index) {
				if (this.dataArrayBuilder_ == null) {
					return (Sensor.SensorDataPacket.SensorDataOrBuilder) this.dataArray_.get(index);
				}
				return (Sensor.SensorDataPacket.SensorDataOrBuilder) this.dataArrayBuilder_.getMessageOrBuilder(index);
			}

			public List<? extends Sensor.SensorDataPacket.SensorDataOrBuilder> getDataArrayOrBuilderList() {
				if (this.dataArrayBuilder_ != null) {
					return this.dataArrayBuilder_.getMessageOrBuilderList();
				}
				return Collections.unmodifiableList(this.dataArray_);
			}

			public Sensor.SensorDataPacket.SensorData.Builder addDataArrayBuilder() {
				return (Sensor.SensorDataPacket.SensorData.Builder) getDataArrayFieldBuilder().addBuilder(Sensor.SensorDataPacket.SensorData.getDefaultInstance());
			}

			public Sensor.SensorDataPacket.SensorData.Builder addDataArrayBuilder(int index) {
				return (Sensor.SensorDataPacket.SensorData.Builder) getDataArrayFieldBuilder().addBuilder(index, Sensor.SensorDataPacket.SensorData.getDefaultInstance());
			}

			public List<Sensor.SensorDataPacket.SensorData.Builder> getDataArrayBuilderList() {
				return getDataArrayFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilder<Sensor.SensorDataPacket.SensorData, Sensor.SensorDataPacket.SensorData.Builder, Sensor.SensorDataPacket.SensorDataOrBuilder> getDataArrayFieldBuilder() {
				if (this.dataArrayBuilder_ == null) {
					this.dataArrayBuilder_ = new RepeatedFieldBuilder(this.dataArray_, (this.bitField0_ & 0x4) == 4, getParentForChildren(), isClean());

					this.dataArray_ = null;
				}
				return this.dataArrayBuilder_;
			}

			public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}

			public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}
		}

		public static final class SensorData extends GeneratedMessage implements Sensor.SensorDataPacket.SensorDataOrBuilder {
			private static final long serialVersionUID = 0L;
			public static final int TYPE_FIELD_NUMBER = 1;
			private int type_;

			public static final int DATE_FIELD_NUMBER = 2;
			private long date_;

			public static final int X_FIELD_NUMBER = 3;
			private double x_;

			public static final int Y_FIELD_NUMBER = 4;
			private double y_;

			public static final int Z_FIELD_NUMBER = 5;
			private double z_;

			private SensorData(GeneratedMessage.Builder<?> builder) {
				super(builder);
			}

			private SensorData() {
				this.type_ = 0;

				this.date_ = 0L;

				this.x_ = 0.0D;

				this.y_ = 0.0D;

				this.z_ = 0.0D;
			}

			public final UnknownFieldSet getUnknownFields() {
				return UnknownFieldSet.getDefaultInstance();
			}

			private SensorData(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
				this();
				boolean done = false;
				try {
					while (!done) {
						int tag = stream.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						default:
							if (stream.skipField(tag)) {
								break;
							}
							done = true;
							break;
						case 8:
							this.type_ = stream.readInt32();

							break;
						case 16:
							this.date_ = stream.readInt64();

							break;
						case 25:
							this.x_ = stream.readDouble();

							break;
						case 33:
							this.y_ = stream.readDouble();

							break;
						case 41:
							this.z_ = stream.readDouble();
						}
					}
				} catch (InvalidProtocolBufferException e) {
					throw new RuntimeException(e.setUnfinishedMessage(this));
				} catch (IOException e) {
					throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
				} finally {
					makeExtensionsImmutable();
				}
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return Sensor.internal_static_SensorDataPacket_SensorData_descriptor;
			}

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return Sensor.internal_static_SensorDataPacket_SensorData_fieldAccessorTable.ensureFieldAccessorsInitialized(Sensor.SensorDataPacket.SensorData.class,
						Sensor.SensorDataPacket.SensorData.Builder.class);
			}

			public int getType() {
				return this.type_;
			}

			public long getDate() {
				return this.date_;
			}

			public double getX() {
				return this.x_;
			}

			public double getY() {
				return this.y_;
			}

			public double getZ() {
				return this.z_;
			}

			private byte memoizedIsInitialized = -1;

			public final boolean isInitialized() {
				byte isInitialized = this.memoizedIsInitialized;
				if (isInitialized == 1) {
					return true;
				}
				if (isInitialized == 0) {
					return false;
				}

				this.memoizedIsInitialized = 1;
				return true;
			}

			public void writeTo(CodedOutputStream output) throws IOException {
				if (this.type_ != 0) {
					output.writeInt32(1, this.type_);
				}
				if (this.date_ != 0L) {
					output.writeInt64(2, this.date_);
				}
				if (this.x_ != 0.0D) {
					output.writeDouble(3, this.x_);
				}
				if (this.y_ != 0.0D) {
					output.writeDouble(4, this.y_);
				}
				if (this.z_ != 0.0D) {
					output.writeDouble(5, this.z_);
				}
			}

			public int getSerializedSize() {
				int size = this.memoizedSize;
				if (size != -1) {
					return size;
				}

				size = 0;
				if (this.type_ != 0) {
					size += CodedOutputStream.computeInt32Size(1, this.type_);
				}
				if (this.date_ != 0L) {
					size += CodedOutputStream.computeInt64Size(2, this.date_);
				}
				if (this.x_ != 0.0D) {
					size += CodedOutputStream.computeDoubleSize(3, this.x_);
				}
				if (this.y_ != 0.0D) {
					size += CodedOutputStream.computeDoubleSize(4, this.y_);
				}
				if (this.z_ != 0.0D) {
					size += CodedOutputStream.computeDoubleSize(5, this.z_);
				}
				this.memoizedSize = size;
				return size;
			}

			public static SensorData parseFrom(ByteString data) throws InvalidProtocolBufferException {
				return (SensorData) PARSER.parseFrom(data);
			}

			public static SensorData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return (SensorData) PARSER.parseFrom(data, extensionRegistry);
			}

			public static SensorData parseFrom(byte[] data) throws InvalidProtocolBufferException {
				return (SensorData) PARSER.parseFrom(data);
			}

			public static SensorData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return (SensorData) PARSER.parseFrom(data, extensionRegistry);
			}

			public static SensorData parseFrom(InputStream input) throws IOException {
				return (SensorData) PARSER.parseFrom(input);
			}

			public static SensorData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return (SensorData) PARSER.parseFrom(input, extensionRegistry);
			}

			public static SensorData parseDelimitedFrom(InputStream input) throws IOException {
				return (SensorData) PARSER.parseDelimitedFrom(input);
			}

			public static SensorData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return (SensorData) PARSER.parseDelimitedFrom(input, extensionRegistry);
			}

			public static SensorData parseFrom(CodedInputStream input) throws IOException {
				return (SensorData) PARSER.parseFrom(input);
			}

			public static SensorData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return (SensorData) PARSER.parseFrom(input, extensionRegistry);
			}

			public Builder newBuilderForType() {
				return newBuilder();
			}

			public static Builder newBuilder() {
				return DEFAULT_INSTANCE.toBuilder();
			}

			public static Builder newBuilder(Sensor.SensorDataPacket.SensorData prototype) {
				return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
			}

			public Builder toBuilder() {
				return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
			}

			protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
				Builder builder = new Builder(parent);
				return builder;
			}

			public static final class Builder extends GeneratedMessage.Builder<Builder> implements Sensor.SensorDataPacket.SensorDataOrBuilder {
				private int type_;
				private long date_;
				private double x_;
				private double y_;
				private double z_;

				public static final Descriptors.Descriptor getDescriptor() {
					return Sensor.internal_static_SensorDataPacket_SensorData_descriptor;
				}

				protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
					return Sensor.internal_static_SensorDataPacket_SensorData_fieldAccessorTable.ensureFieldAccessorsInitialized(Sensor.SensorDataPacket.SensorData.class,
							Sensor.SensorDataPacket.SensorData.Builder.class);
				}

				private Builder() {
					maybeForceBuilderInitialization();
				}

				private Builder(GeneratedMessage.BuilderParent parent) {
					super(parent);
					maybeForceBuilderInitialization();
				}

				private void maybeForceBuilderInitialization() {
					if (Sensor.SensorDataPacket.SensorData.alwaysUseFieldBuilders) {
					}
				}

				public Builder clear() {
					super.clear();
					this.type_ = 0;

					this.date_ = 0L;

					this.x_ = 0.0D;

					this.y_ = 0.0D;

					this.z_ = 0.0D;
					return this;
				}

				public Descriptors.Descriptor getDescriptorForType() {
					return Sensor.internal_static_SensorDataPacket_SensorData_descriptor;
				}

				public Sensor.SensorDataPacket.SensorData getDefaultInstanceForType() {
					return Sensor.SensorDataPacket.SensorData.getDefaultInstance();
				}

				public Sensor.SensorDataPacket.SensorData build() {
					Sensor.SensorDataPacket.SensorData result = buildPartial();
					if (!result.isInitialized()) {
						throw newUninitializedMessageException(result);
					}
					return result;
				}

				public Sensor.SensorDataPacket.SensorData buildPartial() {
					Sensor.SensorDataPacket.SensorData result = new Sensor.SensorDataPacket.SensorData(this);
					result.type_ = this.type_;
					result.date_ = this.date_;
					result.x_ = this.x_;
					result.y_ = this.y_;
					result.z_ = this.z_;
					onBuilt();
					return result;
				}

				public Builder mergeFrom(Message other) {
					if ((other instanceof Sensor.SensorDataPacket.SensorData)) {
						return mergeFrom((Sensor.SensorDataPacket.SensorData) other);
					}
					super.mergeFrom(other);
					return this;
				}

				public Builder mergeFrom(Sensor.SensorDataPacket.SensorData other) {
					if (other == Sensor.SensorDataPacket.SensorData.getDefaultInstance()) {
						return this;
					}
					if (other.getType() != 0) {
						setType(other.getType());
					}
					if (other.getDate() != 0L) {
						setDate(other.getDate());
					}
					if (other.getX() != 0.0D) {
						setX(other.getX());
					}
					if (other.getY() != 0.0D) {
						setY(other.getY());
					}
					if (other.getZ() != 0.0D) {
						setZ(other.getZ());
					}
					onChanged();
					return this;
				}

				public final boolean isInitialized() {
					return true;
				}

				public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
					Sensor.SensorDataPacket.SensorData parsedMessage = null;
					try {
						parsedMessage = (Sensor.SensorDataPacket.SensorData) Sensor.SensorDataPacket.SensorData.PARSER.parsePartialFrom(input, extensionRegistry);
					} catch (InvalidProtocolBufferException e) {
						parsedMessage = (Sensor.SensorDataPacket.SensorData) e.getUnfinishedMessage();
						throw e;
					} finally {
						if (parsedMessage != null) {
							mergeFrom(parsedMessage);
						}
					}
					return this;
				}

				public int getType() {
					return this.type_;
				}

				public Builder setType(int value) {
					this.type_ = value;
					onChanged();
					return this;
				}

				public Builder clearType() {
					this.type_ = 0;
					onChanged();
					return this;
				}

				public long getDate() {
					return this.date_;
				}

				public Builder setDate(long value) {
					this.date_ = value;
					onChanged();
					return this;
				}

				public Builder clearDate() {
					this.date_ = 0L;
					onChanged();
					return this;
				}

				public double getX() {
					return this.x_;
				}

				public Builder setX(double value) {
					this.x_ = value;
					onChanged();
					return this;
				}

				public Builder clearX() {
					this.x_ = 0.0D;
					onChanged();
					return this;
				}

				public double getY() {
					return this.y_;
				}

				public Builder setY(double value) {
					this.y_ = value;
					onChanged();
					return this;
				}

				public Builder clearY() {
					this.y_ = 0.0D;
					onChanged();
					return this;
				}

				public double getZ() {
					return this.z_;
				}

				public Builder setZ(double value) {
					this.z_ = value;
					onChanged();
					return this;
				}

				public Builder clearZ() {
					this.z_ = 0.0D;
					onChanged();
					return this;
				}

				public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
					return this;
				}

				public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
					return this;
				}
			}

			private static final SensorData DEFAULT_INSTANCE = new SensorData();

			public static SensorData getDefaultInstance() {
				return DEFAULT_INSTANCE;
			}

			private static final Parser<SensorData> PARSER = new AbstractParser<SensorData>() {
				public Sensor.SensorDataPacket.SensorData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
					try {
						return new Sensor.SensorDataPacket.SensorData(input, extensionRegistry);
					} catch (RuntimeException e) {
						if (e.getCause() instanceof InvalidProtocolBufferException) {
							throw (InvalidProtocolBufferException) e.getCause();
						}
						throw e;
					}
				}
			};

			public static Parser<SensorData> parser() {
				return PARSER;
			}

			public Parser<SensorData> getParserForType() {
				return PARSER;
			}

			public SensorData getDefaultInstanceForType() {
				return DEFAULT_INSTANCE;
			}
		}

		public static abstract interface SensorDataOrBuilder extends MessageOrBuilder {
			public abstract int getType();

			public abstract long getDate();

			public abstract double getX();

			public abstract double getY();

			public abstract double getZ();
		}

		private static final SensorDataPacket DEFAULT_INSTANCE = new SensorDataPacket();

		public static SensorDataPacket getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static final Parser<SensorDataPacket> PARSER = new AbstractParser<SensorDataPacket>() {
			public Sensor.SensorDataPacket parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				try {
					return new Sensor.SensorDataPacket(input, extensionRegistry);
				} catch (RuntimeException e) {
					if (e.getCause() instanceof InvalidProtocolBufferException) {
						throw (InvalidProtocolBufferException) e.getCause();
					}
					throw e;
				}
			}
		};

		public static Parser<SensorDataPacket> parser() {
			return PARSER;
		}

		public Parser<SensorDataPacket> getParserForType() {
			return PARSER;
		}

		public SensorDataPacket getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}
	}

	public static abstract interface SensorDataPacketOrBuilder extends MessageOrBuilder {
		public abstract String getJourneyID();

		public abstract ByteString getJourneyIDBytes();

		public abstract int getIndex();

		public abstract List<Sensor.SensorDataPacket.SensorData> getDataArrayList();

		public abstract Sensor.SensorDataPacket.SensorData getDataArray(int index);

		public abstract int getDataArrayCount();

		public abstract List<? extends Sensor.SensorDataPacket.SensorDataOrBuilder> getDataArrayOrBuilderList();

		public abstract Sensor.SensorDataPacket.SensorDataOrBuilder getDataArrayOrBuilder(int index);
	}

	private static Descriptors.Descriptor internal_static_SensorDataPacket_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_SensorDataPacket_fieldAccessorTable;
	private static Descriptors.Descriptor internal_static_SensorDataPacket_SensorData_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_SensorDataPacket_SensorData_fieldAccessorTable;
	static Descriptors.FileDescriptor descriptor;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static {
		String[] descriptorData = { "\n\fsensor.proto\"\u00b0\u0001\n\u0010SensorDataPacket\u0012\u0011\n\tjourneyID\u0018\u0001 \u0001(\t\u0012\r\n\u0005index\u0018\u0002 \u0001(\u0005\u0012/\n\tdataArray\u0018\u0003 \u0003(\u000b2\u001c.SensorDataPacket.SensorData\u001aI\n\nSensorData\u0012\f\n\u0004type\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004date\u0018\u0002 \u0001(\u0003\u0012\t\n\u0001x\u0018\u0003 \u0001(\u0001\u0012\t\n\u0001y\u0018\u0004 \u0001(\u0001\u0012\t\n\u0001z\u0018\u0005 \u0001(\u0001b\u0006proto3" };
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				Sensor.descriptor = root;
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);

		internal_static_SensorDataPacket_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
		internal_static_SensorDataPacket_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_SensorDataPacket_descriptor,
				new String[] { "JourneyID", "Index", "DataArray" });

		internal_static_SensorDataPacket_SensorData_descriptor = (Descriptors.Descriptor) internal_static_SensorDataPacket_descriptor.getNestedTypes().get(0);
		internal_static_SensorDataPacket_SensorData_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_SensorDataPacket_SensorData_descriptor,
				new String[] { "Type", "Date", "X", "Y", "Z" });
	}
}
