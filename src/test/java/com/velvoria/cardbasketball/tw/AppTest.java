/*
 * Robolectric tests that reach each screen through the manifest and check the push broadcast and
 * ToolUnit's device queries. openGame starts the splash from the launcher intent, advances the
 * main looper past its 3000 ms delay, then starts CardNba from the intent the splash recorded. The
 * ToolUnit checks run after openGame, because CardNba passes itself to ToolUnit.setContext in
 * onCreate. The broadcast test posts once before the game has run, then again after it.
 */
package com.velvoria.cardbasketball.tw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Starts the activity that the manifest resolves for the intent. */
	private Activity start(Intent intent) throws Exception {
		// The class name comes from the manifest's intent resolution, so the test follows whatever
		// component the intent maps to; resolveActivity gives null when nothing matches, which
		// fails here.
		String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		// setup() runs create, start and resume, so onCreate side effects such as
		// ToolUnit.setContext have happened before this returns.
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
	}

	/** The launcher's way in: the splash, then the game screen 3000 ms later. */
	private Activity openGame() throws Exception {
		Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		assertTrue(splash instanceof WelcomeActivity);
		assertNotNull(splash.findViewById(R.id.ln));
		// Pressing back must not end the splash early; the next check at 2900 ms shows it is still
		// open.
		splash.onBackPressed();
		// Advancing 2900 ms and then 100 ms more places the splash's delay within the final 100 ms
		// before 3000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		// getNextStartedActivity takes the intent the splash launched, and starting it must
		// resolve to the game screen.
		Activity game = start(shadowOf(splash).getNextStartedActivity());
		assertTrue(game instanceof CardNba);
		return game;
	}

	@Test
	public void launcherOpensSplashThenGame() throws Exception {
		openGame();
	}

	@Test
	public void broadcastPostsNotificationThatOpensGame() throws Exception {
		// First before the game has run, as after a restart.
		Intent push = new Intent(context, PushManager.class).putExtra("msg", "hi");
		context.sendBroadcast(push);
		// Idling the main looper lets the receiver handle the broadcast before the notification is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is looked up under id 2.
		Notification nt = shadowOf(mgr).getNotification(2);
		assertEquals("大家好，出来玩耍了", nt.tickerText);
		assertEquals("紧急召唤：", shadowOf(nt).getContentTitle());
		assertEquals("hold不住了，要去打总冠军了", shadowOf(nt).getContentText());
		assertEquals(R.drawable.dialog_bg_normal, nt.getSmallIcon().getResId());
		assertEquals(Notification.DEFAULT_SOUND, nt.defaults);
		ShadowPendingIntent pending = shadowOf(nt.contentIntent);
		assertTrue(pending.isActivityIntent());
		assertEquals(PendingIntent.FLAG_ONE_SHOT, pending.getFlags());
		Intent opens = pending.getSavedIntent();
		assertEquals(CardNba.class.getName(), opens.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, opens.getFlags());
		// The second broadcast is sent after the game has run.
		openGame();
		context.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
		// Only one notification is active afterward, so the second broadcast did not add one under
		// another id.
		assertEquals(1, shadowOf(mgr).size());
	}

	@Test
	public void gameReadsChannelDeviceNameAndImei() throws Exception {
		TelephonyManager phone = (TelephonyManager) openGame().getSystemService(Context.TELEPHONY_SERVICE);
		assertEquals("tw", ToolUnit.getWdsPlatformName());
		ShadowBuild.setModel("X1");
		ShadowBuild.setVersionRelease("4.4");
		// Model and release are joined by a single space, so "X1" and "4.4" give "X1 4.4".
		assertEquals("X1 4.4", ToolUnit.getDeviceName());
		shadowOf(phone).setDeviceId("358240051111110");
		assertEquals("358240051111110", ToolUnit.getIMEI());
		// A null device id comes back as null, not as an empty string.
		shadowOf(phone).setDeviceId(null);
		assertNull(ToolUnit.getIMEI());
	}

	@Test
	public void apnTypeFollowsActiveNetwork() throws Exception {
		ConnectivityManager conn = (ConnectivityManager) openGame().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(conn).setActiveNetworkInfo(null);
		assertEquals("none", ToolUnit.getAPNType());
		int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET};
		// The two arrays are read in pairs: Wi-Fi gives "wifi", mobile gives "3G", and ethernet,
		// like no network at all, gives "none".
		String[] expected = {"wifi", "3G", "none"};
		for (int i = 0; i < types.length; i++) {
			shadowOf(conn).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.CONNECTED, types[i], 0, true, NetworkInfo.State.CONNECTED));
			assertEquals(expected[i], ToolUnit.getAPNType());
		}
	}
}
