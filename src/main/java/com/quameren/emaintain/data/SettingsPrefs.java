/*
 * Central static access to app settings kept in two PreferenceHelper stores: one for the boot
 * advertisement and one for general content. Each getter reads a fixed key with a default, and
 * each setter writes it. The content store is also handed out through getContentPrefs, which
 * RemindsStore and SyncTimes use for their own keys, so key names must stay distinct across those
 * classes.
 */
package com.quameren.emaintain.data;

import com.quameren.emaintain.data.model.BootAdvertise;
import com.quameren.emaintain.utils.PreferenceHelper;

public class SettingsPrefs {

    public static final String DEFAULT_SERVICE_CITIES_KEY = "default_service_cities";
    public static final String SAVED_HOT_WORDS_KEY = "saved_hot_words";
    public static final String SAVED_GAS_TYPE_KEY = "saved_gas_type";

    public static final String	FIRST_TIME_ENTER_GAS_LIST_KEY = "the1stTimeEnterGasList";

    /**
     * Store for the boot advertisement, written by saveBootAdvertise and read key by key in
     * getBootAdvertise.
     */
    private static PreferenceHelper advertisePrefs = new PreferenceHelper("sp_advertise");
    private static PreferenceHelper contentPrefs = new PreferenceHelper("sp_content");

    public static void saveBootAdvertise(BootAdvertise advertise) {
        advertisePrefs.putObject(advertise);
    }

    /**
     * Returns null unless the stored "invalid" flag is true. In that case it rebuilds the
     * advertisement from separate keys, each missing one defaulting to null, or to -1 for
     * marketAdInfoId.
     */
    public static BootAdvertise getBootAdvertise() {
        BootAdvertise result = null;
        if (advertisePrefs.get("invalid", false)) {
            result = new BootAdvertise();
            result.setInvalid(true);
            result.setMarketAdInfoId(advertisePrefs.get("marketAdInfoId", -1));
            result.setAdPicAddress(advertisePrefs.get("adPicAddress", null));
            result.setAdTurnType(advertisePrefs.get("adTurnType", null));
            result.setStartDate(advertisePrefs.get("startDate", null));
            result.setEndDate(advertisePrefs.get("endDate", null));
            result.setEntityId(advertisePrefs.get("entityId", null));
            result.setCity(advertisePrefs.get("city", null));
            result.setModelId(advertisePrefs.get("modelId", null));
            result.setEntityUrl(advertisePrefs.get("entityUrl", null));
        }
        return result;
    }

    private final static String BUSS_DETAIL_GUIDE_KEY = "buss_detail_guide";

    public static void setBussDetailGuide(boolean play) {
        contentPrefs.put(BUSS_DETAIL_GUIDE_KEY, play);
    }

    /**
     * False until setBussDetailGuide stores true.
     */
    public static boolean isBussDetailGuide() {
        return contentPrefs.get(BUSS_DETAIL_GUIDE_KEY, false);
    }

	private final static String ACCURATE_SELECTION_FLAG_KEY =	"accurate_selection_flag";
	public static void	setAccurateSelectionFlag(final boolean value) {
		contentPrefs.put(ACCURATE_SELECTION_FLAG_KEY, value);
	}
	
	public static boolean	isAccurateSelectionFlag() {
		return (contentPrefs.get(ACCURATE_SELECTION_FLAG_KEY, false));
	}
	
	private final static String SHOP_NEARBY_REMIND_KEY	=	"shop_nearby_remind";
	public static void setShopNearbyRemind(final boolean remind) {
		contentPrefs.put(SHOP_NEARBY_REMIND_KEY, remind);
	}
	
	public static boolean	isShopNearbyRemind() {
		return (contentPrefs.get(SHOP_NEARBY_REMIND_KEY, false));
	}
    
    /**
     * Shared with RemindsStore and SyncTimes, which store their sync and last-seen values here.
     */
    public static PreferenceHelper getContentPrefs() {
        return contentPrefs;
    }

