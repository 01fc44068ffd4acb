package com.quameren.daq.sdk;

import static com.quameren.emaintain.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quameren.daq.sdk.callbacks.CstNetRequestListener;
import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.core.journeylogging.datacollector.JourneyDataBuffer;
import com.quameren.daq.sdk.core.journeylogging.datacollector.a.JourneyUploadManager;
import com.quameren.daq.sdk.entity.MapLatLon;
import com.quameren.daq.sdk.entity.responsebean.RespScoreBean;
import com.quameren.daq.sdk.entity.responsebean.RespUploadedBean;
import com.quameren.daq.sdk.exception.CstException;
import com.quameren.daq.sdk.exception.RxHttpException;
import com.quameren.daq.sdk.interfaces.CstDataSyncApi;
import com.quameren.daq.sdk.interfaces.CstUserApi;
import com.quameren.daq.sdk.pb.Gps;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JourneyUploadTest {

    private ServiceController<CstService> controller;
    private CstService service;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        StandIns.startAll();
        controller = Robolectric.buildService(CstService.class).create().startCommand(0, 1);
        service = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /** A journey of n GPS fixes one second apart, heading north, started minutes ago. */
    private JourneyDataBuffer journey(int n, long minutes) throws Exception {
        JourneyDataBuffer buffer = new JourneyDataBuffer(service, true);
        java.lang.reflect.Field start = JourneyDataBuffer.class.getDeclaredField("startTime");
        start.setAccessible(true);
        start.setLong(buffer, System.currentTimeMillis() - minutes * 60000);
        for (int i = 0; i < n; i++) {
            buffer.addGpsPoint(1700000000000L + i * 1000, 31.2 + i * 0.0001, 121.5, 5, 11, 0, 4);
            buffer.addSensorData(1700000000000L + i * 1000, 1, 0.1, 0.2, 9.8);
        }
        buffer.addDeviceState(1700000000000L, "battery", "80");
        buffer.addCellInfo(1700000000000L, 460, 0, 1234, 56, -80, 0);
        return buffer;
    }

    @Test
    public void aStoredJourneyUploadsAndItsTrackScoreAndListComeBackFromTheServer() throws Exception {
        PreferenceUtil.putString(service, "context_id", "");
        JourneyDataBuffer buffer = journey(250, 5);
        String id = buffer.getJourneyId();
        buffer.saveAll();
        buffer.finish(System.currentTimeMillis());
        assertEquals(Integer.valueOf(3), service.getCore().getJourneyDao().load(id).getGpsCount());

        JourneyUploadManager.uploading = false;
        JourneyUploadManager.uploadPendingJourneys();
        await(() -> !JourneyUploadManager.uploading);
        assertNull("verified journeys leave the local store", service.getCore().getJourneyDao().load(id));

        CstDataSyncApi.reqGpsData(id, new CstResultListener<List<MapLatLon>>() {
            @Override
            public void onSuccess(List<MapLatLon> track) {
                results.add(track);
            }

            @Override
            public void onFailure(CstException error) {
                results.add(error);
            }
        });
        await(() -> results.size() == 1);
        List<MapLatLon> track = (List<MapLatLon>) results.get(0);
        assertEquals(250, track.size());
        assertEquals(31.2, track.get(0).getLatitude(), 1e-9);

        CstDataSyncApi.reqScore(id, new Listener<RespScoreBean>());
        await(() -> results.size() == 2);
        assertEquals("2.77", ((RespScoreBean) results.get(1)).getScore().getTotalMileage());
    }

    @Test
    public void aRegisteredUsersUploadedJourneysAreListed() throws Exception {
        DaqHost.appIdMetaData();
        CstResultListener done = new CstResultListener() {
            @Override
            public void onSuccess(Object result) {
                results.add(result);
            }

            @Override
            public void onFailure(CstException error) {
            }
        };
        CstUserApi.register(service, "13800000000", "abc12345", "ubi-1001", done);
        await(() -> results.size() == 1);
        CstUserApi.login(service, "13800000000", "abc12345", "ubi-1001", done);
        await(CstUserApi::isLogin);
        JourneyDataBuffer buffer = journey(250, 5);
        buffer.saveAll();
        buffer.finish(System.currentTimeMillis());
        JourneyUploadManager.uploading = false;
        JourneyUploadManager.uploadPendingJourneys();
        await(() -> !JourneyUploadManager.uploading);

        CstDataSyncApi.reqUploadedData(System.currentTimeMillis(), 10, new Listener<RespUploadedBean>());
        await(() -> results.size() == 3);
        CstUserApi.logout();
        List<RespUploadedBean.ItemsBean> items = ((RespUploadedBean) results.get(2)).getItems();
        assertEquals(1, items.size());
        assertEquals(buffer.getJourneyId(), items.get(0).getJourneyId());
    }

    @Test
    public void registerAndLoginKeepNoPasswordInThePreferences() throws Exception {
        DaqHost.appIdMetaData();
        CstResultListener none = new CstResultListener() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(CstException error) {
            }
        };
        CstUserApi.register(service, "13800000000", "abc12345", "ubi-1001", none);
        await(() -> PreferenceUtil.getString(service, "user_id", null) != null);
        CstUserApi.login(service, "13800000000", "abc12345", "ubi-1001", none);
        await(CstUserApi::isLogin);
        CstUserApi.logout();
        assertNull(PreferenceUtil.getString(service, "password", null));
    }

    @Test
    public void aJourneyUnderThreeMinutesIsDroppedWithItsParts() throws Exception {
        JourneyDataBuffer buffer = journey(120, 2);
        buffer.saveAll();
        File parts = service.getExternalFilesDir("realjourney/" + buffer.getJourneyId());
        assertTrue(new File(parts, "gps_part_data").list().length > 0);

        buffer.finish(System.currentTimeMillis());
        assertNull(service.getCore().getJourneyDao().load(buffer.getJourneyId()));
        assertTrue(!new File(parts, "gps_part_data").exists());
    }

    @Test
    public void gpsPartsHoldEveryPointInOrder() throws Exception {
        JourneyDataBuffer buffer = journey(250, 5);
        buffer.saveAll();
        File dir = service.getExternalFilesDir("realjourney/" + buffer.getJourneyId() + "/gps_part_data");
        int points = 0;
        for (int part = 1; part <= 3; part++) {
            ZipInputStream zip = new ZipInputStream(new FileInputStream(
                    new File(dir, buffer.getJourneyId() + ".part-" + part + ".zip")));
            zip.getNextEntry();
            Gps.CSGPSPacket packet = Gps.CSGPSPacket.parseFrom(zip);
            assertEquals(part, packet.getIndex());
            assertEquals(buffer.getJourneyId(), packet.getJourneyID());
            for (Gps.CSGPSPacket.CSGPSLocation l : packet.getGpsArrayList()) {
                assertEquals(1700000000000L + points * 1000, l.getDate());
                points++;
            }
        }
        assertEquals(250, points);
    }

    private class Listener<T> extends CstNetRequestListener<T> {
        @Override
        public void onSuccess(T result) {
            results.add(result);
        }

        @Override
        public void onFailure(RxHttpException error) {
            results.add(error);
        }
    }
}
