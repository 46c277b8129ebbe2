package com.weltevex.dankeAd;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.weltevex.test.SampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DankeWallTest {
	final Application app = RuntimeEnvironment.getApplication();

	private ActivityController<SampleActivity> openWall() throws Exception {
		DankeAdsManager.getInstance(app).showAppsActivity();
		Intent open = DankeSpriteTest.await(shadowOf(app)::getNextStartedActivity);
		// Opening the wall also starts a service; taking it off the queue here lets the check
		// after destroy see only a new start.
		assertNotNull(DankeSpriteTest.await(shadowOf(app)::getNextStartedService));
		return Robolectric.buildActivity(SampleActivity.class, open).setup();
	}

	// lets the load threads hand their page to the main looper
	private static void settle(DankeActivity wall) throws InterruptedException {
		// Waits up to about 5 s for every load thread to post its page and leave loaders; fails if
		// any remain.
		for (int i = 0; i < 500 && !wall.loaders.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(wall.loaders.isEmpty());
	}

	@Test
	public void offlineWallSaysSo() throws Exception {
		// With no connection, the wall shows its offline text, hides progress and starts no
		// loader.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		DankeActivity wall = openWall().get();
		assertEquals("网络异常,点击刷新", wall.statusText.getText().toString());
		assertEquals(View.GONE, wall.progressLayout.getVisibility());
		assertTrue(wall.loaders.isEmpty());
	}

	@Test
	public void wallSwitchesTabsAndItemPopupInstallsOpensCloses() throws Exception {
		ActivityController<SampleActivity> controller = openWall();
		DankeActivity wall = controller.get();
		Button all = wall.findViewById(141972496), games = wall.findViewById(141972497);
		assertNotNull(wall.findViewById(141972498));
		assertSame(wall.statusText, wall.findViewById(141972504));
		settle(wall);
		assertEquals(View.GONE, wall.progressLayout.getVisibility());

		games.performClick();
		assertTrue(games.isSelected() && !all.isSelected());
		// A tab not loaded yet shows progress and starts a load.
		assertEquals(View.VISIBLE, wall.progressLayout.getVisibility());
		settle(wall);
		File apk = File.createTempFile("app", ".apk");
		Files.write(apk.toPath(), new byte[] {1, 2, 3});
		String url = apk.toURI().toString();
		AppItem item = new AppItem("welsania.gen", "Laser", "1.0", "2M", "", "", "", new ArrayList<String>(), url, "p");
		AppItem described = new AppItem("other.app", "Other", "1.0", "1M", "", "Beams", "", new ArrayList<String>(), url, "p");
		// Message 1 hands this list to the wall as a loaded page; the apk url is a local 3-byte
		// file.
		new ActivityHandler(wall).obtainMessage(1, new ArrayList<>(Arrays.asList(item, described))).sendToTarget();
		all.performClick();
		settle(wall);
		games.performClick();	// loaded before: shown again without loading
		assertTrue(wall.loaders.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(item, wall.listView.getItemAtPosition(0));

		// Item 1 has a detail; opening it first shows that item 0, which has none, does not keep
		// it.
		wall.listView.performItemClick(wall.listView, 1, 0);
		assertEquals("Beams", wall.popupDetail.getText().toString());
		wall.popupCloseButton.performClick();
		wall.listView.performItemClick(wall.listView, 0, 0);
		assertTrue(wall.popupWindow.isShowing());
		assertEquals("Laser", wall.popupName.getText().toString());
		assertEquals("", wall.popupDetail.getText().toString());	// no detail: the last one's is not kept
		assertNotNull(wall.defaultIcon);	// the icon is not cached yet: the default from the assets shows
		assertSame(wall.defaultIcon, wall.popupIcon.getDrawable());
		wall.popupInstallButton.performClick();
		// Install marks the package pending and downloads it to dydad/<package>.apk on external
		// storage.
		assertTrue(DankeActivity.pendingPackages.contains("welsania.gen"));
		File downloaded = new File(Environment.getExternalStorageDirectory(), "dydad/welsania.gen.apk");
		// The download runs off the main thread; the test waits until all 3 bytes are there.
		assertNotNull(DankeSpriteTest.await(() -> downloaded.length() == 3 ? downloaded : null));
		wall.popupOpenButton.performClick();	// downloaded: hands the apk to the installer
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(url, install.getDataString());
		wall.popupCloseButton.performClick();
		assertFalse(wall.popupWindow.isShowing());

		DankeActivity.shownPackages.add("welsania.gen");	// a package shown before launches at once
		// shownPackages is static and outlives this test, so the entry is removed in finally even
		// if the assert fails.
		try {
			wall.listView.performItemClick(wall.listView, 0, 0);
			assertEquals("welsania.gen", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
		} finally {
			DankeActivity.shownPackages.remove("welsania.gen");
		}

		controller.pause().stop().destroy();	// opened from the sprite: the sprite comes back
		assertNotNull(shadowOf(app).getNextStartedService());
		// Destroying the wall empties the static pendingPackages.
		assertTrue(DankeActivity.pendingPackages.isEmpty());
	}
}
