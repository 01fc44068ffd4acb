/*
 * Classifies device motion from accelerometer events as still (1), walking (2) or driving (3).
 * Each event has a running gravity estimate subtracted and is reduced to a magnitude; magnitudes
 * are averaged over windows of about one second, and each window average bumps one of three
 * counters. Counter thresholds then choose a status, which updateStatus reports through the
 * callback. Driving is reported once travelCount passes 5, after a variance test at the fifth
 * window; while GPS is off it also needs a cell change within ten minutes and, on Wi-Fi, a changed
 * scan. setCallback must run before events arrive, since the callback is used without a null
 * check.
 */
package com.quameren.daq.sdk.motion;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.quameren.daq.sdk.cell.CellMonitor;
import com.quameren.daq.sdk.positioning.WifiMonitor;
import com.quameren.daq.sdk.util.ConnectivityState;
import com.quameren.daq.sdk.util.DebugLog;
import com.quameren.daq.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class GSensorAnalyzer {
    private boolean enabled;
    private ArrayList<SensorSample> samples = new ArrayList<SensorSample>();
    /**
     * Static, so the gravity estimate is shared by every analyzer instance and starts at zero; for
     * the first event 80 % of each axis reading stays in the output.
     */
    private static float[] gravity = new float[3];
    public AnalyzerCallback callback;
    private CellMonitor hub;
    /**
     * Window averages collected for the current driving run, fed to the variance check.
     */
    List<Float> magnitudes = new ArrayList<Float>();

    public GSensorAnalyzer(CellMonitor hub) {
        this.hub = hub;
    }

    //------------------与处理每S内的Gsensor峰值的代码相关------------------------------
    private long lastWindowTime = 0;
    private float sum = 0;
    private int count = 0;
    private float minMagnitude = 0;
    private float maxMagnitude = 0;

    //各状态的计数
    int stillCount = 0;
    int walkCount = 0;
    int travelCount = 0;

    public void onSensorEvent(SensorEvent event) {
        if ( Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {
            SensorSample sample = new SensorSample(event);//xyz
            sample.values = removeGravity(sample.values);
            sample.magnitude = magnitude(sample.values);

            long now = System.currentTimeMillis();
            // An event more than 1000 ms after the window start closes the window and is not
            // itself added; the very first event closes an empty window, because lastWindowTime
            // starts at 0.
            if (now - lastWindowTime > 1000) {
                //每1S一个窗口处理峰值
                lastWindowTime = now;
                if (count != 0){
                    analyzeAverage(sum / count);
                    resetWindow();
                }
            } else {
                if (sample.magnitude > maxMagnitude) {
                    maxMagnitude = sample.magnitude;
                }
                if (sample.magnitude < minMagnitude) {
                    minMagnitude = sample.magnitude;
                }
                sum = sum + sample.magnitude;
                count ++;
            }
        }
    }

    private void resetWindow() {
        sum = 0;
        count = 0;
        maxMagnitude = 0;
        minMagnitude = 0;
    }

    public int getStatus() {
        return status;
    }

    //1：静止；2：步行；3：行车
    private int status = 1;

    /**
     * The count passed with the still report at 20 windows is what GSensorCallback tests to switch
     * GPS off.
     */
    private void updateStatus(int newStatus) {
        if (status != newStatus) {
            status = newStatus;
            callback.onStateChanged(status, 0);
        } else if (newStatus == 3 && !callback.isStarted()) {
            //行车状态未变但GPS未开启，再次通知
            callback.onStateChanged(newStatus, 0);
        }
        if (newStatus == 1 && stillCount == 20){  //静止计数到20时附带计数再通知
            callback.onStateChanged(newStatus, stillCount);
        }
    }

    //-------------------------------------------------


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCallback(AnalyzerCallback c) {
        this.callback = c;
    }

    /**
     * Euclidean length of the vector; for (3, 4, 0) it is 5.
     */
    protected float magnitude(float[] v) {
        return (float) Math.sqrt(Math.pow(v[0], 2) + Math.pow(v[1], 2) + Math.pow(v[2], 2));
    }

    /**
     * Low-pass filter weighting the previous estimate by 0.8; the output is the high-frequency
     * remainder. Example: with the estimate at 0 and an axis reading of 10, the estimate becomes 2
     * and the output 8.
     */
    public static float[] removeGravity(float[] inValues) {
        float[] values = new float[3];
        float x = inValues[0];
        float y = inValues[1];
        float z = inValues[2];
        gravity[0] = gravity[0] * 0.8f + 0.19999999f * x;
        gravity[1] = gravity[1] * 0.8f + 0.19999999f * y;
        gravity[2] = gravity[2] * 0.8f + 0.19999999f * z;
        values[0] = x - gravity[0];
        values[1] = y - gravity[1];
        values[2] = z - gravity[2];
        return values;
    }

    /**
     * Window average below 0.1 counts as still, above 1.2 as walking, and between them as driving;
     * an average of exactly 0.1 changes no counter.
     */
    private void analyzeAverage(float average) {
        Logger2.log("GSensorAnalyze","gsensor检测到1S内平均值-----------------------------"+average);
        DebugLog.logSensorData("gsensor检测到1S内平均值-----------------------------"+average);

           if ( average< 0.1f ) {
            stillCount++;
            // More than three still windows wipe any driving progress; before that, still windows
            // inside a driving run are kept in magnitudes as part of it.
            if (stillCount > 3) {
                travelCount = 0;
                magnitudes.clear();
                walkCount=0;
            } else {
                if (travelCount > 0) {
                    magnitudes.add(average);
                }
            }
        } else if (average > 1.2f) {
            walkCount++;
            if (walkCount > 3) {
                travelCount = 0;
                magnitudes.clear();
                stillCount = 0;
            } else {
                if (travelCount > 0) {
                    magnitudes.add(average);
                }
            }
           } else if (average > 0.1f) {
            travelCount++;
            magnitudes.add(average);
            // After four driving windows the other counters clear. If more than ten still or
            // walking windows came first, travelCount restarts at -5, so eleven more driving
            // windows are needed before it passes 5.
            if (travelCount > 3) {
                if (stillCount > 10) {
                    travelCount = -5;
                }
                if (walkCount>10){
                    travelCount=-5;
                }
                stillCount = 0;
                walkCount=0;
            }
        }
        Logger2.log("GSensorAnalyze","iWalk="+walkCount+"iStatic="+stillCount+"iTravel="+travelCount);

        // Checked in order, so more than ten walking windows win over the still and driving
        // counts.
        if (walkCount>10){
            Logger2.log("GSensorAnalyze","Gsensor分析到达iWalk");
            updateStatus(2);

        }else if (stillCount > 5)
        {
            Logger2.log("GSensorAnalyze","Gsensor分析到达iStatic");
            updateStatus(1);

        } else if (travelCount == 5) {
            // At the fifth driving window the collected averages must be steady; a spread above
            // the variance limit discards them and restarts the count.
            if (hasHighVariance(magnitudes)) {
                magnitudes.clear();
                travelCount = 0;
            }
        } else if (travelCount > 5) {
            // These gates apply only while GPS is off; once it runs, updateStatus(3) is reached
            // directly and notifies only on a change.
            if (!callback.isStarted()){
                Logger2.log("GSensorAnalyze","Gsensor分析到达traval");
                // Cell hub unchanged for over 600 000 ms: the driving count restarts and GPS stays
                // off.
                if ( (System.currentTimeMillis() - hub.getLastTime()) > 10 * 60 * 1000) {

                    travelCount = 0;
                    Logger2.log("GSensorAnalyze","时间超过10分钟基站没变化，GPS不启动");
                    DebugLog.logEvent("时间超过10分钟基站没变化，GPS不启动");
                    return;

                }
                //wifi环境变化判定行程开始
                if (ConnectivityState.getNetworkType() == 1){
                    // Network type 1 triggers a fresh Wi-Fi record; an unchanged environment also
                    // restarts the count.
                    WifiMonitor.getInstance().recordScan(1);
                    if (WifiMonitor.getInstance().isSameEnvironment()){
                        travelCount = 0;
                        Logger2.log("GSensorAnalyze","wifi列表信息没变化，GPS不启动");
                        DebugLog.logEvent("wifi列表信息没变化，GPS不启动");
                        return;
                    }
                }
            }
            //判定行程开始
            updateStatus(3);

        }

    }

    /**
     * Population variance of the averages; above 0.025 counts as high. Example: 0.2, 0.2, 0.5, 0.5
     * have mean 0.35 and variance 0.0225, so they pass as steady.
     */
    private boolean hasHighVariance(List<Float> list) {
        //计算方差
        boolean b = false;
        double allSum = 0;
        double result = 0;
        for (int i = 0; i < list.size(); i++) {
            allSum = allSum + list.get(i);
        }
        allSum = allSum / list.size();
        for (int i = 0; i < list.size(); i++) {
            result = result + (list.get(i) - allSum) * (list.get(i) - allSum);
        }
        result = result / list.size();
        Logger2.log("GSensorAnalyze","方差"+result);
        DebugLog.logSensorData("累计值方差="+result);

        if (result > 0.025) {
            b = true;
        }
        return b;
    }

    /**
     * Clears only the three counters; magnitudes and the current status are kept.
     */
    public void resetCounters() {
        stillCount = 0;
        walkCount = 0;
        travelCount = 0;
    }

    /**
     * isStarted tells whether GPS is running; its Boolean result is unboxed where the analyzer
     * negates it.
     */
    public interface AnalyzerCallback {
        void onStateChanged(int status, int count);

        Boolean isStarted();
    }
}
