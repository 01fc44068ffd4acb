package com.quameren.daq.flosdk.callbacks;

public interface INotificationIcon {

    int getIconResource();

    int getLargeIconResource();

}
