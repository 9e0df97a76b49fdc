/*
 * Restarts the start screen as a new task when the screen turns off or boot completes, and keeps
 * in a shared static flag whether the screen was last reported on. When the screen turns on, only
 * the flag changes.
 */
package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TeddyBear_ScreenStateReceiver extends BroadcastReceiver {

	/**
	 * This flag is public and static, so any class can read it. It stays true until the first
	 * screen-off broadcast arrives.
	 */
	public static boolean wasScreenOn = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			TeddyBear_ScreenStateReceiver.wasScreenOn = false;
			Intent i = new Intent(context, TeddyBear_StartActivity.class);
			// This flag is required because a receiver's context is not an activity.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);

		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			TeddyBear_ScreenStateReceiver.wasScreenOn = true;
			// The intent is built but not started when the screen turns on
			Intent intentn = new Intent(context, TeddyBear_StartActivity.class);
			intentn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			Intent intent1 = new Intent(context, TeddyBear_StartActivity.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent1);

		}
	}

}
