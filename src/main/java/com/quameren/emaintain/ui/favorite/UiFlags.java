/*
 * Global, mutable static booleans that screens read and set to signal changes or refreshes to one
 * another. All start as false. The class also holds a fixed service code string.
 */
package com.quameren.emaintain.ui.favorite;

public class UiFlags {

    public static boolean flagOne = false ;

    public static boolean flagTwo = false ;

    public static boolean flagThree = false ;

    public static boolean flagFour = false ;

    public static boolean flagFive = false ;
    public static boolean collectionChanged = false ;

    public static boolean needRefresh = false ;

    public static boolean orderChanged = false ;

    public static boolean orderUpdated = false ;

    public static boolean serviceCodesChanged = false ;

    public static boolean skipUpdateCheck = false ;

    public static boolean carChanged = false ;

    public static boolean reloadTopBusiness = false ;

    public static final String SERVICE_CODE = "15";

}
