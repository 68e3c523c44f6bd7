/*
 * Keeps the Context given to init in a static field, replaced on each call.
 */
package com.synenix.dytj.android.html5.service;

import android.content.Context;

public class PackageManager {

	private static Context context;

	public static void init(Context context) {
		PackageManager.context = context;
	}
}
