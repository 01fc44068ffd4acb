package com.quameren.daq.flosdk.interfaces;

import com.quameren.daq.flosdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.entity.JourneylocalBean;
import com.quameren.daq.sdk.entity.MapLatLon;
import com.quameren.daq.flosdk.exception.CstException;
import com.drarorio.sdk.callbacks.FloDataListener;
import com.drarorio.sdk.callbacks.FloResultListener;
import com.drarorio.sdk.enums.FloJourneyType;
import com.drarorio.sdk.enums.FloPreferenceKey;
import com.drarorio.sdk.exceptions.FloException;
import com.drarorio.sdk.exceptions.FloInvalidStateException;
import com.drarorio.sdk.exceptions.FloUnknownException;
import com.drarorio.sdk.interfaces.FloDataSyncApi;
import com.drarorio.sdk.interfaces.FloUserApi;
import com.drarorio.sdk.wrappers.FloJourneySummary;
import com.drarorio.sdk.wrappers.FloLocation;

import java.util.ArrayList;
import java.util.List;

public class CstDataSyncApi {

    public static List<JourneylocalBean> getJourneys()

    {

        List<JourneylocalBean> list = new ArrayList<JourneylocalBean>();

        List<FloJourneySummary> summaries = null;


        try {

            summaries = FloDataSyncApi.getJourneyList(0,
                    FloDataSyncApi.getJourneyCount());

        } catch (

                FloInvalidStateException e)

        {

            e.printStackTrace();

        }


        if (summaries != null) {

            for (FloJourneySummary item : summaries) {

                if (item.isSynced() == false) {

                    list.add(new JourneylocalBean(item.getJourneyId(), item
                            .getStartDate(), item.getStartDate()
                            + item.getDuration()));

                }

            }

        }



        return list;
    }

    public static void setForceUploads(boolean onwhenToggled) {

        openWifiUpload(onwhenToggled);
    }

    public static void journeyUpload() {

        try {

            FloDataSyncApi.triggerUploads();

        } catch (FloInvalidStateException e) {

            e.printStackTrace();

        } catch (FloUnknownException e) {

            e.printStackTrace();

        }
        // upload

    }

    public static void reqGpsData(final String journeyId,
                                  final CstResultListener<List<MapLatLon>> listener) {
        try {
            FloDataSyncApi.getJourneyMapPoints(journeyId,

                    new FloDataListener<List<FloLocation>>() {


                        @Override

                        public void onSuccess(List<FloLocation> listGps) {
                            List<MapLatLon> list = new ArrayList<MapLatLon>();

                            for (FloLocation item : listGps) {
                                list.add(new MapLatLon(item.getLatitude(),

                                        item.getLongitude()));
                            }

                            listener.onSuccess(list);

                            // return gps

                        }


                        @Override
                        public void onError(FloException error) {

                            listener.onFailure(new CstException(error.getError()
                                    .name()));

                        }

                    });
        } catch (FloInvalidStateException e) {

            e.printStackTrace();

            listener.onFailure(new CstException(e.getMessage()));

        }

    }

    /**
     * ..............................upload vehType
     */

    public static void uploadVehType(String journeyId, int vehType) {

        FloJourneyType type = FloJourneyType.NOT_YET_TAGGED;
        switch (vehType) {

            case 1:
                type = FloJourneyType.CAR;
                break;

            case 2:
                type = FloJourneyType.PASSENGER;
                break;

            case 3:
                type = FloJourneyType.BUS;
                break;

            case 4:
                type = FloJourneyType.TRAIN;
                break;

            case 5:
                type = FloJourneyType.BIKE;
                break;

            case 6:
                type = FloJourneyType.WALKING;
                break;

            case 7:
                type = FloJourneyType.BOAT;
                break;

            case 8:
                type = FloJourneyType.PLANE;
                break;

            default:
                type = FloJourneyType.NOT_YET_TAGGED;
                break;

        }

        try {

            FloDataSyncApi.tagJourney(journeyId, type,


                    new FloResultListener() {


                        @Override

                        public void onSuccess() {


                        }


                        @Override

                        public void onFailure(FloException error) {


                        }

                    }

            );

        } catch (FloInvalidStateException e) {

            e.printStackTrace();

        }

    }

    public static void openWifiUpload(boolean onOrOff) {

        try {

            if ((Boolean) FloUserApi.getPreference(FloPreferenceKey.MOBILE_UPLOAD)) {

                FloUserApi.setPreference(

                        FloPreferenceKey.MOBILE_UPLOAD, onOrOff);

            } else {

                FloUserApi.setPreference(

                        FloPreferenceKey.MOBILE_UPLOAD, onOrOff);

            }

        } catch (FloInvalidStateException e) {

        }

    }

}
