/*
 * Robolectric tests that launch MainActivity and check what is unpacked under its files directory
 * and which URL its WebView loaded last. Each launch runs the full setup lifecycle. The WebView is
 * taken as the first child of the content view, and its shadow reports the last loaded URL. The
 * expected paths assume both version resources are 1.0.0.
 */
package com.synenix.dytj.android.html5.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static <T extends Activity> T launch(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/**
	 * Relies on the activity placing its WebView as the first child of android.R.id.content.
	 */
	private static WebView webView(Activity activity) {
		return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static String url(Activity activity) {
		return shadowOf(webView(activity)).getLastLoadedUrl();
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}

	/**
	 * The first launch must unpack the matrix, copy its c2 landing page into the app folder,
	 * create the upgrade folder and load the matrix index.
	 */
	@Test
	public void launchUnpacksOnceAndLoadsMatrix() throws Exception {
		MainActivity first = launch(MainActivity.class);
		File files = first.getFilesDir();
		File matrixIndex = new File(files, "matrix/1.0.0/index.html");
		File appIndex = new File(files, "app/1.0.0/index.html");
		assertEquals(true, matrixIndex.isFile());
		assertEquals(read(new File(files, "matrix/1.0.0/c2/index.html")), read(appIndex));
		assertEquals(true, new File(files, "upgrade").isDirectory());
		assertEquals("file://" + matrixIndex, url(first));

		// The app index is marked so that a second launch which rewrote it would fail the next
		// assertion.
		Files.write(appIndex.toPath(), "changed".getBytes());
		MainActivity later = launch(MainActivity.class);
		assertEquals("changed", read(appIndex));
		assertEquals("file://" + matrixIndex, url(later));
	}

	/**
	 * The local-test activity loads the bundled asset URL directly and writes no matrix folder.
	 */
	@Test
	public void localTestLoadsMatrixFromAssets() {
		MainActivityLocalTest activity = launch(MainActivityLocalTest.class);
		assertEquals("file:///android_asset/www/matrix/1.0.0/index.html", url(activity));
		assertEquals(false, new File(activity.getFilesDir(), "matrix").exists());
	}

	@Test
	public void xwalkReadyPreparesAndLoadsApp() {
		MainActivity activity = launch(MainActivity.class);
		File matrixIndex = new File(activity.getFilesDir(), "matrix/1.0.0/index.html");
		// Deleting the file and blanking the WebView undo what launch did, so the asserts pass
		// only if onXWalkReady unpacks again and reloads by itself.
		matrixIndex.delete();
		webView(activity).loadUrl("about:blank");
		activity.onXWalkReady();
		assertEquals(true, matrixIndex.exists());
		assertEquals("file://" + matrixIndex, url(activity));
	}
}
