package com.f.core.apicache;

/**
 * Thrown when an {@link CachedApiCall} that does not support blocking calls is tried to be executed in a blocking manner, rather than in an async manner.
 * 
 */
public class BlockingUnavailableException extends Throwable {

}
