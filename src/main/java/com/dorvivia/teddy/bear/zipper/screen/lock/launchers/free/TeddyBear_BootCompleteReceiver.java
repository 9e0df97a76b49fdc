package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class TeddyBear_BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context c, Intent i) {

		// Reads checkboxPref from SettingPreference, where the settings screen stores it; when the
		// key is absent, the default of true still launches the start screen.
		SharedPreferences pref = c.getSharedPreferences("SettingPreference",
				Context.MODE_PRIVATE);
		boolean lockScreenOn = pref.getBoolean("checkboxPref", true);
		if (lockScreenOn) {
			Intent ii = new Intent(c, TeddyBear_StartActivity.class);
			ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			c.startActivity(ii);

		}

	}
}
