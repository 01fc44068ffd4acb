// Telematics API definition: exceptions (com.drarorio.api.v3.definition.exceptions), worked out from what the
// first commit uses. Types that the first commit holds are declared so that others can name them;
// the build keeps the first commit's own file for them.

namespace java com.drarorio.api.v3.definition.exceptions

exception AuthenticationException {
  1: string message;
}

exception UnavailableException {
  1: string message;
}

exception ObjectNotFoundException {
  1: string message;
}

exception InvalidParameterException {
  1: string message;
}
