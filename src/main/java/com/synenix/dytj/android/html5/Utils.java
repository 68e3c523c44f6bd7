/*
 * Static helpers that work out versioned folders under the app's private files directory and
 * unpack zip archives into them. init must run before any other method, since every path and
 * resource lookup reads the stored context and package name. Version names come from string
 * resources, so the matrix folder is files/matrix/<matrix_version> and the app folder is
 * files/app/<app_version>. overwriteAppLandingPage reads from the unpacked matrix folder, so the
 * matrix must be unpacked first.
 */
package com.synenix.dytj.android.html5;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Utils {

	private static final String TAG = "html5";
	/** The C2 landing page in matrix.zip. */
	private static final String C2_LANDING_PAGE = "c2/index.html";

	private static Context context;
	private static String appPackageName;

	public static void init(Context context, String appPackageName) {
		Utils.context = context;
		Utils.appPackageName = appPackageName;
	}

	public static void log(String message) {
		Log.d(TAG, message);
	}

	/**
	 * The resource id is looked up by name at run time; an unknown name gives id 0, and getString
	 * then throws Resources.NotFoundException.
	 */
	public static String getStringResourceValue(String name) {
		Resources resources = context.getResources();
		return resources.getString(resources.getIdentifier(name, "string", appPackageName));
	}

	public static String getMatrixVersion() {
		return getStringResourceValue("matrix_version");
	}

	public static String getMatrixFolderBase() {
		return context.getFilesDir() + "/matrix";
	}

	public static String getMatrixFolder() {
		return getMatrixFolderBase() + "/" + getMatrixVersion();
	}

	public static String getAppFolderBase() {
		return context.getFilesDir() + "/app";
	}

	public static String getAppFolder() {
		return getAppFolderBase() + "/" + getStringResourceValue("app_version");
	}

	public static String getUpgradeFolder() {
		return context.getFilesDir() + "/upgrade";
	}

	/**
	 * Entry names are resolved relative to folder. An IOException is only logged, so files written
	 * before the failure stay and the caller is not told.
	 */
	public static void unpackZip(String zip, String folder, boolean isAsset) {
		try (ZipInputStream in = new ZipInputStream(
				isAsset ? context.getAssets().open(zip) : new FileInputStream(zip))) {
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				File target = new File(folder, entry.getName());
				if (entry.isDirectory()) {
					target.mkdirs();
				} else {
					// Parent folders are created here because an archive need not list a directory
					// entry before its files.
					target.getParentFile().mkdirs();
					// Only the current entry's bytes are copied, because ZipInputStream stops at
					// the entry's end; REPLACE_EXISTING lets a repeat unpack overwrite earlier
					// files.
					Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException ex) {
			Log.e(TAG, zip, ex);
		}
	}

	public static void overwriteAppLandingPage() {
		try {
			// Copies the matrix's c2 landing page over the app folder's index.html; a failure is
			// logged, not thrown.
			Files.copy(new File(getMatrixFolder(), C2_LANDING_PAGE).toPath(),
					new File(getAppFolder(), "index.html").toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException ex) {
			Log.e(TAG, C2_LANDING_PAGE, ex);
		}
	}

}
