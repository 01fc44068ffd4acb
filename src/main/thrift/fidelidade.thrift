// Telematics API definition: fidelidade (com.drarorio.api.v3.definition.services.clients.fidelidade), worked out from what the
// first commit uses. Types that the first commit holds are declared so that others can name them;
// the build keeps the first commit's own file for them.

namespace java com.drarorio.api.v3.definition.services.clients.fidelidade

include "exceptions.thrift"
include "services.thrift"

struct DiscountCodeResponse {
}

struct FidelidadeConfigResponse {
}

struct OdisseiasUrlResponse {
}

struct PointsResponse {
}

service Fidelidade extends services.Base {
  DiscountCodeResponse getDiscountCode(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  FidelidadeConfigResponse getFidelidadeConfig(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  OdisseiasUrlResponse getOdisseiasUrl(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
  PointsResponse getPoints(1: string authenticationToken) throws (1: exceptions.AuthenticationException ae, 2: exceptions.UnavailableException ue, 3: exceptions.InvalidParameterException ipe)
}
