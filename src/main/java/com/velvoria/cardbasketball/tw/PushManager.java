/*
 * Posts a notification on each received broadcast, and tapping it opens CardNba. A bare
 * Notification gets its icon, ticker and default sound, then a builder recovered from it adds the
 * title, text and tap intent.
 */
package com.velvoria.cardbasketball.tw;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushManager extends BroadcastReceiver {

	private static Context mContext = null;
	public static void setContext(Context pcontext) {
		mContext = pcontext;		
	}
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getStringExtra("msg");
		System.out.println("接收器");
		NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification nt= new Notification();
		nt.icon = R.drawable.dialog_bg_normal;
		nt.tickerText = "大家好，出来玩耍了";
		nt.defaults = Notification.DEFAULT_SOUND;
		nt.audioStreamType = Notification.STREAM_DEFAULT;
		Intent pushIntent = new Intent(context, CardNba.class);
		// A receiver context is not an activity, so NEW_TASK is required; CLEAR_TOP reuses a
		// running CardNba.
		pushIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent appIntent = PendingIntent.getActivity(context, 0, pushIntent, PendingIntent.FLAG_ONE_SHOT);
		System.out.println("lalaa");
		nt = Notification.Builder.recoverBuilder(context, nt).setContentTitle("紧急召唤：").setContentText("hold不住了，要去打总冠军了").setContentIntent(appIntent).build();
		// The fixed id 2 means each new notification replaces the earlier one.
		mgr.notify(2, nt);
	}

}
