// Telematics API definition: services (com.drarorio.api.v3.definition.services), worked out from what the
// first commit uses. Types that the first commit holds are declared so that others can name them;
// the build keeps the first commit's own file for them.

namespace java com.drarorio.api.v3.definition.services

include "exceptions.thrift"
include "data.thrift"

struct AccidentReport {
  1: string jsonCrashData;
}

enum AccountSetupStatus {
  WELCOME_SCREENS = 0,
  VEHICLE_COMPATIBILITY = 1,
  SETUP_COMPLETE = 2
}

struct ApiConfiguration {
  1: required string awsKey;
  2: required string awsSecret;
  3: required string snsArn;
  4: required string s3Bucket;
  5: required string awsToken;
  6: required i64 created;
  7: required i64 expiration;
  8: required i64 expiresInMillis;
  9: optional string s3Url;
  10: optional string snsUrl;
}

struct DriverBadge {
  1: DriverBadgeType driverBadgeType;
  2: i64 earned;
}

enum DriverBadgeType {
  FIRST_JOURNEY_SCORE_GREATER_THAN_70 = 0,
  FIRST_JOURNEY_SCORE_GREATER_THAN_80 = 1,
  FIRST_JOURNEY_SCORE_GREATER_THAN_90 = 2,
  SMOOTH_DRIVING_RAG_GREEN = 3,
  CONTEXTUAL_SPEED_RAG_GREEN = 4
}

union GetDriverProfileRequest {
  1: data.EmptyRequest getDriverProfile;
  2: list<string> driverIds;
}

struct IOSAutoStartStopConfig {
  1: optional double AverageStartWindow;
  2: optional double InitialStartWindow;
  3: optional double InitialStartSpeed;
  4: optional double AverageStartSpeed;
  5: optional double AverageStopWindow;
  6: optional double AverageStopWindowManual;
  7: optional double AverageStopSpeed;
  8: optional double WatchPositionTimeout;
  9: optional double WatchSpeedTimeout;
  10: optional double RegionRadius;
}

enum InviteStatus {
  ANY = 0,
  PENDING = 1,
  ACCEPTED = 2,
  DECLINED = 3
}

enum InviteType {
  ANY = 0,
  SIGN_UP = 1,
  SOCIAL = 2,
  SECURITY = 3
}

struct JourneySummariesRequest {
  1: optional data.SearchCriteria searchCriteria;
  2: optional data.SortCriteria sortCriteria;
  3: optional data.DateRange dateRange;
}

struct MapFeature {
  1: optional string mapBoxApiToken;
  2: optional string mapBoxNormalViewApiKey;
  3: optional string mapBoxSatelliteViewApiKey;
  4: optional string googleMapToken;
  5: required bool locateVehicle;
  6: required bool showMap;
  7: required bool showEvents;
  8: optional double mapMaxZoomLevel;
}

struct PauseDateRequestType {
  1: i64 fromDate;
  2: i64 toDate;
  3: list<string> deviceIds;
  4: data.SortDirection sort;
}

enum PauseType {
  AUTO = 0,
  MANUAL = 1
}

struct RankingInformation {
  2: i32 populationSize;
  1: i32 scoreRank;
}

enum RegistrationError {
  ALREADY_EXISTS = 0,
  ALREADY_REGISTERED = 1,
  INVALID_BASIC_PASSWORD = 2,
  INVALID_FORMAT = 3,
  NOT_FOUND = 7,
  MINIMUM_AGE_NOT_MET = 4,
  REQUIRED = 5,
  VIOLATES_POLICY = 6,
  AMBIGUOUS_MATCH = 8,
  MAXIMUM_AGE_EXCEEDED = 9
}

enum RegistrationField {
  AGE = 0,
  CAR_REGISTRATION = 1,
  CCDID = 2,
  COMPANY_NAME = 3,
  DATE_OF_BIRTH = 4,
  DEVICE = 5,
  EMAIL = 6,
  EXISTING_CUSTOMER = 7,
  FIRST_NAME = 8,
  FULL_NAME = 9,
  LAST_NAME = 10,
  PASSWORD = 11,
  PHONE_NUMBER = 12,
  PLATFORM = 13,
  POLICY_NUMBER = 14,
  UDID = 15,
  USERNAME = 16,
  ZIP_POST_CODE = 17,
  INVITE_CODE = 18,
  POLICY = 19,
  DRIVING_TEST_QUALIFICATION_DATE = 20,
  DRIVER = 21
}

enum RelationType {
  CHILD = 0,
  PARENT = 1
}

struct RewardLevel {
  1: string rewardLevelId;
  2: double totalPoints;
  3: double earnedPoints;
  4: double progress;
  5: bool completed;
  6: bool rewardsAvailable;
  7: bool chosenReward;
}

struct ScoreBandContent {
  1: optional list<string> mainContent;
  2: optional list<string> tipContent;
  3: optional string scoreDisplayName;
}

