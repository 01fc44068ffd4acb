package com.core.service;

import com.drarorio.core.JourneySummary2;

/**
 * Listener that handles telemetry results pushed from Core.
 */
final class TelemetryListener implements com.drarorio.core.TelemetryListener {

  /**
   * Parent service.
   */
  final CoreService service;
  
  /**
   * Constructs a listener for dealing with telemetry events.
   * 
   * @param service CoreService that constructed the listener.
   */
  TelemetryListener(final CoreService service) {
    // Keeps a strong reference to the owning service for as long as this listener is reachable.
    this.service = service;
  }

  /**
   * Receives telemetry events from Core; they are currently ignored.
   * 
   * @param summary Telemetry summary data.
   */
  @Override
  public final void handleTelemetry(final JourneySummary2 summary) {
  }
}
