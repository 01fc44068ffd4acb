/*
 * Robolectric tests that hand ActivityRecognitionBroadcastReceiver an ActivityRecognitionResult
 * and record each start suggestion it reports. A confident IN_VEHICLE result must give exactly one
 * true suggestion. A mix led by walking, with low vehicle confidence, must give none.
 */
package com.drarorio.gms.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Activity recognition's in-car detection: the results that play services broadcast, as the SDK's receiver reads them. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRecognitionTest {

    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time.
     */
    private final List<Boolean> suggestions = new ArrayList<>();

    private void receive(DetectedActivity... activities) {
        ActivityRecognitionBroadcastReceiver receiver = new ActivityRecognitionBroadcastReceiver();
        // The receiver's callback is the list's add, so every suggestion becomes one list element.
        receiver.initialize(suggestions::add, new NullGmsLogBridge(), false);
        ActivityRecognitionResult result = new ActivityRecognitionResult(Arrays.asList(activities),
                System.currentTimeMillis(), SystemClock.elapsedRealtime());
        // The result travels under the extra key the receiver reads; the action is only a test
        // string.
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.drarorio.flo.gmsautostart.test").putExtra(
                        "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", result));
    }

    @Test
    public void aConfidentInVehicleResultSuggestsAStart() {
        receive(new DetectedActivity(DetectedActivity.IN_VEHICLE, 75), new DetectedActivity(DetectedActivity.STILL, 20));
        // Expects a single true and nothing else, with IN_VEHICLE at 75 ahead of STILL at 20.
        assertEquals(Arrays.asList(true), suggestions);
    }

    @Test
    public void walkingOrAnUnsureVehicleSuggestsNothing() {
        receive(new DetectedActivity(DetectedActivity.WALKING, 90), new DetectedActivity(DetectedActivity.IN_VEHICLE, 39),
                new DetectedActivity(DetectedActivity.RUNNING, 49));
        // Vehicle confidence 39 is below both walking at 90 and running at 49, so no suggestion is
        // expected.
        assertEquals(0, suggestions.size());
    }
}