enum ScoreBandType {
  NEGATIVE = 0,
  NEUTRAL = 1,
  POSITIVE = 2
}

struct ScoreTuple {
  1: required string scoreName;
  2: required double boundary;
  3: required bool inclusive;
  4: required RoundingMethod roundingMethod;
  5: optional string hexColour;
  6: optional string secondaryHexColour;
}

enum RoundingMethod {
  NONE = 0,
  ROUND = 1,
  FLOOR = 2,
  CEILING = 3
}

struct ScoresFeedback {
  1: optional list<ScoreBand> scoreBands;
  2: optional i32 scoreOrder;
}

struct ScoreBand {
}

struct SdkCreateUserRequest {
  1: required data.SDKCredentials sdkCredentials;
  2: optional string communicationLocale;
  3: optional RegistrationAttributes registrationAttributes;
}

struct RegistrationAttributes {
  1: optional string udid;
}

struct ServiceConfiguration {
  1: required bool autoStartDefault;
  2: required bool autoStopDefault;
  3: required bool wifiOnlyDefault;
  4: required DistanceUnits unitsDefault;
  5: required string dateTimeFormat;
  6: required string scope;
  7: optional string enterpriseUpdateUrl;
  8: optional bool pushEnabled;
  9: optional ScoreNames scoreNames;
  10: optional BatterySavingFeature batterySavingFeature;
  11: optional BreakdownFeature breakdownFeature;
  12: optional EmergencyFeature emergencyFeature;
  13: optional SocialFeature socialFeature;
  14: optional ContactUsFeature contactUsFeature;
  15: optional MessagesFeature messageFeature;
  16: optional TermsAndConditionsFeature termsAndConditionsFeature;
  17: optional FAQFeature faqFeature;
  18: optional ScoreHistoryFeature scoreHistoryFeature;
  19: optional DeviceInstallationFeature deviceInstallationFeature;
  20: optional MapFeature mapFeature;
  21: optional AnalyticsFeature analyticsFeature;
  22: optional IOSAutoStartStopConfig iosAutoStartStopConfig;
  23: optional JourneyListConfig journeyListConfig;
  24: optional Faults faults;
  25: optional bool keepScreenOnDefault;
  26: optional JourneyCaptureFeature journeyCaptureFeature;
  27: optional T2PDriverBehaviourConfig t2PDriverBehaviourConfig;
  28: optional JourneyTaggingConfig journeyTaggingConfig;
  29: optional BluetoothDeviceFeature bluetoothDeviceFeature;
  30: optional HeartbeatFeature heartbeatFeature;
}

enum DistanceUnits {
  KILOMETERS = 0,
  MILES = 1
}

struct ScoreNames {
}

struct BatterySavingFeature {
}

struct BreakdownFeature {
}

struct EmergencyFeature {
}

struct SocialFeature {
}

struct ContactUsFeature {
}

struct MessagesFeature {
}

struct TermsAndConditionsFeature {
}

struct FAQFeature {
}

struct ScoreHistoryFeature {
}

struct DeviceInstallationFeature {
}

struct AnalyticsFeature {
}

struct JourneyListConfig {
}

struct Faults {
}

struct JourneyCaptureFeature {
}

struct T2PDriverBehaviourConfig {
}

struct JourneyTaggingConfig {
}

struct BluetoothDeviceFeature {
}

struct HeartbeatFeature {
  1: optional i64 checkInFrequencyMillis;
}

struct StartPauseRequestType {
  1: string deviceId;
  2: i64 startTime;
  3: double startBattery;
  4: PauseType type;
}

struct TrialInfo {
  1: JourneyTrialState journeyTrialState;
}

enum JourneyTrialState {
  NOT_IN_TRIAL = 0,
  IN_TRIAL = 1
}

struct TrialPeriod {
  1: i64 periodStart;
  2: i64 periodEnd;
}

enum TrialProgress {
  NOT_STARTED = 0,
  IN_PROGRESS = 1,
  COMPLETE = 2,
  COMPLETE_ACTION_REQUIRED = 3,
  FAILED = 4
}

struct User {
  1: required string userId;
  2: required string username;
  3: required ApiConfiguration apiConfiguration;
  4: required map<string, string> configParameters;
  5: required map<string, data.Value> extras;
  6: optional string email;
  7: optional double totalDistance;
  8: optional i32 journeyCount;
  9: optional double scoredDistance;
  10: optional i32 scoredJourneyCount;
  11: optional i64 firstJourneyDate;
  12: optional double averageDistance;
  13: optional double averageDuration;
  14: optional string ietfBcp47CommunicationLocale;
}

struct Invitation {
}

struct GetJourneyCountsResponses {
}

struct LatLonEvent {
  1: LatLon latLon;
  2: JourneyEventType type;
}

struct LatLon {
  1: double latitude;
  2: double longitude;
}

