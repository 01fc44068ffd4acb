package com.quameren.daq.sdk.core.journeylogging.datacollector.provider;

/**
 * Empty package-private class with no fields or methods.
 */
class ProviderPlaceholder {
}
