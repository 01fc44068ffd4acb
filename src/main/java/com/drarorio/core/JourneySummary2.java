/*
 * Serializable value object for one journey, holding a journey id, start time, speed, distance and
 * duration that the constructor sets and the getters return.
 */
package com.drarorio.core;

import java.io.Serializable;
import java.util.Date;

public class JourneySummary2 implements Serializable {

    public static String TELEMETRY = "telemetry";
    private String clientId = null;
    private Date startTime = null;
    protected double distance;
    protected double speed;
    protected double duration;

    /**
     * Arguments come as speed then distance, so new JourneySummary2(id, t, 12.5, 3.0, 600) gives
     * getSpeed() 12.5, getDistance() 3.0 and getDuration() 600.
     */
    public JourneySummary2(String journeyId, Date startTime, double speed, double distance, double duration){
        clientId = journeyId;
        this.startTime = startTime;
        this.distance = distance;
        this.speed = speed;
        this.duration = duration;
    }

    public Date getStartTime(){
        return startTime;
    }

    public double getDistance(){
        return distance;
    }

    public double getSpeed(){
        return speed;
    }

    public double getDuration(){
        return duration;
    }

    public String getJourneyId(){
        return clientId;
    }
}
