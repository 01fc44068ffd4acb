/*
 * Sends user-behaviour log entries to the server through ApiClient.SINGLETON. logCreateMainCar
 * posts a main-car record with the session's user info id. logUserAction turns an alternating key,
 * value argument list into a parameter map, and logEntity builds that list from a type and an
 * entity id. Both handlers used here override showToast so that nothing is shown.
 */
package com.quameren.emaintain.app.core;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.utils.LogUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户行为日志处理类<br>
 */
public final class UserActionLogger
{
    /** Logger Tag */
    public static final String TAG = UserActionLogger.class.getSimpleName();

    /** 操作类型key:type */
    public static final String KEY_TYPE = "type";
    
    public static final String ACTION_TYPE_1 = "1";

    public static final String ACTION_TYPE_2 = "2";

    public static final String ACTION_TYPE_3 = "3";

    public static final String ACTION_TYPE_4 = "4";

    public static final String ACTION_TYPE_5 = "5";

    public static final String ACTION_TYPE_6 = "6";

    /** 实体ID的key:entityId */
    public static final String KEY_ENTITY_ID = "entityId";

    /**
     * logOnCreateMainCar via http post<br>
     * 
     * @param modelId
     *            车型ID<br>
     */
    public static void logCreateMainCar(String modelId)
    {
        LogUtil.debug(TAG, "★★★★★LogOnCreateMainCar★★★★★, modelId->" + modelId);
        
        // The user info id is read from the session at call time, and every call creates a new
        // CreateMainCarLogHandler.
        ApiClient.SINGLETON.postCreateMainCarLog(
                UserSessionManager.getUserInfoId(), 
                modelId, 
                new CreateMainCarLogHandler()
        );
    }

    /**
     * logOnUserAction用户行为日志log via http post<br>
     * 
     * @param logKVs
     *            length为偶数个，其中奇数项key，偶数项value <br>
     */
    public static void logUserAction(String... logKVs)
    {
        LogUtil.debug(TAG, "★★★★★LogOnUserAction★★★★★, logKVs->"
                + Arrays.asList(logKVs));
        
        // An odd count, such as three arguments, throws a RuntimeException before any request is
        // made. Zero arguments passes and posts an empty map.
        if (logKVs.length % 2 != 0)
        {
            throw new RuntimeException("参数个数必须为偶数个");
        }
        
        Map<String, String> params = new HashMap<String, String>(logKVs.length);
        // i advances by two each turn, so the pairs taken are (0,1), (2,3) and so on. A repeated
        // key keeps its last value.
        for (int i = 0; i < logKVs.length; i++, i++)
        {
            params.put(logKVs[i], logKVs[i + 1]);
        }
        
        ApiClient.SINGLETON.postUserActions(params, new LogUserActionHandler());
    }

    /**
     * 记录实体的点击动作
     * 
     * @param type
     *            类型{@link #ACTION_TYPE_1}{@link #ACTION_TYPE_2}{
     *            @link #ACTION_TYPE_3}{@link #ACTION_TYPE_4}
     * @param entityId
     *            实体ID<br>
     */
    public static void logEntity(String type, String entityId)
    {
        // Produces a two-entry map: "type" mapped to the given type and "entityId" mapped to the
        // given id.
        logUserAction(KEY_TYPE, type, KEY_ENTITY_ID, entityId);
    }
}
