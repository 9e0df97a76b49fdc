package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class TeddyBear_BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context c, Intent i) {

		// Reads checkboxPref from AUTHENTICATION_FILE_NAME; when the key is absent, the default of
		// true still launches the start screen.
		SharedPreferences pref = c.getSharedPreferences("AUTHENTICATION_FILE_NAME",
				Context.MODE_PRIVATE);
		boolean mDisplayHelp = pref.getBoolean("checkboxPref", true);
		if (mDisplayHelp) {
			Intent ii = new Intent(c, TeddyBear_StartActivity.class);
			c.startService(ii);

		}

	}
}
