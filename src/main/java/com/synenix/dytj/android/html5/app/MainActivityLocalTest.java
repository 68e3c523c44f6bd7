/*
 * Loads the matrix landing page straight from bundled assets, by matrix version, unpacking
 * nothing.
 */
package com.synenix.dytj.android.html5.app;

import com.synenix.dytj.android.html5.Utils;

public class MainActivityLocalTest extends BaseMainActivity {

	@Override
	protected String prepareApp() {
		return "file:///android_asset/www/matrix/"
			+ Utils.getMatrixVersion()
			+ "/index.html";
	}
}
