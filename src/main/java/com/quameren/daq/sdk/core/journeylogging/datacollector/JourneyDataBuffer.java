/*
 * Buffers one journey's GPS points, sensor samples, device states and cell readings as protobuf
 * builders, then writes them out in numbered parts through PartDataStore. Callers add records with
 * the add methods, flush them with saveAll, and end the journey with finish. finish either deletes
 * the part folder of a short or sparse journey or records the journey and its per-type part counts
 * through the JourneyDao. The add methods, saveAll and finish synchronize on the buffer, while the
 * four save methods do not, so they run unguarded when called directly.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector;

import com.quameren.daq.sdk.db.Journey;
import com.quameren.daq.sdk.pb.Cellinfo;
import com.quameren.daq.sdk.pb.Device;
import com.quameren.daq.sdk.pb.Gps;
import com.quameren.daq.sdk.pb.Sensor;
import com.quameren.daq.sdk.service.CoreService;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.storage.PartDataStore;
import com.quameren.daq.sdk.util.DeviceIdUtil;
import com.quameren.daq.sdk.util.FileUtil;
import com.quameren.daq.sdk.util.Logger2;
import com.quameren.daq.sdk.util.PreferenceUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 数据采集
 * Journey data
 */
public class JourneyDataBuffer {
    private CoreService service;
    private String journeyId;
    private long startTime;

    /**
     * Per-type part counters. Each one holds the number of the last part whose write call returned
     * false, and finish stores all four in the Journey record.
     */
    public int cellPacketCount;
    public int devicePacketCount;
    public int sensorPacketCount;
    public int gpsPacketCount;

    /**
     * 本地模式是否开启
     */
    private boolean local;

    /**
     * Counts every GPS point added during the whole journey. saveAll never resets it, so finish
     * sees the full total, not just the points since the last flush.
     */
    private int pointCount = 0;

    private List<Gps.CSGPSPacket.CSGPSLocation.Builder> gpsLocations;

    private List<Sensor.SensorDataPacket.SensorData.Builder> sensorData;

    private List<Device.CSDevicePacket.CSDeviceState.Builder> deviceStates;

    private List<Cellinfo.CellInfoPacket.CellInfo.Builder> cellInfos;

    private final PartDataStore packetWriter;