    public static void setDefaultServiceCities(String json) {
        contentPrefs.put(DEFAULT_SERVICE_CITIES_KEY, json);
    }

    /**
     * Null when nothing is saved, which makes CityHelper.initCities fall back to its built-in
     * city.
     */
    public static String getDefaultServiceCities() {
        return contentPrefs.get(DEFAULT_SERVICE_CITIES_KEY, null);
    }
    
	public static void	setSavedHotWords(String sjson) {
		contentPrefs.put(SAVED_HOT_WORDS_KEY, sjson);
	}

	/**
	 * Null when no hot words are saved.
	 */
	public static String getSavedHotWords() {
		return (contentPrefs.get(SAVED_HOT_WORDS_KEY, null));
	}

	/**
	 * Returns "93" until setSavedGasType stores another value.
	 */
	public static String getSavedGasType() {
		return (contentPrefs.get(SAVED_GAS_TYPE_KEY, "93"));
	}
	
	public static void	setSavedGasType(String sgasType) {
		contentPrefs.put(SAVED_GAS_TYPE_KEY, sgasType);
	}
	
	/**
	 * True until clearFirstTimeEnterGasList runs; nothing in this class sets it back to true.
	 */
	public static boolean isFirstTimeEnterGasList(){
		return (contentPrefs.get(FIRST_TIME_ENTER_GAS_LIST_KEY, true));
	}
	
	public static void clearFirstTimeEnterGasList(){
		contentPrefs.put(FIRST_TIME_ENTER_GAS_LIST_KEY, false);
	}
	
	private final static String HX_CHAT_ID_KEY	=	"hx_chat_id";
	private final static String HX_CHAT_PWD_KEY	=	"hx_chat_pwd";
	private final static String HX_CHAT_LOGINED_KEY	=	"hx_chat_logined";
	
	/**
	 * Writes the id and password as two separate keys; getHxChatId and getHxChatPwd return null
	 * until this runs.
	 */
	public static void saveHxChatAccount(String id, String pwd) {
		contentPrefs.put(HX_CHAT_ID_KEY, id);
		contentPrefs.put(HX_CHAT_PWD_KEY, pwd);
	}
	
	public static String	getHxChatId() {
		return contentPrefs.get(HX_CHAT_ID_KEY, null);
	}
	
	public static String	getHxChatPwd() {
		return contentPrefs.get(HX_CHAT_PWD_KEY, null);
	}
	
	/**
	 * False until setHxChatLogined(true) is called.
	 */
	public static boolean	isHxChatLogined() {
		return contentPrefs.get(HX_CHAT_LOGINED_KEY, false);
	}
	
	public static void	setHxChatLogined(boolean is) {
		contentPrefs.put(HX_CHAT_LOGINED_KEY, is);
	}
	
	private final static String MY_COLLECTED_SHOPS_NEWEST_BROADCAST_TIME_KEY = "my_collected_shops_newest_broadcast_time";
	
	public static void setMyCollectedShopsNewestBroadcastTime(long time) {
		contentPrefs.put(MY_COLLECTED_SHOPS_NEWEST_BROADCAST_TIME_KEY, time);
	}
	
	/**
	 * Returns 0 when no broadcast time has been saved.
	 */
	public static long getMyCollectedShopsNewestBroadcastTime() {
		return contentPrefs.get(MY_COLLECTED_SHOPS_NEWEST_BROADCAST_TIME_KEY, 0L);
	}
	
	private final static String FIRST_TIME_IN_MAINTAIN_EX_KEY = "first_time_in_maintain_ex";
	
	/**
	 * True by default. Unlike the gas-list flag, the setter here can store either value.
	 */
	public static boolean isFirstTimeInMaintainEx() {
		return contentPrefs.get(FIRST_TIME_IN_MAINTAIN_EX_KEY, true);
	}
	
	public static void setFirstTimeInMaintainEx(boolean first) {
		contentPrefs.put(FIRST_TIME_IN_MAINTAIN_EX_KEY, first);
	}
}
