/*
 * Mutable holder of three doubles, all zero after the no-argument constructor; the setters store
 * values as given, so setSpeed never raises maxSpeed and the caller keeps the two consistent.
 */
package com.quameren.daq.sdk.entity;

/**
 * 遥测数据：里程(km)、速度(km/h)、最高速度(km/h)
 */
public class CstTelemetry {
    private double distance;
    private double speed;
    private double maxSpeed;

    public CstTelemetry() {
    }

    public CstTelemetry(double distance, double speed, double maxSpeed) {
        this.distance = distance;
        this.speed = speed;
        this.maxSpeed = maxSpeed;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }
}
