package com.f.core.push;

public enum PushType {

  DEFAULT(0),

  /** Local alert */
  LOCAL_ALERT(1),

  JOURNEY_SYNCED(2),

  /** Policy has expired */
  POLICY_EXPIRED(3),

  /** Generic award change */
  AWARD_CHANGE(4),

  /** Social media message received */
  SOCIAL_MESSAGE(5),

  /** Social media friendship request */
  SOCIAL_FRIEND_REQUEST(6),

  /** Notification message */
  MESSAGE(7),

  /** Request for diagnostic log file */
  REQUEST_LOGS(8),

  /** BLE Firmware update */
  BLE_FIRMWARE(9),

  /** Terms and conditions update */
  TERMS_AND_CONDITIONS(10),

  /** Score change */
  SCORE_CHANGE(11),

  RESCUE_ETA_UPDATE_AVAILABLE(12),

  ALERT_ME_UPDATE_AVAILABLE(13),

  /** Push heart beat PING */
  HEARTBEAT_PING(14),

  /** Push to notify reward level attained */
  REWARD_LEVEL_ATTAINED(15),

  USER_VIEW_FREQUENCY_CHASE(16),

  /** Badge achieved notification */
  BADGE_ACHIEVED(17),

  USER_APP_LAUNCH_CHASE(18),

  TRIAL_PERIOD_EXPIRED(19),

  REWARD_LEVEL_ATTAINED_PUSH(20),
  REWARD_LEVEL_ATTAINED_EMAIL(21),

  /** Turns on verbose logging */
  VERBOSE_LOGGING(5000000),

  /** Turns off verbose logging */
  VERBOSE_LOGGING_OFF(5000001),
  ;
  int code = -1;

  PushType(int code) {
    this.code = code;
  }

  /**
   * A numeric code match is tried first. Null, non-numeric or unknown input returns null, because
   * every exception is swallowed.
   */
  public static PushType parse(String typeStr) {
    PushType result = null;
    try {
      int code = Integer.valueOf(typeStr);
      PushType[] types = copyValues();
      for (PushType pushType : types) {
        if (pushType.code == code) {
          result = pushType;
          break;
        }
      }
      // The fallback indexes by ordinal. Codes 0 to 21 already matched above, but "22" and "23"
      // land here and return VERBOSE_LOGGING and VERBOSE_LOGGING_OFF. Other unmatched codes throw
      // and give null.
      if (null == result) {
        result = copyValues()[code];
      }
    } catch (Exception e) {
    }
    return result;
  }

  private static PushType[] copyValues() {
    return PushType.values().clone();
  }
}
