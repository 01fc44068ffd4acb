package com.f.core.device;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.net.request.RequestResult;
import com.f.core.net.request.RequestTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Class that enables retrieving the device list from the server,
 * and propagates it via the callback.
 */
public final class MetaT2DeviceListTransaction {

    /**
     * Field of a device entry.
     */
    public enum DeviceField {
        /** The MAC Address of the Device. */
        MAC_ADDRESS,
        /** The AES Key of the Device. */
        AES_KEY,
    }

    /**
     * Interface to allow for receiving the result of querying for a list of Devices.
     */
    public interface Callback {

        /**
         * Called if invoking the list result was a failure.
         */
        void onFailure();

        /**
         * Called if invoking the list result was a success.
         * @param deviceList is the returned Meta T2 devices.
         */
        void onSuccess(ArrayList<Map<DeviceField, String>> deviceList);

    }

    private Callback listener;
    private boolean isBackground;
    private CoreSession appCore;

    /**
     * Constructs a MetaT2DeviceListTransaction with a given callback interface.
     * @param callback to receive device list result.
     * @param isBackground flag passed on to the request task.
     * @param appCore the core session.
     */
    public MetaT2DeviceListTransaction(Callback callback, boolean isBackground, CoreSession appCore) {
        listener = callback;
        this.isBackground = isBackground;
        this.appCore = appCore;
    }

    /**
     * Executes S3 request to attempt obtaining the Device List.
     * The returned Device List array has not been verified to be valid Devices.
     * Each Device Map will contain 2 keys:
     * {MAC_ADDRESS, String:MAC Address},
     * {AES_KEY, String:AES Encryption Key}
     */
    public void requestDeviceList() {
        FileLogger.verbose("Dc/MetaT2DeviceListTransaction", "Attempting to get S3 Device List");
        // The whitelist preference value is sent as the only request parameter.
        new DeviceListTask(isBackground).execute(new String[]{appCore.getPreferences().getT2WhitelistUrl()});
    }

    private final class DeviceListTask extends RequestTask {

        DeviceListTask(boolean isBackground) {
            super(10000, isBackground, appCore, "metat2devicelist");
        }

        @Override
        protected final void onPostExecute(RequestResult result) {
            super.onPostExecute(result);

            // A null body is reported as a failure, whatever caused it.
            if (result.getBody() != null) {

                ArrayList<Map<DeviceField, String>> deviceList;

                try {
                    JSONObject response = new JSONObject(result.getBody());
                    // Expects a "T2" object whose keys are MAC addresses and whose values are key
                    // strings. A non-JSON body, a missing "T2" or a non-object value throws, and
                    // that is reported through onFailure.
                    JSONObject t2 = (JSONObject) response.get("T2");
                    Iterator<String> keyStream = t2.keys();
                    // The list is created only after "T2" has been found.
                    deviceList = new ArrayList<Map<DeviceField, String>>();

                    // An empty "T2" object gives an empty list to onSuccess, not a failure.
                    while (keyStream.hasNext()) {
                        Map<DeviceField, String> device = new HashMap<DeviceField, String>();
                        String mac = keyStream.next();
                        String key = t2.getString(mac);

                        device.put(DeviceField.MAC_ADDRESS, mac);
                        device.put(DeviceField.AES_KEY, key);

                        deviceList.add(device);
                    }

                } catch (Exception e) {
                    // Any parse error drops the partial list, so onSuccess never receives
                    // incomplete data.
                    listener.onFailure();
                    return;
                }

                // Kept outside the try, so an exception thrown by onSuccess is not turned into an
                // onFailure call.
                listener.onSuccess(deviceList);
            } else {
                listener.onFailure();
            }
        }

    }
}
