// Telematics API definition: greenflag (com.drarorio.api.v3.definition.services.clients.greenflag), worked out from what the
// first commit uses. Types that the first commit holds are declared so that others can name them;
// the build keeps the first commit's own file for them.

namespace java com.drarorio.api.v3.definition.services.clients.greenflag

include "exceptions.thrift"
include "data.thrift"
include "services.thrift"

struct AddPolicyResponse {
}

struct BatteryInfoResponse {
}

service GreenFlag extends services.Base {
  AddPolicyResponse addPolicy(1: string authenticationToken, 2: string request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  BatteryInfoResponse getBatteryInfo(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  string getVehicleHealthInfo(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  string getRescueProgress(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  list<string> getBrands(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  list<string> getSymptomMenu(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
  void requestCallout(1: string authenticationToken, 2: string request) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  data.BasicResult updateEligibilityStatus(1: string authenticationToken, 2: bool bookingEligibilityRequest) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  list<string> getPolicies(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue)
}
