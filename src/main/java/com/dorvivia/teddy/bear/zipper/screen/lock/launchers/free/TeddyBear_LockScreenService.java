/*
 * Registers one receiver for both screen-on and screen-off in onCreate and removes that same
 * instance in onDestroy, so the receiver hears those broadcasts only between the two calls.
 */
package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Lock service: while it runs, TeddyBear_ScreenStateReceiver hears the screen turning off and on.
 */
public class TeddyBear_LockScreenService extends Service {

	/**
	 * Kept in a field so onDestroy unregisters exactly the instance that onCreate registered.
	 */
	BroadcastReceiver mReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		mReceiver = new TeddyBear_ScreenStateReceiver();
		registerReceiver(mReceiver, filter);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
}