struct JourneySummary {
  1: optional string serverId;
  2: string clientId;
  3: optional i64 date;
  4: optional double distance;
  5: optional i64 duration;
  6: optional i64 localDate;
  7: optional double localDistance;
  8: optional i64 localDuration;
  9: optional double score;
  10: optional string name;
  11: optional bool valid;
  12: optional i32 tagId;
  13: optional i64 timeOnCall;
  14: optional i32 automaticTagId;
  15: optional string driverId;
  16: optional string deviceId;
  17: optional string vehicleId;
  18: optional bool tagLocked;
  19: optional JourneyTrialState journeyTrialState;
  20: optional bool syncReady;
}

struct JourneySummariesResponse {
}

struct LatestJourneyResponse {
}

struct UpdateJourneyTagResponse {
  1: optional JourneySummary journeySummary;
}

struct UpdateJourneyTagRequest {
  1: string journeyId;
  2: data.JourneyTag tag;
}

exception JourneyTagUpdateException {
  1: string message;
  2: optional JourneySummary journeySummary;
  3: optional data.JourneyTagFailureReason failureReason;
}

exception SocialDisabledException {
  1: string message;
}

struct SocialService {
}

struct SocialSharingStatus {
}

struct HistoricalScores {
  1: map<i64, double> scores;
}

exception ScoreInformationNotAvailableException {
  1: string message;
}

exception RankInformationException {
  1: string message;
}

struct ScoreBanding {
  1: map<string, map<string, list<ScoreTuple>>> scoreBandingGrid;
}

struct HistoricScoresSearchType {
  1: optional ScoreAcrossDatesRequest scoreAcrossDates;
}

struct HistoricalMileageResponse {
}

struct HistoricalScoresResponse {
}

struct PasswordPolicy {
}

struct Profile {
}

struct ProfilePicture {
}

struct RankInformation {
}

struct UserRelation {
}

struct CreateUserResponse {
  1: optional string userId;
}

exception CreateUserException {
  1: string message;
}

struct RewardChoiceResponse {
}

struct RewardLevelsResponse {
}

struct RewardsResponse {
}

struct GetDocumentsResponse {
}

struct OptOutPolicyResponse {
}

struct PolicyIsRegisteredResponse {
}

struct GetDriverBadgesResponse {
}

struct GetDriverProfileResponse {
}

struct UpdateDriverProfileResponse {
}

struct CreatePauseResponse {
  1: optional string pauseId;
}

struct CreatePauseRequest {
  1: StartPauseRequestType start;
}

struct GetPauseResponse {
  1: list<Pause> pauses;
}

struct GetPauseRequest {
  1: PauseDateRequestType byDate;
}

struct UpdatePauseRequest {
  1: UpdateEndPause updateEnd;
}

struct Trigger {
}

struct TriggerEvent {
}

struct TriggerEventsResponse {
}

struct TriggersResponse {
}

struct DispatchDevicesResponse {
}

struct BatteryInfo {
}

struct GeocodeResponse {
}

struct DataFaqCategory {
}

struct DataFaqEntry {
}

struct TrialProgressResponse {
  1: optional TrialProgress trialProgress;
  2: optional ActionOnCompletion actionOnCompletion;
  3: optional TrialPeriod trialPeriod;
}

struct TrialProgressRequest {
  1: TrialProgressRequestType requestType;
}

struct ServiceConfigurationRequest {
  1: optional string scopeId;
  2: optional string version;
  3: optional data.Service serviceType;
}

struct VersionDetailsResponse {
  1: optional string url;
  2: optional string additionalInfo;
  3: optional string latestSemanticVersion;
  4: optional bool appDeprecated;
  5: optional bool forceUpdate;
}

struct VersionDetailsRequestType {
  1: ByVersionIdentifier byVersionIdentifier;
}

struct LeaderBoardResponse {
}

struct OptInResponse {
}

struct OptOutResponse {
}

struct Message {
  1: optional string messageId;
  2: optional i64 createdAt;
  3: optional string subject;
  4: optional string body;
  5: optional bool read;
}

struct AccountSetupStatusResponse {
}

struct UpdateAccountSetupStatusResponse {
}

struct TriggerEvents {
}

struct PasswordPolicyResponse {
}

struct JourneyEventsResponse {
}

struct ExtendedJourneySummaries {
}

struct TrackEventResponse {
}

struct TrackEventRequest {
  1: EventTrackingRequest eventTrackingRequest;
}

struct HeartbeatRequest {
  1: AppHeartbeatRequest appHeartbeatRequest;
}

enum JourneyEventType {
  ACCELERATION = 0,
  BRAKING = 1,
  CALL_ENDED = 2,
  CALL_STARTED = 3,
  CORNERING_LEFT = 4,
  CORNERING_RIGHT = 5
}

