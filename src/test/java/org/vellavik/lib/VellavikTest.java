/*
 * Checks the Vellavik helper and web view bridge under Robolectric, with a fresh game activity for
 * each test. UUIDs must be distinct, version 4 and logged; reachability maps the active network to
 * a code; a loaded URL opens an external viewer intent and is then shown by a VellavikWebView
 * activity, while back and forward start nothing.
 */
package org.vellavik.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class VellavikTest {
	private Cocos2dxActivity game;

	@Before
	public void setUp() {
		// setup() runs onCreate, which stores this activity as the static context returned by
		// getContext, before VellavikWebView.initial() runs.
		game = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
		VellavikWebView.initial();
	}

	@Test
	public void generateUuidGivesNewLoggedVersion4Uuids() {
		String a = VellavikHelper.generateUuid(), b = VellavikHelper.generateUuid();
		assertNotEquals(a, b);
		for (String u : new String[] {a, b}) {
			assertEquals(36, u.length());
			assertEquals(4, java.util.UUID.fromString(u).version());
			// Each UUID must appear as a whole log message under the showhand tag.
			assertTrue(ShadowLog.getLogsForTag("showhand").stream().anyMatch(l -> l.msg.equals(u)));
		}
	}

	@Test
	public void isReachabilityTellsLinkType() {
		ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Pairs of network type and expected code: Wi-Fi gives 2, mobile 1, ethernet 0.
		int[][] cases = {{ConnectivityManager.TYPE_WIFI, 2}, {ConnectivityManager.TYPE_MOBILE, 1}, {ConnectivityManager.TYPE_ETHERNET, 0}};
		for (int[] c : cases) {
			shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, c[0], 0, true, NetworkInfo.State.CONNECTED));
			assertEquals(c[1], VellavikHelper.isReachability());
		}
		// With no active network the code is also 0.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, VellavikHelper.isReachability());
	}

	@Test
	public void loadUrlJNIOpensExternalViewer() {
		VellavikWebView.loadUrlJNI("https://example.org/a");
		// The shadow records activities started from the game; the next one must be the view
		// intent carrying the URL.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.org/a", intent.getDataString());
	}

	@Test
	public void goBackAndForwardStartNothing() {
		VellavikWebView.goBackJNI();
		VellavikWebView.goForwardJNI();
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void webViewActivityShowsLoadedUrl() {
		VellavikWebView.loadUrlJNI("https://example.org/b");
		VellavikWebView page = Robolectric.buildActivity(VellavikWebView.class).setup().get();
		// The page's content view holds the WebView as its first child.
		WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://example.org/b", shadowOf(view).getLastLoadedUrl());
	}
}
