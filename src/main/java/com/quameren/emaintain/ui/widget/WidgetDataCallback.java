/*
 * Handles the answer to one widget refresh query and redraws every placed widget. It holds the
 * provider that started the query, whose stored widget ids it walks, and the refresh number
 * assigned at the start. Both outcomes first clear the provider's loading flag and then drop the
 * result if a newer refresh has begun.
 */
package com.quameren.emaintain.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.OutServicesHandler;
import com.quameren.emaintain.app.core.AppConstants;
import com.quameren.emaintain.data.model.OutServiceslInfos;
import com.quameren.emaintain.utils.FileUtils;

class WidgetDataCallback extends OutServicesHandler {

    final IAppWidgetProvider provider;
    final Context context;
    final int refresh;

    WidgetDataCallback(IAppWidgetProvider provider, Context context, int refresh) {
        super();
        this.provider = provider;
        this.context = context;
        this.refresh = refresh;
    }

    @Override
    public void onOutServicesLoaded(OutServiceslInfos data) {
        provider.loading = false;
        if (refresh != IAppWidgetProvider.lastRefresh) {
            return;
        }

        // Saved before drawing, so openNews can later read the same items the widgets show.
        FileUtils.saveObject(data, AppConstants.ORDER_CACHE_DIR + "/widgetOutServlInfos.cache");
        for (int i = 0; i < provider.appWidgetIds.length; i++) {
            int appWidgetId = provider.appWidgetIds[i];
            // Get the layout for the App Widget and attach an on-click listener
            // to the button
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);

            // Each widget gets a fresh RemoteViews built from the layout, filled here and pushed
            // as a whole by updateAppWidget.
            provider.bindWidgetViews(context, views, data, appWidgetId);
            // Tell the AppWidgetManager to perform an update on the current app
            // widget
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    protected void showToast(String msg, int toastId) {
        provider.loading = false;
        if (refresh != IAppWidgetProvider.lastRefresh) {
            return;
        }
        for (int i = 0; i < provider.appWidgetIds.length; i++) {
            int appWidgetId = provider.appWidgetIds[i];
            // On this path each widget is replaced with the bare layout, and only the refresh
            // button is wired again, so a tap can send the query again.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
            views.setOnClickPendingIntent(R.id.widget_update,
                    provider.createClickIntent(context, R.id.widget_update));
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

}
