/*
 * Builds the launch URL that the base activity loads once its webview is ready. The first time no
 * unpacked matrix landing page exists on disk, it unpacks the bundled matrix and app archives into
 * their folders and may rewrite the app landing page; later launches skip all of that. It always
 * makes sure the upgrade folder exists.
 */
package com.synenix.dytj.android.html5.app;

import com.synenix.dytj.android.html5.Utils;

import java.io.File;

public class MainActivity extends BaseMainActivity {

	private static final String APP_ASSET = "app.zip";
	private static final String MATRIX_ASSET = "matrix.zip";
	private static final String MATRIX_LANDING_PAGE = "index.html";

	@Override
	protected String prepareApp() {
		String matrixEntryPoint = Utils.getMatrixFolder() + "/" + MATRIX_LANDING_PAGE;
		// The landing page's presence marks a finished unpack, so deleting it makes the next
		// launch unpack again.
		if (!new File(matrixEntryPoint).exists()) {

			// Each base folder is created before its subfolder because mkdir makes only one
			// directory level.
			new File(Utils.getMatrixFolderBase()).mkdir();
			new File(Utils.getMatrixFolder()).mkdir();
			Utils.unpackZip(MATRIX_ASSET, Utils.getMatrixFolder(), true);

			new File(Utils.getAppFolderBase()).mkdir();
			new File(Utils.getAppFolder()).mkdir();
			Utils.unpackZip(APP_ASSET, Utils.getAppFolder(), true);

			String appType = null;
			try{
				appType = Utils.getStringResourceValue("app_type");
			} catch (Exception ex) {
				// app_type not defined.
			}

			Utils.log("######## appType=" + appType);
			// A missing app_type resource leaves appType null, which is handled the same as "C2".
			if (appType == null || "C2".equals(appType)) {
				Utils.log("######## landing\u3000page overwritten.");
				Utils.overwriteAppLandingPage();
			} else {
				Utils.log("######## skip landing\u3000page overwritten for HTML5.");
			}
		}
		new File(Utils.getUpgradeFolder()).mkdir();

		return "file://" + matrixEntryPoint;
	}
}