struct Pause {
  1: string pauseId;
  2: string deviceId;
  3: PauseType type;
  4: i64 startTime;
  5: optional i64 manualDuration;
  6: optional i64 endTime;
  7: double startBattery;
  8: optional double endBattery;
}

struct UpdateEndPause {
  1: string pauseId;
  2: i64 endTime;
  3: optional double endBattery;
}

enum TrialProgressRequestType {
  BASIC_REQUEST = 0
}

enum ActionOnCompletion {
  NONE = 0
}

struct ByVersionIdentifier {
  1: data.Platform platform;
  2: string languageCode;
  3: string deviceIdentifier;
  4: string appIdentifier;
  5: VersionIdentifier versionIdentifier;
}

struct VersionIdentifier {
  1: i32 versionCode;
}

struct EventTrackingRequest {
  1: i64 timeEventOccurred;
  2: InApplicationTrackedEventType trackedEventType;
}

enum InApplicationTrackedEventType {
  VISITED_DASHBOARD = 0,
  VISITED_JOURNEY_LIST = 1
}

struct AppHeartbeatRequest {
  1: string deviceId;
  2: string brand;
  3: string model;
  4: string osRelease;
  5: string appVersion;
  6: data.Platform platform;
  7: optional string sdkVersion;
}

enum ScoreHistoryTarget {
  USER = 0
}

struct ScoreAcrossDatesRequest {
  1: ScoreHistoryTarget target;
  2: optional string targetId;
  3: list<i64> ranges;
  4: string scoreName;
}

enum JourneyCaptureMechanism {
  SMARTPONE = 1
}

union CreateUserRequest {
  1: SdkCreateUserRequest sdkCreateUserRequest;
}

service Base {
}

