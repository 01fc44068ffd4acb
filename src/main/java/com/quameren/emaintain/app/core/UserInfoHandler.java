/*
 * Default handler that AppInitializer uses when the caller supplies none. Once the user info id
 * arrives, it runs the parent handling and then initialises push with the stored context.
 */
package com.quameren.emaintain.app.core;

import android.content.Context;

import com.quameren.emaintain.api.handler.UserInfoIdHandler;
import com.quameren.emaintain.data.PushNotifier;

/**
 * UserInfoHandler
 */
final class UserInfoHandler extends UserInfoIdHandler
{
    final Context context;
    
    UserInfoHandler(Context ctx)
    {
        super();
        context = ctx;
    }

    @Override
    protected void onUserInfoIdReceived(String userInfoId)
    {
        // The parent handling runs before push setup, so push starts only after the id has been
        // processed.
        super.onUserInfoIdReceived(userInfoId);
        
        //初始化推送
        PushNotifier.init(context);
    }
}
