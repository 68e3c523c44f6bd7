package com.synenix.dytj.android.html5.app;

import android.os.Bundle;

import com.synenix.dytj.android.html5.Utils;
import com.synenix.dytj.android.html5.service.DeviceInfoManager;
import com.synenix.dytj.android.html5.service.NetworkInfoManager;
import com.synenix.dytj.android.html5.service.PackageManager;
import com.synenix.dytj.android.html5.service.PreferenceManager;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

import org.apache.cordova.CordovaActivity;

public abstract class BaseMainActivity extends CordovaActivity {

	/**
	 * Decided once per class load: true when CordovaActivity declares onXWalkReady, which marks
	 * the Xwalk lite variant.
	 */
	protected static boolean isXwalkLite = false;

	static {
		try {
			CordovaActivity.class.getDeclaredMethod("onXWalkReady");
			isXwalkLite = true;
		} catch (Exception ex) {
			isXwalkLite = false;
		}
	}

	/**
	 * Called after create.
	 * 
	 * Call service initialization, regardless of Xwalk or system
	 * webview.
	 * 
	 * Call super.init() and prepareApp() if system webview.
	 * 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initService();

		// Under Xwalk lite, init and loading wait for onXWalkReady; the services above start in
		// both cases.
		if(!isXwalkLite) {
			super.init();
			String url = prepareApp();
			Utils.log("######## launchUrl:" + url);
			loadUrl(url);
		}
	}

	/**
	 * The default onXwalkReady is overwritten in lite xwalk.
	 * 
	 * Call super to Initialize Xwalkview.
	 * 
	 * Then prepare App launch.
	 * and loadUrl to view.
	 */
	public void onXWalkReady() {
		// Xwalk lite path: the super hook runs first, then the launch URL is prepared and loaded.
		try {
			Method onXwalkReady = CordovaActivity.class.getDeclaredMethod("onXWalkReady");
			MethodHandles.lookup().unreflectSpecial(onXwalkReady, BaseMainActivity.class).invoke(this);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}

		String url = prepareApp();
		Utils.log("######## launchUrl:" + url);
		loadUrl(url);

	}

	private void initService() {
		String appPackageName = getApplicationContext().getPackageName();
		Utils.init(this, appPackageName);
		PreferenceManager.init(this);
		DeviceInfoManager.init(this);
		NetworkInfoManager.init(this);
		PackageManager.init(this);
	}

	protected abstract String prepareApp();

}