service Invite extends Base {
  data.BasicResult acceptInvite(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.InvalidParameterException ipe)
  data.BasicResult createInvite(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult declineInvite(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.InvalidParameterException ipe)
  data.BasicResult deleteInvite(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.InvalidParameterException ipe)
  list<Invitation> getInboundInvites(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  Invitation getInvite(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.ObjectNotFoundException onfe)
  list<Invitation> getOutboundInvites(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.BasicResult markInvitationAsRead(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.ObjectNotFoundException onfe)
}

service Journeys extends Base {
  map<string, bool> ackJourneyParts(1: string authenticationToken, 2: string clientJourneyId, 3: set<string> fileNames) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.UnavailableException ue)
  map<i32, string> getAvailableJourneyTags(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  GetJourneyCountsResponses getJourneyCounts(1: string authenticationToken, 2: JourneySummariesRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  list<LatLonEvent> getJourneyEvents(1: string authenticationToken, 2: string clientJourneyId, 3: string languageCode) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.UnavailableException ue)
  list<string> getJourneyIds(1: string authenticationToken, 2: i32 offset, 3: i32 limit) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  list<string> getJourneyIdsFromRequest(1: string authenticationToken, 2: JourneySummariesRequest journeyRequest) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  list<LatLon> getJourneyMapPoints(1: string authenticationToken, 2: string clientJourneyId) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.UnavailableException ue)
  list<JourneySummary> getJourneySummaries(1: string authenticationToken, 2: list<string> clientJourneyIds) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.UnavailableException ue)
  JourneySummariesResponse getJourneySummariesFromRequest(1: string authenticationToken, 2: JourneySummariesRequest request, 3: i32 offset, 4: i32 limit) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException onfe, 3: exceptions.UnavailableException ue)
  data.JourneysSummariesResponse getJourneysSummaries(1: string authenticationToken, 2: JourneySummariesRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  LatestJourneyResponse getLatestJourney(1: string authenticationToken, 2: JourneySummariesRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult setJourneyName(1: string authenticationToken, 2: string journeyId, 3: string name) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.InvalidParameterException ipe, 4: exceptions.UnavailableException ue)
  bool tagJourney(1: string authenticationToken, 2: string journeyId, 3: i32 tagId) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.InvalidParameterException ipe, 4: exceptions.UnavailableException ue)
  UpdateJourneyTagResponse updateJourneyTag(1: string authenticationToken, 2: UpdateJourneyTagRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: JourneyTagUpdateException jtue, 4: exceptions.UnavailableException ue, 5: exceptions.InvalidParameterException ipe)
  data.JourneyPartUploadResponse uploadJourneyPart(1: string authenticationToken, 2: data.JourneyPartUploadRequest journeyPartUploadRequest) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service Social extends Base {
  data.BasicResult addFriendByEmail(1: string authenticationToken, 2: string email) throws (1: exceptions.AuthenticationException ae, 2: SocialDisabledException sde, 3: exceptions.UnavailableException ue)
  data.BasicResult addFriendByFriendId(1: string authenticationToken, 2: string friendId) throws (1: exceptions.AuthenticationException ae, 2: SocialDisabledException sde, 3: exceptions.UnavailableException ue)
  data.BasicResult createSocialUser(1: string authenticationToken, 2: map<string, data.Value> profile) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
  map<string, map<string, map<string, map<SocialService, SocialSharingStatus>>>> getAllSharedStatuses(1: string authenticationToken, 2: list<string> friendIds) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
  list<string> getFriends(1: string authenticationToken, 2: i32 offset, 3: i32 limit) throws (1: exceptions.AuthenticationException ae, 2: SocialDisabledException sde, 3: exceptions.UnavailableException ue)
  map<string, map<string, data.Value>> getFriendsHistoricStatistics(1: string authenticationToken, 2: list<string> friendIds, 3: list<string> keys, 4: i64 startDate, 5: i64 endDate) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
  list<string> getFriendsOfAFriend(1: string authenticationToken, 2: string friendId) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
  map<string, string> getFriendsOfAFriendWithTelematicIds(1: string authenticationToken, 2: string friendId) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
  map<string, map<string, data.Value>> getFriendsStatistics(1: string authenticationToken, 2: list<string> friendIds, 3: list<string> keys) throws (1: exceptions.AuthenticationException ae, 2: SocialDisabledException sde, 3: exceptions.UnavailableException ue)
  map<string, string> getFriendsWithTelematicIds(1: string authenticationToken, 2: i32 offset, 3: i32 limit) throws (1: exceptions.AuthenticationException ae, 2: SocialDisabledException sde, 3: exceptions.UnavailableException ue)
  map<string, data.Value> getMyProfile(1: string authenticationToken, 2: list<string> fields) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
  map<string, map<string, data.Value>> getPendingFriendRequestProfiles(1: string authenticationToken, 2: list<string> fields) throws (1: exceptions.AuthenticationException ae, 2: SocialDisabledException sde, 3: exceptions.UnavailableException ue)
  list<string> getPendingFriendRequests(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: SocialDisabledException sde, 3: exceptions.UnavailableException ue)
  map<string, i64> getProfileLastUpdated(1: string authenticationToken, 2: string friendId, 3: list<string> fields) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
  map<string, map<string, data.Value>> getProfiles(1: string authenticationToken, 2: list<string> friendIds, 3: list<string> fields) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
  map<string, map<string, map<SocialService, SocialSharingStatus>>> getSharedStatusesByObjectType(1: string authenticationToken, 2: list<string> friendIds, 3: string objectType) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
  map<string, string> getSharingImage(1: string authenticationToken, 2: string technique, 3: map<string, string> params) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
  string getSocialStatus(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: SocialDisabledException sde, 3: exceptions.UnavailableException ue)
  data.BasicResult removeFriendById(1: string authenticationToken, 2: string friendId) throws (1: exceptions.AuthenticationException ae, 2: SocialDisabledException sde, 3: exceptions.UnavailableException ue)
  data.BasicResult respondToFriendRequest(1: string authenticationToken, 2: string friendRequestId, 3: bool response) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
  data.BasicResult shareStatus(1: string authenticationToken, 2: string objectType, 3: string objectId, 4: SocialService socialService, 5: SocialSharingStatus sharingStatus) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
  data.BasicResult updateProfile(1: string authenticationToken, 2: map<string, data.Value> profile) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: SocialDisabledException sde, 4: exceptions.UnavailableException ue)
}

