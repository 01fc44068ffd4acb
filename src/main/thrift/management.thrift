// Telematics API definition: management (com.drarorio.api.v3.definition.internal.services.management), worked out from what the
// first commit uses. Types that the first commit holds are declared so that others can name them;
// the build keeps the first commit's own file for them.

namespace java com.drarorio.api.v3.definition.internal.services.management

include "exceptions.thrift"
include "data.thrift"
include "services.thrift"

struct CrashDetailsResponse {
  1: optional list<CrashPosition> crashPositions;
  2: optional list<CrashPoint> crashPoints;
  3: optional double bearing;
  4: optional double impactBearing;
  5: optional list<CrashPoint> smoothedCrashPoints;
}

struct CrashPosition {
}

struct CrashPoint {
}

struct DeviceMemory {
  1: optional i64 areaLogSize;
  2: optional i64 usedSize;
  3: optional i64 sentAndAcknowledged;
  4: optional i64 lastUpdated;
}

struct DevicePosition {
  1: optional data.GpsPoint gpsPoint;
  2: optional i32 gps;
  3: optional i32 glonass;
  4: optional DeviceFix fix;
  5: optional bool timeValid;
  6: optional i64 lastUpdated;
}

struct DeviceFix {
}

struct DeviceSIMData {
  1: optional string currentStatus;
  2: optional i32 monthToDateSMSUsage;
  3: optional i64 monthToDateDataUsage;
  4: optional bool suspended;
  5: optional i64 lastUsed;
  6: optional list<DeviceActivity> activity;
  7: optional string iccid;
  8: optional string msisdn;
}

struct DeviceActivity {
}

union JourneyMapPointDataRequestType {
  1: string journeyClientId;
}

struct JourneyMapPointDataResponse {
  1: list<JourneyMapPoint> journeyMapPoints;
}

struct JourneyMapPoint {
}

struct DisableUserResponse {
}

struct EditUserResponse {
}

struct EnableUserResponse {
}

struct TelematicScopesResponse {
}

struct GetUsersResponse {
}

struct DeviceDiagnosticsResponse {
}

struct DeviceSendCommandResponse {
}

struct JourneyCountsResponse {
}

struct ScoreDistributionResponse {
}

struct AssignRolesResponse {
}

struct RolesResponse {
}

struct UserPermissionsResponse {
}

service DevicesApi extends services.Base {
  data.VehicleDeviceAssociationResponse associateWithVehicle(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.DeviceLatestStatusesResponse getDeviceLocations(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.DeviceLatestLocations getDeviceLocationsOnly(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BreachingDevicesResponse getDevicesActivelyBreachingTriggers(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.DevicesResponse getDevices(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.VehicleDeviceAssociations getVehicleDeviceAssociationHistory(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.UpdateDeviceResponse updateDevice(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service TriggersApi extends services.Base {
  data.BasicResult createTrigger(1: string authenticationToken, 2: string scopeId, 3: services.Trigger trigger) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  void deleteTrigger(1: string authenticationToken, 2: string scopeId, 3: string triggerId) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.ObjectNotFoundException onfe)
  services.TriggerEventsResponse getTriggerEvents(1: string authenticationToken, 2: string scopeId, 3: data.TriggerEventSearchType request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  services.TriggerEvents getTriggerEventsByQuery(1: string authenticationToken, 2: string scopeId, 3: string query, 4: i32 offset, 5: i32 limit) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  services.TriggersResponse getTriggers(1: string authenticationToken, 2: string scopeId, 3: string triggerEntity, 4: i32 offset, 5: i32 limit) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  void setTriggerName(1: string authenticationToken, 2: string scopeId, 3: string triggerId, 4: string triggerName) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: exceptions.ObjectNotFoundException onfe)
  data.BasicResult updateTrigger(1: string authenticationToken, 2: string scopeId, 3: services.Trigger trigger) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue, 4: exceptions.ObjectNotFoundException onfe)
}

service UsersApi extends services.Base {
  CreateUserResponse createUser(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  DisableUserResponse disableUser(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  EditUserResponse editUser(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  EnableUserResponse enableUser(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult forgottenPassword() throws (1: exceptions.UnavailableException ue)
  services.PasswordPolicyResponse getPasswordPolicy(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  TelematicScopesResponse getScopes(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.TokenMetadata getTokenMetaData(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.ManagementUser getUser(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.Permissions getUserPermissions(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  GetUsersResponse getUsers(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.LoginResponse login(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult logout() throws (1: exceptions.InvalidParameterException ipe, 2: exceptions.UnavailableException ue)
  data.BasicResult resetPassword() throws (1: exceptions.InvalidParameterException ipe, 2: exceptions.UnavailableException ue)
}

service VehiclesApi extends services.Base {
  data.Vehicle createVehicle(1: string authenticationToken, 2: string scopeId, 3: data.Vehicle vehicle) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  void deleteVehicle(1: string authenticationToken, 2: string scopeId, 3: data.VehicleSearchType vehicleDeleteRequest) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.VehicleResponse getVehicles(1: string authenticationToken, 2: string scopeId, 3: data.VehicleSearchType request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  data.UpdateVehicleResponse updateVehicle(1: string authenticationToken, 2: string scopeId, 3: string vehicleId, 4: data.Vehicle vehicleUpdates) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
}

service CrashDetectionApi extends services.Base {
  CrashDetailsResponse getCrashDetails(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.CrashReport getCrashReport(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.CrashResponse getCrashes(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service MetaDevicesApi extends services.Base {
  DeviceDiagnosticsResponse getDeviceDiagnostics(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.MetaDevicesAlarms getDevicesAlarms(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.MetaDeviceStatuses getDevicesStatuses(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  DeviceSendCommandResponse sendCommand(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.BasicResult transitionDeviceState(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service MonitoringApi extends services.Base {
  JourneyCountsResponse getJourneyCounts(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  ScoreDistributionResponse getScoreDistribution(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service JourneysApi extends services.Base {
  services.JourneyEventsResponse getJourneyEvents(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.ObjectNotFoundException onfe, 4: exceptions.UnavailableException ue)
  JourneyMapPointDataResponse getJourneyMapPointData(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  data.JourneyMapPointsResponse getJourneyMapPoints(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.ObjectNotFoundException onfe, 3: exceptions.UnavailableException ue)
  services.ExtendedJourneySummaries getJourneys(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

service PermissionsApi extends services.Base {
  AssignRolesResponse assignRoles(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  RolesResponse getAvailableRoles(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  UserPermissionsResponse getUserPermissions(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
}

struct CreateUserResponse {
}
