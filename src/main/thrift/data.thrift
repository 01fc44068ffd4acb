// Telematics API definition: data (com.drarorio.api.v3.definition.data), worked out from what the
// first commit uses. Types that the first commit holds are declared so that others can name them;
// the build keeps the first commit's own file for them.

namespace java com.drarorio.api.v3.definition.data

union DeviceAlarmSearchType {
  1: AlarmDateRangeSearch rangeSearch;
  2: DeviceIdsSearch deviceIdsSearch;
  3: string deviceAlarmId;
}

struct AlarmDateRangeSearch {
}

struct DeviceIdsSearch {
}

struct Driver {
  1: optional string driverId;
  2: optional string policyId;
  3: optional string userId;
  4: optional list<Device> devices;
  5: optional i64 lastSignIn;
  6: optional map<string, Value> customFields;
  7: optional i64 createdAt;
  8: optional i64 registeredAt;
  9: optional i64 scoreResetDate;
}

struct Device {
  1: optional string deviceId;
  2: optional string vehicleId;
  3: optional map<string, Value> extras;
}

union Value {
  1: string stringVal;
  2: double doubleVal;
}

union MetaDeviceAlarm {
  1: MetaAlarmMovementWithoutIgnition movementWithoutIgnition;
  2: MetaAlarmDriverNotRecognised driverNotRecognisedMetaAlarm;
  3: MetaAlarmCarBatteryLowLevel carBatteryLowLevelMetaAlarm;
  4: MetaAlarmCarBatteryDisconnected carBattaryDisconnected;
  5: MetaAlarmInternalBatteryLowLevel internalBatteryLowLevel;
  6: MetaAlarmInternalBatteryDisconnected internalBatteryDisconnected;
  7: MetaAlarmGsmAntennaDiconnected gsmAntennaDiconnected;
  8: MetaAlarmGpsAntennaDiconnected gpsAntennaDiconnected;
  9: MetaAlarmIdTagBatteryLowLevel idTagBatteryLowLevel;
  10: MetaAlarmSpeed speed;
  11: MetaAlarmGeofence geofence;
  12: MetaAlarmExternal external;
}

struct MetaAlarmMovementWithoutIgnition {
}

struct MetaAlarmDriverNotRecognised {
}

struct MetaAlarmCarBatteryLowLevel {
}

struct MetaAlarmCarBatteryDisconnected {
}

struct MetaAlarmInternalBatteryLowLevel {
}

struct MetaAlarmInternalBatteryDisconnected {
}

struct MetaAlarmGsmAntennaDiconnected {
}

struct MetaAlarmGpsAntennaDiconnected {
}

struct MetaAlarmIdTagBatteryLowLevel {
}

struct MetaAlarmSpeed {
}

struct MetaAlarmGeofence {
}

struct MetaAlarmExternal {
}

union PolicySearchType {
  1: string policyId;
  3: string clientId;
  4: bool direct;
  5: list<string> policyIds;
}

union TriggerEventSearchType {
  1: TriggerEventsByDeviceIdsSearch deviceIds;
  2: TriggerEventsByTriggerIdSearch triggerIds;
  3: TriggerEventsByTriggerEventIdSearch triggerEventIds;
  4: TriggerEventsByTriggerAndVehicleId triggerAndVehicleIds;
}

struct TriggerEventsByDeviceIdsSearch {
}

struct TriggerEventsByTriggerIdSearch {
}

struct TriggerEventsByTriggerEventIdSearch {
}

struct TriggerEventsByTriggerAndVehicleId {
}

union VehicleSearchType {
  1: string carRegistration;
  2: string vehicleId;
  3: DeletedVehicles deleted;
  4: list<string> vehicleIds;
  5: list<string> policyIds;
}

struct DeletedVehicles {
}

struct GpsPoint {
}

struct EmptyRequest {
}

struct SearchCriteria {
}

struct SortCriteria {
}

struct DateRange {
}

enum SortDirection {
  ASCENDING = 0,
  DESCENDING = 1
}

