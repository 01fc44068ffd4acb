// Telematics API definition: clients (com.drarorio.api.v3.definition.services.clients), worked out from what the
// first commit uses. Types that the first commit holds are declared so that others can name them;
// the build keeps the first commit's own file for them.

namespace java com.drarorio.api.v3.definition.services.clients

include "exceptions.thrift"
include "data.thrift"
include "services.thrift"

exception RequestFailureException {
  1: string message;
}

struct DLGObdInfo {
}

struct ObdPortLocationInfo {
}

struct PolicyVehicle {
}

struct DLGVehicleHealthInfo {
}

service DirectLineGroup extends services.Base {
  BatteryInfo getBatteryInfo(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  string getCustomerCarRegistration(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  string getObdDeviceId(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: RequestFailureException rfe)
  list<string> getObdFaults(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae)
  DLGObdInfo getObdInformation(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  ObdPortLocationInfo getObdLocation(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: exceptions.UnavailableException ue)
  ObdPortLocationInfo getObdLocationForDevice(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: RequestFailureException rfe)
  ObdPortLocationInfo getObdLocationForVehicle(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: RequestFailureException rfe)
  list<string> getObdVehicleMakes(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: RequestFailureException rfe)
  data.BasicLatLon locateMyCar(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  list<string> getObdVehicleModels(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: RequestFailureException rfe)
  list<string> getObdVehicleYears(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.InvalidParameterException ipe, 3: RequestFailureException rfe)
  data.DeviceBleOrderResponse orderBleDevice() throws (1: exceptions.UnavailableException ue, 2: exceptions.InvalidParameterException ipe)
  PolicyVehicle getPolicyVehicle(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: RequestFailureException rfe)
  data.BasicResult rescueMe(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.BasicResult rescueMeNoAuth(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  data.BasicResult saveYourDetails()
  DLGVehicleHealthInfo getVehicleHealthInfo(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
}

struct BatteryInfo {
}
service Codan extends services.Base {
}