    public JourneyDataBuffer(CoreService service, boolean local) {
        this.service = service;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The ID is a "1" for local mode or a "0" otherwise, followed by the 14-digit
        // yyyyMMddHHmmss start time, the stored user_id (empty if none is stored) and the device
        // ID.
        if (local) {
            this.journeyId = "1" + sdf.format(new Date()) + PreferenceUtil.getString(service, "user_id", "") + DeviceIdUtil.getDeviceId(service);
        } else {
            this.journeyId = "0" + sdf.format(new Date()) + PreferenceUtil.getString(service, "user_id", "") + DeviceIdUtil.getDeviceId(service);

        }

        this.startTime = System.currentTimeMillis();
        // The writer gets the same journeyId and local flag, so its parts belong to this journey's
        // storage.
        this.packetWriter = new PartDataStore(journeyId, local);

        cellPacketCount = 0;
        devicePacketCount = 0;
        sensorPacketCount = 0;
        gpsPacketCount = 0;

        gpsLocations = new ArrayList();
        sensorData = new ArrayList();
        deviceStates = new ArrayList();
        cellInfos = new ArrayList();

        this.local = local;
        pointCount = 0;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public synchronized void addGpsPoint(long date, double lat, double lon, double alt, double speed, double direction, double hdop) {
        pointCount++;
        Gps.CSGPSPacket.CSGPSLocation.Builder point = Gps.CSGPSPacket.CSGPSLocation.newBuilder()
                .setDate(date)
                .setLatitude(lat)
                .setLongitude(lon)
                .setAltitude(alt)
                .setSpeed(speed)
                .setCourse(direction)
                .setAccuracy(hdop);

        gpsLocations.add(point);
    }

    public synchronized void addSensorData(long date, int type, double x, double y, double z) {
        Sensor.SensorDataPacket.SensorData.Builder data = Sensor.SensorDataPacket.SensorData.newBuilder()
                .setDate(date)
                .setType(type)
                .setX(x)
                .setY(y)
                .setZ(z);

        sensorData.add(data);
    }

    public synchronized void addDeviceState(long date, String key, String value) {
        Device.CSDevicePacket.CSDeviceState.Builder state = Device.CSDevicePacket.CSDeviceState.newBuilder()
                .setDate(date)
                .setKey(key)
                .setValue(value);

        deviceStates.add(state);
    }

    public synchronized void addCellInfo(long date, int mcc, int mnc, int cid, int lac, int signal, int type) {
        Cellinfo.CellInfoPacket.CellInfo.Builder info = Cellinfo.CellInfoPacket.CellInfo.newBuilder()
                .setDate(date)
                .setMcc(mcc)
                .setMnc(mnc)
                .setCid(cid)
                .setLac(lac)
                .setSignalstrength(signal)
                .setMnctype(type);

        cellInfos.add(info);
    }

    /**
     * 保存所有数据
     *
     * @throws IOException
     */
    public synchronized void saveAll() throws IOException {

        Logger2.info("LogPartManager", "开始本地数据保存");


        // GPS points are written and cleared only in local mode. Otherwise they stay in the list
        // across flushes, and only pointCount feeds finish.
        if (local) {
            saveGpsPackets();
            gpsLocations.clear();
        }


        saveSensorPackets();
        saveCellPackets();
        saveDevicePackets();

        // Clearing after the writes means the next saveAll writes only records added since this
        // call. If a write throws IOException, the lists are left uncleared.
        sensorData.clear();
        deviceStates.clear();
        cellInfos.clear();
    }

    public void saveGpsPackets() throws IOException {
        Gps.CSGPSPacket.Builder p = null;
        for (int i = 0; i < gpsLocations.size(); i++) {
            // Splits the list into parts of 100. With 250 points, a new builder starts at i=0, 100
            // and 200, the full part is written at i=100 and i=200, and the last part of 50 is
            // written at i=249. An empty list writes nothing and leaves the counter unchanged.
            if (i % 100 == 0) {
                // The counter is incremented before the write, and a true result rolls it back.
                // The next part then reuses the same number, which also matches the index set on
                // the next builder.
                if (i != 0)
                    if (packetWriter.writeGpsPart(++gpsPacketCount, p))
                        --gpsPacketCount;
                // The index is set to counter+1, the same number the following write passes after
                // its pre-increment.
                p = Gps.CSGPSPacket.newBuilder().setJourneyID(journeyId).setIndex(gpsPacketCount + 1);
            }
            p.addGpsArray(gpsLocations.get(i));
            if (i == gpsLocations.size() - 1)
                if (packetWriter.writeGpsPart(++gpsPacketCount, p))
                    --gpsPacketCount;
        }
    }

    public void saveSensorPackets() throws IOException {
        Sensor.SensorDataPacket.Builder p = null;
        for (int i = 0; i < sensorData.size(); i++) {
            // Sensor parts hold up to 300 samples. For example, 650 samples produce parts of 300,
            // 300 and 50.
            if (i % 300 == 0) {
                if (i != 0)
                    if (packetWriter.writeGsensorPart(++sensorPacketCount, p))
                        --sensorPacketCount;
                p = Sensor.SensorDataPacket.newBuilder().setJourneyID(journeyId).setIndex(sensorPacketCount + 1);
            }
            p.addDataArray(sensorData.get(i));
            if (i == sensorData.size() - 1)
                if (packetWriter.writeGsensorPart(++sensorPacketCount, p))
                    --sensorPacketCount;
        }
    }

    public void saveCellPackets() throws IOException {
        Logger2.debug("saveData", "saveCellInfoFiles");


        Cellinfo.CellInfoPacket.Builder p = null;
        for (int i = 0; i < cellInfos.size(); i++) {
            // Cell readings are split into parts of 100, the same way GPS points are.
            if (i % 100 == 0) {
                if (i != 0)
                    if (packetWriter.writeCellInfoPart(++cellPacketCount, p))
                        --cellPacketCount;
                p = Cellinfo.CellInfoPacket.newBuilder().setJourneyID(journeyId).setIndex(cellPacketCount + 1);
            }
            p.addCellInfo(cellInfos.get(i));
            if (i == cellInfos.size() - 1)
                if (packetWriter.writeCellInfoPart(++cellPacketCount, p))
                    --cellPacketCount;
        }
    }

    public void saveDevicePackets() throws IOException {
        Device.CSDevicePacket.Builder p = null;
        for (int i = 0; i < deviceStates.size(); i++) {
            // Device states are split into parts of 100, the same way GPS points are.
            if (i % 100 == 0) {
                if (i != 0)
                    if (packetWriter.writeDevicePart(++devicePacketCount, p))
                        --devicePacketCount;
                p = Device.CSDevicePacket.newBuilder().setJourneyID(journeyId).setIndex(devicePacketCount + 1);
            }
            p.addStateArray(deviceStates.get(i));
            if (i == deviceStates.size() - 1)
                if (packetWriter.writeDevicePart(++devicePacketCount, p))
                    --devicePacketCount;
        }
    }

    public synchronized void finish(long endTime) {

        // 行程不足3分钟或GPS点少于60个时删除本地分片
        if (endTime - startTime < 180000L || pointCount < 60) {

            // The folder is realjourney/<journeyId> under the app's external files directory,
            // taken from the running CstService instance.
            File partFolder = CstService.getServiceInstance().getExternalFilesDir("realjourney/" + journeyId);
            if (partFolder.exists()) {
                FileUtil.delete(partFolder);
            }

        } else {
            //如果是开启本地保存
            if (local) {
                // Both branches store the same counts and times and differ only in the local flag
                // passed before startTime: 1 for local mode, 0 otherwise.
                service.getCore().getJourneyDao().insertOrReplace(new Journey(journeyId, gpsPacketCount, sensorPacketCount, devicePacketCount, cellPacketCount, 0, 0, "", 1, startTime, endTime));
            } else {
                service.getCore().getJourneyDao().insertOrReplace(new Journey(journeyId, gpsPacketCount, sensorPacketCount, devicePacketCount, cellPacketCount, 0, 0, "", 0, startTime, endTime));

            }
        }
    }

}
