/*
 * Static user-account facade that forwards login, registration, logout and login-state reads and
 * writes to the UserApi singleton returned by getInstance2. Only isLogin checks whether that
 * singleton is null; the other methods call it directly. Result listeners are passed through
 * unchanged for UserApi to call.
 */
package com.quameren.daq.sdk.interfaces;

import android.content.Context;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.net.UserApi;
import com.quameren.daq.sdk.util.Logger2;

/**
 * 负责一些与用户相关的操作
 */
public class CstUserApi {

    /**
     * @param accountId 用户 accountId
     * @param userId    用户 userId
     * @param userName  用户名字
     */

    public static void login(Context context, String accountId,String userId,String userName,CstResultListener registerListener){
        UserApi.getInstance2().login(context,accountId,userId,userName,registerListener);
    }

    /**
     * @param accountId 用户 accountId
     * @param userId    用户 userId
     * @param userName  用户名字
     */
    public static void register(Context context, String accountId,String userId,String userName,CstResultListener loginListener){
        UserApi.getInstance2().register(context,accountId,userId,userName,loginListener);
    }

    public static void logout(){
        UserApi.getInstance2().logout();
    }

    /**
     * @return 已登录:true
     */
    public static boolean isLogin(){
        boolean isLogin;
        // A null singleton is logged and reported as not logged in.
        if(UserApi.getInstance2() != null){
            Logger2.info("CstUserApi","!=null");
            isLogin = UserApi.getInstance2().isLoggedIn();
        }else{
            Logger2.info("CstUserApi","=null");
            isLogin = false;
        }
        return isLogin;
    }

    public static void setLogin(boolean isLogin){
        // Writes the logged-in flag directly rather than going through login.
        UserApi.getInstance2().setLoggedIn(isLogin);
    }

}
