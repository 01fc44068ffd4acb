package com.quameren.emaintain.ui.favorite;

public class UiFlags {

    public static boolean flagOne = false ;

    public static boolean flagTwo = false ;

    public static boolean flagThree = false ;

    public static boolean flagFour = false ;

    public static boolean flagFive = false ;
    public static final String SERVICE_CODE = "15";

}