struct SDKCredentials {
  1: string apiKey;
  2: string username;
  3: string password;
}

struct BasicResult {
  1: bool result;
  2: optional string message;
}

struct JourneysSummariesResponse {
}

struct JourneyPartUploadResponse {
  1: JourneyPartUploadStatus uploadStatus;
  2: optional string errorMessage;
}

struct JourneyPartUploadRequest {
  1: i32 version;
  2: string appVersion;
  3: string crc;
  4: DeviceIdentifier deviceIndentifier;
  5: i32 fileSize;
  6: string journeyClientId;
  7: i32 partNumber;
  8: bool lastPart;
  9: i64 startTime;
  10: i64 endTime;
  11: string journeyPartClientId;
  12: bool releaseBuild;
  13: binary data;
}

struct ScoreFeedbackInfo {
}

struct ScoreFeedbackInfoCollection {
}

struct ScoreDateRangesResponse {
}

struct AuthenticationResponse {
  1: string authenticationToken;
}

union AuthenticationCredentials {
  1: SDKCredentials sdkCredentials;
  2: Credentials credentials;
}

struct Credentials {
  1: string scopeId;
  2: Service serviceType;
  3: string username;
  4: string password;
  5: optional string role;
}

struct BleDeviceDetailsResponse {
  1: optional list<Device> bleDevices;
}

struct BleDeviceDetailsRequest {
  1: optional SearchField searchField;
}

struct BleFirmwareResponse {
}

struct DeviceBleCompatibilityResponse {
}

struct ConfirmPolicyAddressResponse {
}

struct Drivers {
  1: optional list<Driver> drivers;
}

struct Policy {
  1: optional string policyId;
}

struct PolicyResponse {
}

struct SummaryResponse {
}

struct CreateDriverResponse {
}

struct DriversResponse {
  1: optional Drivers drivers;
}

struct DriversRequest {
}

struct UpdateDriverResponse {
}

struct DeviceLatestStatusesResponse {
}

struct UpdateDeviceResponse {
}

struct StreetAddress {
  1: optional string houseNumberName;
  2: optional string line1;
  3: optional string line2;
  4: optional string localArea;
  5: optional string city;
  6: optional string county;
  7: optional string postCode;
  8: optional string country;
}

struct TriggerMessageResponse {
}

struct BasicLatLon {
}

struct DeviceBleOrderResponse {
}

struct VehicleDeviceAssociationResponse {
}

struct DeviceLatestLocations {
}

struct BreachingDevicesResponse {
}

struct DevicesResponse {
}

struct VehicleDeviceAssociations {
}

struct TokenMetadata {
}

struct ManagementUser {
}

struct Permissions {
}

struct LoginResponse {
}

struct Vehicle {
}

struct VehicleResponse {
}

struct UpdateVehicleResponse {
}

struct CrashReport {
}

struct CrashResponse {
}

struct MetaDevicesAlarms {
}

struct MetaDeviceStatuses {
}

struct JourneyMapPointsResponse {
}

enum Platform {
  ANDROID = 0,
  IOS = 1
}

struct CurrentTimeResponse {
  1: i64 currentTime;
}

enum Service {
  APP = 0
}

struct DeviceIdentifier {
  1: string deviceId;
}

enum JourneyPartUploadStatus {
  SUCCESS = 0,
  RETRY = 1,
  FAILURE = 2
}
struct SearchField {
  1: SearchFieldKey key;
  2: SearchFieldValue value;
}

enum SearchFieldKey {
  POLICY_ID = 0
}

union SearchFieldValue {
  1: Value value;
}

enum JourneyTag {
  NOT_YET_TAGGED = -1,
  CAR = 0,
  BUS = 1,
  PASSENGER = 2,
  TRAIN = 3,
  BOAT = 4,
  PLANE = 5,
  BIKE = 6,
  WALKING = 7,
  PERSONAL = 8,
  OTHER = 9
}

enum JourneyTagFailureReason {
  TAG_LOCKED = 0
}

