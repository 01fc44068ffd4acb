/*
 * Callback interface that receives a single boolean whenever a watched state changes.
 */
package com.quameren.daq.sdk.innerinterface;

public interface FicStateListener {
   void stateChange(boolean state);
}
