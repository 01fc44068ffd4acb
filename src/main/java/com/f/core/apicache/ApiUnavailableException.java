package com.f.core.apicache;

/**
 * Thrown when an asynchronous cacher tries making an api call without a transaction or an api client.
 * 
 */
public class ApiUnavailableException extends RuntimeException {

}
