/*
 * Resolves vehicle icon resource ids by building a name from the info id, with the prefix "acar"
 * or "car" and the "_h" suffix for the highlighted form, then looking that name up through
 * ResourceUtils.
 */
package com.quameren.emaintain.data;

import android.content.Context;

import com.quameren.emaintain.utils.ResourceUtils;

/**
 * 根据资源名称查找车辆图标的资源id
 */
public class CarResources {
    public static int getAcarIconId(Context context, String infoId) {
        return ResourceUtils.getResourceId(context, "acar" + infoId);
    }

    public static int getCarIconId(Context context, String infoId) {
        return ResourceUtils.getResourceId(context, "car" + infoId);
    }

    public static int getCarHighlightIconId(Context context, String infoId) {
        return ResourceUtils.getResourceId(context, "car" + infoId + "_h");
    }
}