service Scores extends Base {
  HistoricalScores getUserScoreComponentHistory(1: string authenticationToken, 2: string scoreName, 3: i64 startDate, 4: i64 endDate, 5: i32 interval, 6: i32 offset) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, double> getUserScoreComponents(1: string authenticationToken, 2: list<string> scoreNames) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, HistoricalScores> getUserScoreComponentsHistory(1: string authenticationToken, 2: list<string> scoreNames, 3: i64 startDate, 4: i64 endDate, 5: i32 interval, 6: i32 offset) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, data.Value> getUserScoreFeedback(1: string authenticationToken, 2: string scoreName, 3: string language) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, data.Value> getUserScoreFeedbackForValue(1: string authenticationToken, 2: string scoreName, 3: string language, 4: double scoreValue) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  HistoricalScores getUserScoreHistory(1: string authenticationToken, 2: i64 startDate, 3: i64 endDate, 4: i32 interval, 5: i32 offset) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  HistoricalScores getUserScoreHistoryForRanges(1: string authenticationToken, 2: list<data.DateRange> ranges) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, map<string, map<i64, double>>> getUsersScoresComponentsForDates(1: string authenticationToken, 2: list<string> userIds, 3: list<string> scoreNames, 4: list<data.DateRange> ranges) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, data.ScoreFeedbackInfo> getJourneyScoresFeedback(1: string authenticationToken, 2: string journeyId, 3: list<string> scoreNames, 4: string language) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.InvalidParameterException ipe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, map<string, data.ScoreFeedbackInfo>> getJourneysScoresFeedback(1: string authenticationToken, 2: list<string> journeyIds, 3: list<string> scoreNames, 4: string language) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.InvalidParameterException ipe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, map<i64, double>> getMileageForDates(1: string authenticationToken, 2: list<string> userIds, 3: list<data.DateRange> ranges) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.UnavailableException ue)
  RankingInformation getRankingInformation(1: string authenticationToken, 2: string request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: RankInformationException rie)
  data.ScoreFeedbackInfo getScopeAverageUserScore(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: ScoreInformationNotAvailableException scoreInformationNotAvailableException, 3: exceptions.UnavailableException ue)
  data.ScoreFeedbackInfoCollection getScopeAverageUserScoreComponents(1: string authenticationToken, 2: list<string> scoreNames) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  ScoreBanding getScoreBanding(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.ScoreDateRangesResponse getScoreDateRanges(1: string authenticationToken, 2: string request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.DateRange getCurrentScoreDateRange(1: string authenticationToken, 2: string policyId) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  HistoricalScores getHistoricScores(1: string authenticationToken, 2: HistoricScoresSearchType request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  HistoricalMileageResponse getHistoricalMileages(1: string authenticationToken, 2: HistoricScoresSearchType request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  HistoricalScoresResponse getHistoricalScores(1: string authenticationToken, 2: HistoricScoresSearchType request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, double> getJourneyScoreComponents(1: string authenticationToken, 2: string journeyId, 3: list<string> scoreNames) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.InvalidParameterException ipe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, data.Value> getJourneyScoreFeedback(1: string authenticationToken, 2: string journeyId, 3: string scoreName, 4: string language) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.InvalidParameterException ipe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, data.Value> getJourneyScoreFeedbackForValue(1: string authenticationToken, 2: string journeyId, 3: string scoreName, 4: string language, 5: double scoreValue) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.InvalidParameterException ipe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, double> getUserScoresComponent(1: string authenticationToken, 2: list<string> userIds, 3: string scoreName) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, HistoricalScores> getUserScoresComponentHistory(1: string authenticationToken, 2: list<string> userIds, 3: string scoreName, 4: i64 startDate, 5: i64 endDate, 6: i32 interval, 7: i32 offset) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, map<string, double>> getUserScoresComponents(1: string authenticationToken, 2: list<string> userIds, 3: list<string> scoreNames) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, map<string, HistoricalScores>> getUserScoresComponentsHistory(1: string authenticationToken, 2: list<string> userIds, 3: list<string> scoreNames, 4: i64 startDate, 5: i64 endDate, 6: i32 interval, 7: i32 offset) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, data.ScoreFeedbackInfo> getUserScoresFeedback(1: string authenticationToken, 2: list<string> scoreNames, 3: string language) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, double> getUsersScore(1: string authenticationToken, 2: list<string> userIds) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, HistoricalScores> getUsersScoreHistory(1: string authenticationToken, 2: list<string> userIds, 3: i64 startDate, 4: i64 endDate, 5: i32 interval, 6: i32 offset) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.UnavailableException ue, 5: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, double> getScoreSummary(1: string authenticationToken, 2: string request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  map<string, data.ScoreFeedbackInfo> getScoreFeedback(1: string authenticationToken, 2: string request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  map<string, data.ScoreFeedbackInfo> getScoreFeedbackContent(1: string authenticationToken, 2: string scoreFeedbackRequest) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, double> getUserScoreComponent(1: string authenticationToken, 2: string scoreName) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  double getTimeOnCall(1: string authenticationToken, 2: i64 startDate, 3: i64 endDate) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  HistoricalScores getScoreHistory(1: string authenticationToken, 2: HistoricScoresSearchType searchType) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: ScoreInformationNotAvailableException scoreInformationNotAvailableException)
  map<string, double> getScores(1: string authenticationToken, 2: string request) throws (1: exceptions.AuthenticationException ae, 2: ScoreInformationNotAvailableException scoreInformationNotAvailableException, 3: exceptions.UnavailableException ue, 4: exceptions.InvalidParameterException ipe)
  double getUserScore(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: ScoreInformationNotAvailableException scoreInformationNotAvailableException, 3: exceptions.UnavailableException ue)
}

service Core extends Base {
  data.AuthenticationResponse authenticate(1: data.AuthenticationCredentials credentials) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.BasicResult echo(1: string message)
  string getCurrentDeviceId(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  string getScopeId(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae)
  string login(1: data.Credentials credentials) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.BasicResult logout(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
}

service BleDevices extends Base {
  data.BasicResult associateWith(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BleDeviceDetailsResponse getDeviceDetails(1: string authenticationToken, 2: data.BleDeviceDetailsRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BleFirmwareResponse getFirmware(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.DeviceBleCompatibilityResponse isDeviceBleCompatible() throws (1: exceptions.UnavailableException ue, 2: exceptions.InvalidParameterException ipe)
}

service Users extends Base {
  data.BasicResult changeEmail(1: string authenticationToken, 2: string email) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult changePassword(1: string scopeId, 2: string username, 3: string oldPassword, 4: string newPassword) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  void changeUsersEmail(1: string authenticationToken, 2: string changeEmailRequest) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult createUser(1: data.SDKCredentials credentials, 2: map<string, data.Value> extras) throws (1: exceptions.InvalidParameterException ipe, 2: exceptions.UnavailableException ue)
  data.BasicResult deactivate(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.BasicResult deleteUserRelation(1: string authenticationToken, 2: string userRelationId) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: exceptions.ObjectNotFoundException onfe)
  data.BasicResult forgottenPassword(1: string scopeId, 2: string serviceId, 3: string username) throws (1: exceptions.UnavailableException ue)
  bool getBooleanExtra(1: string authenticationToken, 2: string name) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  double getDoubleExtra(1: string authenticationToken, 2: string name) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult setBooleanExtra(1: string authenticationToken, 2: string name, 3: bool value) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  void setCommunicationLocale(1: string authenticationToken, 2: string localRequest) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult setDoubleExtra(1: string authenticationToken, 2: string name, 3: double value) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult setStringExtra(1: string authenticationToken, 2: string name, 3: string value) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  PasswordPolicy getPasswordPolicy(1: string scopeId) throws (1: exceptions.UnavailableException ue)
  Profile getProfile(1: string authenticationToken, 2: string profileRequest) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: exceptions.ObjectNotFoundException onfe)
  ProfilePicture getProfilePicture(1: string authenticationToken, 2: string profilePictureRequest) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: exceptions.ObjectNotFoundException onfe)
  RankInformation getRankInformation(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  string getStringExtra(1: string authenticationToken, 2: string name) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  User getUser(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  list<UserRelation> getUserRelations(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  CreateUserResponse registerUser(1: CreateUserRequest request) throws (1: CreateUserException createUserExcecption, 2: exceptions.UnavailableException ue)
  data.BasicResult resetPassword(1: string scopeId, 2: string username, 3: string code, 4: string newPassword) throws (1: exceptions.InvalidParameterException ipe, 2: exceptions.UnavailableException ue)
}

service Rewards extends Base {
  RewardChoiceResponse chooseReward(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  RewardLevelsResponse getRewardLevels(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  RewardsResponse getRewards(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
}

service Policies extends Base {
  data.ConfirmPolicyAddressResponse confirmAddress(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  string getCrashData(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe)
  GetDocumentsResponse getDocuments(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  data.Drivers getDriversForPolicy(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  list<data.Policy> getPolicies(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.PolicyResponse getPoliciesFor(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.SummaryResponse getPolicySummaries(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  OptOutPolicyResponse optOutPolicy() throws (1: exceptions.UnavailableException ue, 2: exceptions.InvalidParameterException ipe)
  PolicyIsRegisteredResponse policyIsRegistered() throws (1: exceptions.UnavailableException ue, 2: exceptions.InvalidParameterException ipe)
}

service DriversService extends Base {
  data.CreateDriverResponse createDriver(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult deleteDriver(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.InvalidParameterException ipe)
  GetDriverBadgesResponse getDriverBadges(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  GetDriverProfileResponse getDriverProfile(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  data.SummaryResponse getDriverSummaries(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  data.DriversResponse getDrivers(1: string authenticationToken, 2: data.DriversRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  data.UpdateDriverResponse updateDriver(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.InvalidParameterException ipe)
  UpdateDriverProfileResponse updateDriverProfile(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
}

service Pauses extends Base {
  CreatePauseResponse createPause(1: string authenticationToken, 2: CreatePauseRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  GetPauseResponse getPause(1: string authenticationToken, 2: GetPauseRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  void update(1: string authenticationToken, 2: UpdatePauseRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service TriggerService extends Base {
  data.BasicResult createTrigger(1: string authenticationToken, 2: Trigger trigger) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult deleteTrigger(1: string authenticationToken, 2: string triggerId) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.ObjectNotFoundException onfe)
  list<TriggerEvent> getTriggerEventsByEntity(1: string authenticationToken, 2: string entity, 3: bool triggerEventReadStatus, 4: i32 offset, 5: i32 limit) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  list<TriggerEvent> getTriggerEventsByQuery(1: string authenticationToken, 2: string query, 3: i32 offset, 4: i32 limit) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  list<TriggerEvent> getTriggerEvents(1: string authenticationToken, 2: string triggerId, 3: bool triggerEventReadStatus, 4: i32 offset, 5: i32 limit) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  i32 getTriggerEventsCountByQuery(1: string authenticationToken, 2: string query) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  i32 getTriggerEventsCount(1: string authenticationToken, 2: bool triggerEventReadStatus, 3: string triggerId) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  TriggerEventsResponse getTriggerEventsFromRequest(1: string authenticationToken, 2: data.TriggerEventSearchType triggerEventSearchRequest) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  list<Trigger> getTriggersByEntity(1: string authenticationToken, 2: string triggerEntity, 3: i32 offset, 4: i32 limit) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  list<Trigger> getTriggers(1: string authenticationToken, 2: string triggerEntity) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  TriggersResponse getTriggersFromRequest(1: string authenticationToken, 2: string request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult markTriggerEventAsRead(1: string authenticationToken, 2: string triggerEventId) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.ObjectNotFoundException onfe)
  data.BasicResult setTrigger(1: string authenticationToken, 2: string triggerId, 3: Trigger triggerDetails) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: exceptions.ObjectNotFoundException onfe)
  data.BasicResult setTriggerName(1: string authenticationToken, 2: string triggerId, 3: string triggerName) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: exceptions.ObjectNotFoundException onfe)
  Trigger updateTrigger(1: string authenticationToken, 2: Trigger trigger) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: exceptions.ObjectNotFoundException onfe)
}

service Devices extends Base {
  DispatchDevicesResponse dispatchDevices() throws (1: exceptions.InvalidParameterException ipe, 2: exceptions.UnavailableException ue)
  BatteryInfo getBatteryInfo(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.DeviceLatestStatusesResponse getLatestDeviceStatuses(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  data.UpdateDeviceResponse updateDevice(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
}

service Supportal extends Base {
  list<AccidentReport> findAccidentReports(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  map<string, list<AccidentReport>> getAccidentReports(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service Geocode extends Base {
  GeocodeResponse geocode(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.StreetAddress reverseGeocode(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.StreetAddress reverseGeocodeNoAuth(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service Faq extends Base {
  list<DataFaqCategory> getFaqCategories(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.UnavailableException ue, 4: exceptions.InvalidParameterException ipe)
  list<DataFaqCategory> getFaqCategoriesNoAuth(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.UnavailableException ue, 4: exceptions.InvalidParameterException ipe)
  list<DataFaqEntry> getFaqEntries(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.UnavailableException ue, 4: exceptions.InvalidParameterException ipe)
  list<DataFaqEntry> getFaqEntriesNoAuth(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.UnavailableException ue, 4: exceptions.InvalidParameterException ipe)
  list<DataFaqCategory> retrieveFaqCategories(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  list<DataFaqEntry> retrieveFaqEntries(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.UnavailableException ue, 4: exceptions.InvalidParameterException ipe)
}

service Trial extends Base {
  TrialProgressResponse getTrialProgress(1: string authenticationToken, 2: TrialProgressRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  void upgrade(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service ServiceApi extends Base {
  ServiceConfiguration getUserConfiguration(1: string authToken, 2: ServiceConfigurationRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  string getUserConfigurationJson(1: string authToken, 2: ServiceConfigurationRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  VersionDetailsResponse getVersionDetails(1: string authenticationToken, 2: VersionDetailsRequestType request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  void sendUpdateVersionEmail(1: string authenticationToken, 2: VersionDetailsRequestType request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  ServiceConfiguration getConfiguration(1: string authToken, 2: ServiceConfigurationRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  ServiceConfiguration getServiceConfiguration(1: ServiceConfigurationRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  string getServiceConfigurationJson(1: ServiceConfigurationRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
}

service LeaderBoards extends Base {
  LeaderBoardResponse getLeaderBoardEntries(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  OptInResponse optIn(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  OptOutResponse optOut(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service Messaging extends Base {
  data.BasicResult markMessageAsRead(1: string authenticationToken, 2: string messageId) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.UnavailableException ue)
  data.TriggerMessageResponse triggerMessage(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  list<Message> getMessages(1: string authenticationToken, 2: i32 offset, 3: i32 limit) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
}

service AccountSetup extends Base {
  AccountSetupStatusResponse retrieveAccountSetupStatus(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  UpdateAccountSetupStatusResponse updateAccountSetupStatus(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
}

service Badges extends Base {
}

service Codan extends Base {
}

service Content extends Base {
}

service Diagnostics extends Base {
  data.BasicResult uploadLogFile(1: string authenticationToken, 2: string fileName, 3: binary data, 4: map<string, data.Value> metadata) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service Discounts extends Base {
}

service Email extends Base {
}

service EventTracking extends Base {
  TrackEventResponse trackEvent(1: string authenticationToken, 2: TrackEventRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult heartbeat(1: string authenticationToken, 2: HeartbeatRequest request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service Forms extends Base {
}

service Notifications extends Base {
  data.BasicResult registerForNotifications(1: string authenticationToken, 2: data.Platform platform, 3: string registrationId, 4: string languageCode) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service Pois extends Base {
}

service Terms extends Base {
}

service TimeService extends Base {
  data.CurrentTimeResponse getCurrentTime(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
}

service Vehicles extends Base {
}
