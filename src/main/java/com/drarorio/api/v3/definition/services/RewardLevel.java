/*
 * RewardLevel is a Thrift struct with a required string id and six optional fields: three doubles
 * and three booleans. The id counts as present whenever it is non-null. Presence of each optional
 * primitive is tracked by one bit in a byte bitfield, which every setter, unset method, reader,
 * equals, hashCode, compareTo and toString consult. read and write look up the protocol's scheme
 * class in a static map and hand off to either a field-tagged standard codec or a compact tuple
 * codec. Java serialization is routed through the compact protocol, so the same presence rules
 * govern every encoding.
 */
package com.drarorio.api.v3.definition.services;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implementing TBase lets generic Thrift code read, write, copy and inspect this struct through
 * the _Fields enum without knowing its concrete members.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class RewardLevel implements Serializable, Cloneable, Comparable<RewardLevel>, TBase<RewardLevel, RewardLevel._Fields> {
  // Name written by the standard scheme at the start of each encoded struct.
  private static final TStruct STRUCT_DESC = new TStruct("RewardLevel");

  // Each descriptor pairs a wire name, a type tag and a numeric id. On read, the standard scheme
  // accepts a field only when both its id and its type tag match these; an id match with a
  // different type is skipped. The ids 1 to 7 must stay in step with _Fields, findByThriftId and
  // the read switch.
  private static final TField REWARD_LEVEL_ID_FIELD_DESC = new TField("rewardLevelId", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final TField TOTAL_POINTS_FIELD_DESC = new TField("totalPoints", org.apache.thrift.protocol.TType.DOUBLE, (short)2);
  private static final TField EARNED_POINTS_FIELD_DESC = new TField("earnedPoints", org.apache.thrift.protocol.TType.DOUBLE, (short)3);
  private static final TField PROGRESS_FIELD_DESC = new TField("progress", org.apache.thrift.protocol.TType.DOUBLE, (short)4);
  private static final TField COMPLETED_FIELD_DESC = new TField("completed", org.apache.thrift.protocol.TType.BOOL, (short)5);
  private static final TField REWARDS_AVAILABLE_FIELD_DESC = new TField("rewardsAvailable", org.apache.thrift.protocol.TType.BOOL, (short)6);
  private static final TField CHOSEN_REWARD_FIELD_DESC = new TField("chosenReward", org.apache.thrift.protocol.TType.BOOL, (short)7);

  // Keyed by the scheme class a protocol reports. Exactly two entries are registered, so read and
  // write can only dispatch to the standard or tuple codec below.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RewardLevelStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RewardLevelTupleSchemeFactory());
  }

  // Public fields can be assigned directly, but doing that on a primitive bypasses its presence
  // bit. For example, assigning totalPoints = 3.0 without setTotalPoints leaves it unset, so it is
  // neither serialized nor compared. A null rewardLevelId is what marks the id as unset.
  public String rewardLevelId; 
  public double totalPoints; 
  public double earnedPoints; 
  public double progress; 
  public boolean completed; 
  public boolean rewardsAvailable; 
  public boolean chosenReward; 

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the wire id and name used by the field descriptors above.
     */
    REWARD_LEVEL_ID((short)1, "rewardLevelId"),
    TOTAL_POINTS((short)2, "totalPoints"),
    EARNED_POINTS((short)3, "earnedPoints"),
    PROGRESS((short)4, "progress"),
    COMPLETED((short)5, "completed"),
    REWARDS_AVAILABLE((short)6, "rewardsAvailable"),
    CHOSEN_REWARD((short)7, "chosenReward");

    /**
     * Filled once, in the static block below, from every constant. Lookups for names not in the
     * enum return null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null for any id outside 1 to 7. fieldForId passes that null straight to its caller.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // REWARD_LEVEL_ID
          return REWARD_LEVEL_ID;
        case 2: // TOTAL_POINTS
          return TOTAL_POINTS;
        case 3: // EARNED_POINTS
          return EARNED_POINTS;
        case 4: // PROGRESS
          return PROGRESS;
        case 5: // COMPLETED
          return COMPLETED;
        case 6: // REWARDS_AVAILABLE
          return REWARDS_AVAILABLE;
        case 7: // CHOSEN_REWARD
          return CHOSEN_REWARD;
        default:
          return null;
      }
    }

    /**
     * Strict variant for callers that treat an unknown id as an error; for example, id 8 throws
     * with the message "Field 8 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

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

  // Bit positions inside __isset_bitfield, one per optional primitive. The id needs no bit because
  // null marks it unset, and six bits fit within the byte.
  private static final int __TOTALPOINTS_ISSET_ID = 0;
  private static final int __EARNEDPOINTS_ISSET_ID = 1;
  private static final int __PROGRESS_ISSET_ID = 2;
  private static final int __COMPLETED_ISSET_ID = 3;
  private static final int __REWARDSAVAILABLE_ISSET_ID = 4;
  private static final int __CHOSENREWARD_ISSET_ID = 5;
  // Presence bits for the optional primitives. For example, after setTotalPoints and setCompleted,
  // bits 0 and 3 are set, so the byte holds 1 + 8 = 9.
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.TOTAL_POINTS,_Fields.EARNED_POINTS,_Fields.PROGRESS,_Fields.COMPLETED,_Fields.REWARDS_AVAILABLE,_Fields.CHOSEN_REWARD};
  // Marks rewardLevelId REQUIRED and the other six OPTIONAL. It is registered with FieldMetaData
  // so reflective Thrift utilities can look the struct up by class; wrapping it as unmodifiable
  // stops callers from altering the shared map.
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.REWARD_LEVEL_ID, new FieldMetaData("rewardLevelId", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TOTAL_POINTS, new FieldMetaData("totalPoints", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.EARNED_POINTS, new FieldMetaData("earnedPoints", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.PROGRESS, new FieldMetaData("progress", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.COMPLETED, new FieldMetaData("completed", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.REWARDS_AVAILABLE, new FieldMetaData("rewardsAvailable", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.CHOSEN_REWARD, new FieldMetaData("chosenReward", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RewardLevel.class, metaDataMap);
  }

  // Leaves every field unset, including a null id, so validate and the standard write throw until
  // an id is assigned.
  public RewardLevel() {
  }

  // Sets only the required id; all six optional fields stay unset.
  public RewardLevel(
    String rewardLevelId)
  {
    this();
    this.rewardLevelId = rewardLevelId;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RewardLevel(RewardLevel other) {
    // The bitfield is copied wholesale, so the copy reports exactly the same optional fields as
    // set. The id string is shared rather than duplicated, which is sound because Java strings are
    // immutable. The primitives are copied whether set or not, but only the bits decide whether
    // they count.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetRewardLevelId()) {
      this.rewardLevelId = other.rewardLevelId;
    }
    this.totalPoints = other.totalPoints;
    this.earnedPoints = other.earnedPoints;
    this.progress = other.progress;
    this.completed = other.completed;
    this.rewardsAvailable = other.rewardsAvailable;
    this.chosenReward = other.chosenReward;
  }

  // Returns an independent struct through the copy constructor, so later setters on either object
  // do not affect the other.
  public RewardLevel deepCopy() {
    return new RewardLevel(this);
  }

  // Returns the struct to its freshly constructed state: the id is null, every presence bit is
  // cleared and each primitive is back at its default. A cleared struct fails validate until a new
  // id is set.
  public void clear() {
    this.rewardLevelId = null;
    setTotalPointsIsSet(false);
    this.totalPoints = 0.0;
    setEarnedPointsIsSet(false);
    this.earnedPoints = 0.0;
    setProgressIsSet(false);
    this.progress = 0.0;
    setCompletedIsSet(false);
    this.completed = false;
    setRewardsAvailableIsSet(false);
    this.rewardsAvailable = false;
    setChosenRewardIsSet(false);
    this.chosenReward = false;
  }

  public String getRewardLevelId() {
    return this.rewardLevelId;
  }

  // Passing null has the same effect as unsetRewardLevelId. Returning this lets setters be
  // chained, as in new RewardLevel().setRewardLevelId("a").setProgress(0.5).
  public RewardLevel setRewardLevelId(String rewardLevelId) {
    this.rewardLevelId = rewardLevelId;
    return this;
  }

  public void unsetRewardLevelId() {
    this.rewardLevelId = null;
  }

  /** Returns true if field rewardLevelId is set (has been assigned a value) and false otherwise */
  public boolean isSetRewardLevelId() {
    return this.rewardLevelId != null;
  }

  // Only false has an effect, by nulling the id. Passing true cannot mark a null id as present,
  // because presence here is simply non-null.
  public void setRewardLevelIdIsSet(boolean value) {
    if (!value) {
      this.rewardLevelId = null;
    }
  }

  public double getTotalPoints() {
    return this.totalPoints;
  }

  // Stores the value and sets bit 0 in one step, so even an assigned 0.0 counts as present and is
  // serialized.
  public RewardLevel setTotalPoints(double totalPoints) {
    this.totalPoints = totalPoints;
    setTotalPointsIsSet(true);
    return this;
  }

  // Clears only the bit; the stored double is left in place. After setTotalPoints(5.0) then
  // unsetTotalPoints(), getTotalPoints() still returns 5.0, but the field is omitted on write and
  // ignored by equals, hashCode and compareTo.
  public void unsetTotalPoints() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TOTALPOINTS_ISSET_ID);
  }

  /** Returns true if field totalPoints is set (has been assigned a value) and false otherwise */
  public boolean isSetTotalPoints() {
    return EncodingUtils.testBit(__isset_bitfield, __TOTALPOINTS_ISSET_ID);
  }

  // Passing true marks whatever value is currently stored as present, which is the default 0.0 if
  // nothing was assigned.
  public void setTotalPointsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TOTALPOINTS_ISSET_ID, value);
  }

  public double getEarnedPoints() {
    return this.earnedPoints;
  }

  // Same pattern as setTotalPoints, using bit 1.
  public RewardLevel setEarnedPoints(double earnedPoints) {
    this.earnedPoints = earnedPoints;
    setEarnedPointsIsSet(true);
    return this;
  }

  public void unsetEarnedPoints() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EARNEDPOINTS_ISSET_ID);
  }

  /** Returns true if field earnedPoints is set (has been assigned a value) and false otherwise */
  public boolean isSetEarnedPoints() {
    return EncodingUtils.testBit(__isset_bitfield, __EARNEDPOINTS_ISSET_ID);
  }

  public void setEarnedPointsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EARNEDPOINTS_ISSET_ID, value);
  }

  public double getProgress() {
    return this.progress;
  }

  // Same pattern, using bit 2. No range is enforced, so any double, including negative values, is
  // accepted.
  public RewardLevel setProgress(double progress) {
    this.progress = progress;
    setProgressIsSet(true);
    return this;
  }

  public void unsetProgress() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PROGRESS_ISSET_ID);
  }

  /** Returns true if field progress is set (has been assigned a value) and false otherwise */
  public boolean isSetProgress() {
    return EncodingUtils.testBit(__isset_bitfield, __PROGRESS_ISSET_ID);
  }

  public void setProgressIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PROGRESS_ISSET_ID, value);
  }

  // Returns false both when the field is unset and when it is set to false; isSetCompleted tells
  // the two apart.
  public boolean isCompleted() {
    return this.completed;
  }

  // Sets bit 3 together with the value, so an explicit false is still written and compared.
  public RewardLevel setCompleted(boolean completed) {
    this.completed = completed;
    setCompletedIsSet(true);
    return this;
  }

  public void unsetCompleted() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __COMPLETED_ISSET_ID);
  }

  /** Returns true if field completed is set (has been assigned a value) and false otherwise */
  public boolean isSetCompleted() {
    return EncodingUtils.testBit(__isset_bitfield, __COMPLETED_ISSET_ID);
  }

  public void setCompletedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __COMPLETED_ISSET_ID, value);
  }

  public boolean isRewardsAvailable() {
    return this.rewardsAvailable;
  }

  // Same pattern as setCompleted, using bit 4.
  public RewardLevel setRewardsAvailable(boolean rewardsAvailable) {
    this.rewardsAvailable = rewardsAvailable;
    setRewardsAvailableIsSet(true);
    return this;
  }

  public void unsetRewardsAvailable() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REWARDSAVAILABLE_ISSET_ID);
  }

  /** Returns true if field rewardsAvailable is set (has been assigned a value) and false otherwise */
  public boolean isSetRewardsAvailable() {
    return EncodingUtils.testBit(__isset_bitfield, __REWARDSAVAILABLE_ISSET_ID);
  }

  public void setRewardsAvailableIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REWARDSAVAILABLE_ISSET_ID, value);
  }

  public boolean isChosenReward() {
    return this.chosenReward;
  }

  // Same pattern, using bit 5.
  public RewardLevel setChosenReward(boolean chosenReward) {
    this.chosenReward = chosenReward;
    setChosenRewardIsSet(true);
    return this;
  }

  public void unsetChosenReward() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CHOSENREWARD_ISSET_ID);
  }

  /** Returns true if field chosenReward is set (has been assigned a value) and false otherwise */
  public boolean isSetChosenReward() {
    return EncodingUtils.testBit(__isset_bitfield, __CHOSENREWARD_ISSET_ID);
  }

  public void setChosenRewardIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CHOSENREWARD_ISSET_ID, value);
  }

  // Generic setter used by reflective callers. A null value unsets the field; any other value is
  // cast to the field's boxed type and unboxed. For example, passing an Integer for TOTAL_POINTS
  // throws ClassCastException, because only a Double is accepted.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case REWARD_LEVEL_ID:
      if (value == null) {
        unsetRewardLevelId();
      } else {
        setRewardLevelId((String)value);
      }
      break;

    case TOTAL_POINTS:
      if (value == null) {
        unsetTotalPoints();
      } else {
        setTotalPoints((Double)value);
      }
      break;

    case EARNED_POINTS:
      if (value == null) {
        unsetEarnedPoints();
      } else {
        setEarnedPoints((Double)value);
      }
      break;

    case PROGRESS:
      if (value == null) {
        unsetProgress();
      } else {
        setProgress((Double)value);
      }
      break;

    case COMPLETED:
      if (value == null) {
        unsetCompleted();
      } else {
        setCompleted((Boolean)value);
      }
      break;

    case REWARDS_AVAILABLE:
      if (value == null) {
        unsetRewardsAvailable();
      } else {
        setRewardsAvailable((Boolean)value);
      }
      break;

    case CHOSEN_REWARD:
      if (value == null) {
        unsetChosenReward();
      } else {
        setChosenReward((Boolean)value);
      }
      break;

    }
  }

  // Returns the boxed current value whether or not the field is set, so an unset primitive yields
  // its default or a stale value. Every constant returns inside the switch, and a null field
  // throws NullPointerException from the switch itself.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REWARD_LEVEL_ID:
      return getRewardLevelId();

    case TOTAL_POINTS:
      return getTotalPoints();

    case EARNED_POINTS:
      return getEarnedPoints();

    case PROGRESS:
      return getProgress();

    case COMPLETED:
      return isCompleted();

    case REWARDS_AVAILABLE:
      return isRewardsAvailable();

    case CHOSEN_REWARD:
      return isChosenReward();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case REWARD_LEVEL_ID:
      return isSetRewardLevelId();
    case TOTAL_POINTS:
      return isSetTotalPoints();
    case EARNED_POINTS:
      return isSetEarnedPoints();
    case PROGRESS:
      return isSetProgress();
    case COMPLETED:
      return isSetCompleted();
    case REWARDS_AVAILABLE:
      return isSetRewardsAvailable();
    case CHOSEN_REWARD:
      return isSetChosenReward();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RewardLevel)
      return this.equals((RewardLevel)that);
    return false;
  }

  // Walks the fields in id order. A field set on one side only makes the structs unequal. A field
  // unset on both sides is skipped, so stale values left behind by unset calls never matter.
  public boolean equals(RewardLevel that) {
    if (that == null)
      return false;

    boolean this_present_rewardLevelId = true && this.isSetRewardLevelId();
    boolean that_present_rewardLevelId = true && that.isSetRewardLevelId();
    if (this_present_rewardLevelId || that_present_rewardLevelId) {
      if (!(this_present_rewardLevelId && that_present_rewardLevelId))
        return false;
      // Safe to dereference, because reaching this line means both ids are non-null.
      if (!this.rewardLevelId.equals(that.rewardLevelId))
        return false;
    }

    boolean this_present_totalPoints = true && this.isSetTotalPoints();
    boolean that_present_totalPoints = true && that.isSetTotalPoints();
    if (this_present_totalPoints || that_present_totalPoints) {
      if (!(this_present_totalPoints && that_present_totalPoints))
        return false;
      // Doubles are compared with primitive inequality rather than Double.equals.
      if (this.totalPoints != that.totalPoints)
        return false;
    }

    boolean this_present_earnedPoints = true && this.isSetEarnedPoints();
    boolean that_present_earnedPoints = true && that.isSetEarnedPoints();
    if (this_present_earnedPoints || that_present_earnedPoints) {
      if (!(this_present_earnedPoints && that_present_earnedPoints))
        return false;
      if (this.earnedPoints != that.earnedPoints)
        return false;
    }

    boolean this_present_progress = true && this.isSetProgress();
    boolean that_present_progress = true && that.isSetProgress();
    if (this_present_progress || that_present_progress) {
      if (!(this_present_progress && that_present_progress))
        return false;
      if (this.progress != that.progress)
        return false;
    }

    boolean this_present_completed = true && this.isSetCompleted();
    boolean that_present_completed = true && that.isSetCompleted();
    if (this_present_completed || that_present_completed) {
      if (!(this_present_completed && that_present_completed))
        return false;
      if (this.completed != that.completed)
        return false;
    }

    boolean this_present_rewardsAvailable = true && this.isSetRewardsAvailable();
    boolean that_present_rewardsAvailable = true && that.isSetRewardsAvailable();
    if (this_present_rewardsAvailable || that_present_rewardsAvailable) {
      if (!(this_present_rewardsAvailable && that_present_rewardsAvailable))
        return false;
      if (this.rewardsAvailable != that.rewardsAvailable)
        return false;
    }

    boolean this_present_chosenReward = true && this.isSetChosenReward();
    boolean that_present_chosenReward = true && that.isSetChosenReward();
    if (this_present_chosenReward || that_present_chosenReward) {
      if (!(this_present_chosenReward && that_present_chosenReward))
        return false;
      if (this.chosenReward != that.chosenReward)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding each field's presence flag, followed by its value only when set, so
    // unset fields contribute only false, in line with equals. For example, with only id "a" set,
    // the list is [true, "a", false, false, false, false, false, false], and its List.hashCode is
    // the result.
    List<Object> list = new ArrayList<Object>();

    boolean present_rewardLevelId = true && (isSetRewardLevelId());
    list.add(present_rewardLevelId);
    if (present_rewardLevelId)
      list.add(rewardLevelId);

    boolean present_totalPoints = true && (isSetTotalPoints());
    list.add(present_totalPoints);
    if (present_totalPoints)
      list.add(totalPoints);

    boolean present_earnedPoints = true && (isSetEarnedPoints());
    list.add(present_earnedPoints);
    if (present_earnedPoints)
      list.add(earnedPoints);

    boolean present_progress = true && (isSetProgress());
    list.add(present_progress);
    if (present_progress)
      list.add(progress);

    boolean present_completed = true && (isSetCompleted());
    list.add(present_completed);
    if (present_completed)
      list.add(completed);

    boolean present_rewardsAvailable = true && (isSetRewardsAvailable());
    list.add(present_rewardsAvailable);
    if (present_rewardsAvailable)
      list.add(rewardsAvailable);

    boolean present_chosenReward = true && (isSetChosenReward());
    list.add(present_chosenReward);
    if (present_chosenReward)
      list.add(chosenReward);

    return list.hashCode();
  }

  @Override
  public int compareTo(RewardLevel other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetRewardLevelId()).compareTo(other.isSetRewardLevelId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRewardLevelId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rewardLevelId, other.rewardLevelId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotalPoints()).compareTo(other.isSetTotalPoints());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalPoints()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.totalPoints, other.totalPoints);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEarnedPoints()).compareTo(other.isSetEarnedPoints());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEarnedPoints()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.earnedPoints, other.earnedPoints);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetProgress()).compareTo(other.isSetProgress());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProgress()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.progress, other.progress);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCompleted()).compareTo(other.isSetCompleted());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCompleted()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.completed, other.completed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRewardsAvailable()).compareTo(other.isSetRewardsAvailable());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRewardsAvailable()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rewardsAvailable, other.rewardsAvailable);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChosenReward()).compareTo(other.isSetChosenReward());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChosenReward()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.chosenReward, other.chosenReward);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Returns null for unknown ids rather than throwing.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  // The protocol's reported scheme picks the codec: a tuple protocol selects the tuple scheme, and
  // ordinary protocols select the standard one.
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Dispatches the same way as read, so data must be written and read with the same kind of
  // protocol.
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RewardLevel(");
    boolean first = true;

    sb.append("rewardLevelId:");
    if (this.rewardLevelId == null) {
      sb.append("null");
    } else {
      sb.append(this.rewardLevelId);
    }
    first = false;
    if (isSetTotalPoints()) {
      if (!first) sb.append(", ");
      sb.append("totalPoints:");
      sb.append(this.totalPoints);
      first = false;
    }
    if (isSetEarnedPoints()) {
      if (!first) sb.append(", ");
      sb.append("earnedPoints:");
      sb.append(this.earnedPoints);
      first = false;
    }
    if (isSetProgress()) {
      if (!first) sb.append(", ");
      sb.append("progress:");
      sb.append(this.progress);
      first = false;
    }
    if (isSetCompleted()) {
      if (!first) sb.append(", ");
      sb.append("completed:");
      sb.append(this.completed);
      first = false;
    }
    if (isSetRewardsAvailable()) {
      if (!first) sb.append(", ");
      sb.append("rewardsAvailable:");
      sb.append(this.rewardsAvailable);
      first = false;
    }
    if (isSetChosenReward()) {
      if (!first) sb.append(", ");
      sb.append("chosenReward:");
      sb.append(this.chosenReward);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  // Only the required id is checked; unset optional fields are acceptable. The standard scheme
  // calls this after reading and before writing, so a standard write of a struct without an id
  // throws before any bytes are emitted.
  public void validate() throws TException {
    if (rewardLevelId == null) {
      throw new TProtocolException("Required field 'rewardLevelId' was not present! Struct: " + toString());
    }
  }

  // Java serialization is replaced by Thrift compact encoding written through the object stream.
  // Any TException is wrapped in IOException, as ObjectOutputStream requires.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Cleared before reading so that only fields actually present in the stream end up marked as
      // set.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Returns a new scheme instance on every call; the scheme holds no state between calls.
  private static class RewardLevelStandardSchemeFactory implements SchemeFactory {
    public RewardLevelStandardScheme getScheme() {
      return new RewardLevelStandardScheme();
    }
  }

  private static class RewardLevelStandardScheme extends StandardScheme<RewardLevel> {

    /**
     * Reads field headers until the STOP marker, so fields may arrive in any order, and a repeated
     * id overwrites the earlier value. A known id with the expected type tag is stored and marked
     * set; a wrong type or unknown id is skipped. Fields missing from the input keep whatever the
     * struct already held, so reusing an instance can carry over earlier values. Once the whole
     * struct is consumed, validate throws TProtocolException if no id arrived.
     */
    public void read(TProtocol iprot, RewardLevel struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // REWARD_LEVEL_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.rewardLevelId = iprot.readString();
              // Has no effect on a non-null string; it keeps the same shape as the other branches.
              struct.setRewardLevelIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TOTAL_POINTS
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.totalPoints = iprot.readDouble();
              struct.setTotalPointsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // EARNED_POINTS
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.earnedPoints = iprot.readDouble();
              struct.setEarnedPointsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PROGRESS
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.progress = iprot.readDouble();
              struct.setProgressIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // COMPLETED
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.completed = iprot.readBool();
              struct.setCompletedIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // REWARDS_AVAILABLE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.rewardsAvailable = iprot.readBool();
              struct.setRewardsAvailableIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // CHOSEN_REWARD
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.chosenReward = iprot.readBool();
              struct.setChosenRewardIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are consumed with skip, which advances past the whole value, nested
          // structures included, so reading can continue with the next field.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * Validates first, then writes each field with its header, in id order and only when set, and
     * ends with the STOP marker that the reader's loop depends on.
     */
    public void write(TProtocol oprot, RewardLevel struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Redundant after validate, but it keeps a null id from ever reaching writeString.
      if (struct.rewardLevelId != null) {
        oprot.writeFieldBegin(REWARD_LEVEL_ID_FIELD_DESC);
        oprot.writeString(struct.rewardLevelId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetTotalPoints()) {
        oprot.writeFieldBegin(TOTAL_POINTS_FIELD_DESC);
        oprot.writeDouble(struct.totalPoints);
        oprot.writeFieldEnd();
      }
      if (struct.isSetEarnedPoints()) {
        oprot.writeFieldBegin(EARNED_POINTS_FIELD_DESC);
        oprot.writeDouble(struct.earnedPoints);
        oprot.writeFieldEnd();
      }
      if (struct.isSetProgress()) {
        oprot.writeFieldBegin(PROGRESS_FIELD_DESC);
        oprot.writeDouble(struct.progress);
        oprot.writeFieldEnd();
      }
      if (struct.isSetCompleted()) {
        oprot.writeFieldBegin(COMPLETED_FIELD_DESC);
        oprot.writeBool(struct.completed);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRewardsAvailable()) {
        oprot.writeFieldBegin(REWARDS_AVAILABLE_FIELD_DESC);
        oprot.writeBool(struct.rewardsAvailable);
        oprot.writeFieldEnd();
      }
      if (struct.isSetChosenReward()) {
        oprot.writeFieldBegin(CHOSEN_REWARD_FIELD_DESC);
        oprot.writeBool(struct.chosenReward);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  // Returns a new tuple scheme on every call.
  private static class RewardLevelTupleSchemeFactory implements SchemeFactory {
    public RewardLevelTupleScheme getScheme() {
      return new RewardLevelTupleScheme();
    }
  }

  // Compact layout with no field headers. It consists of the id, then a bitset of which optional
  // fields are present, then those values in id order. Reader and writer must agree on bit order
  // and count, because nothing on the wire names the fields. For example, if only totalPoints and
  // chosenReward are set, bits 0 and 5 are written, followed by one double and then one bool.
  private static class RewardLevelTupleScheme extends TupleScheme<RewardLevel> {

    @Override
    public void write(TProtocol prot, RewardLevel struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The id is written first with no presence bit, since it is required; this path does not
      // call validate.
      oprot.writeString(struct.rewardLevelId);
      // Bit i corresponds to the i-th optional field in id order, starting with totalPoints at bit
      // 0.
      BitSet optionals = new BitSet();
      if (struct.isSetTotalPoints()) {
        optionals.set(0);
      }
      if (struct.isSetEarnedPoints()) {
        optionals.set(1);
      }
      if (struct.isSetProgress()) {
        optionals.set(2);
      }
      if (struct.isSetCompleted()) {
        optionals.set(3);
      }
      if (struct.isSetRewardsAvailable()) {
        optionals.set(4);
      }
      if (struct.isSetChosenReward()) {
        optionals.set(5);
      }
      // The width of 6 matches the six optional fields, and the reader must pass the same width.
      // Six bits fit in a single byte on the wire.
      oprot.writeBitSet(optionals, 6);
      // Values follow in the same order as the bits, so the reader can consume them by testing the
      // bits one after another.
      if (struct.isSetTotalPoints()) {
        oprot.writeDouble(struct.totalPoints);
      }
      if (struct.isSetEarnedPoints()) {
        oprot.writeDouble(struct.earnedPoints);
      }
      if (struct.isSetProgress()) {
        oprot.writeDouble(struct.progress);
      }
      if (struct.isSetCompleted()) {
        oprot.writeBool(struct.completed);
      }
      if (struct.isSetRewardsAvailable()) {
        oprot.writeBool(struct.rewardsAvailable);
      }
      if (struct.isSetChosenReward()) {
        oprot.writeBool(struct.chosenReward);
      }
    }

    @Override
    public void read(TProtocol prot, RewardLevel struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Read unconditionally because the writer always emits the id. No validate call follows on
      // this path.
      struct.rewardLevelId = iprot.readString();
      struct.setRewardLevelIdIsSet(true);
      // Must use the same width of 6 as the writer; any mismatch would shift every later read.
      BitSet incoming = iprot.readBitSet(6);
      // Only fields whose bit is set are read and marked set. Fields whose bit is clear keep
      // whatever the struct held before.
      if (incoming.get(0)) {
        struct.totalPoints = iprot.readDouble();
        struct.setTotalPointsIsSet(true);
      }
      if (incoming.get(1)) {
        struct.earnedPoints = iprot.readDouble();
        struct.setEarnedPointsIsSet(true);
      }
      if (incoming.get(2)) {
        struct.progress = iprot.readDouble();
        struct.setProgressIsSet(true);
      }
      if (incoming.get(3)) {
        struct.completed = iprot.readBool();
        struct.setCompletedIsSet(true);
      }
      if (incoming.get(4)) {
        struct.rewardsAvailable = iprot.readBool();
        struct.setRewardsAvailableIsSet(true);
      }
      if (incoming.get(5)) {
        struct.chosenReward = iprot.readBool();
        struct.setChosenRewardIsSet(true);
      }
    }
  }

}
