/*
 * Resolves a drawable by its resource name at run time in the context's own package.
 */
package com.quameren.emaintain.utils;

import android.content.Context;

/**
 * 按名称取图片资源id，没有时为0
 */
public class ResourceUtils {

	public static int getResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
