/*
 * Settings screen that saves a lock-screen on/off checkbox to SettingPreference and opens the
 * theme picker. The boot receiver reads the same checkboxPref key from that store. The lock screen
 * service is started or stopped only from the second checkbox change on, once firstvalue is set.
 * StartApp ads show on each toggle and theme click, and the ad object receives the resume, pause
 * and back events.
 */
package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class TeddyBear_SettingActivity extends Activity implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	int againCheck = 0;
	RelativeLayout password, resetPassword, relativeopenscreenlock, barview;
	CheckBox openscreenlock;
	Boolean lockScreenOn;
	SharedPreferences prefs;

	ImageView sound;
	TextView themeselect;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		setContentView(R.layout.teddybear_activity_setting);
		StartAppAd.showSplash(this, savedInstanceState);
		StartAppAd.showSlider(this);

		themeselect = findViewById(R.id.tv_background);
		themeselect.setOnClickListener(this);

		prefs = getSharedPreferences("AUTHENTICATION_FILE_NAME",
				Context.MODE_PRIVATE);

		// This reassignment replaces the previous one, so every read and write below uses
		// SettingPreference.
		prefs = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
		barview = this.findViewById(R.id.barview);
		relativeopenscreenlock = this
				.findViewById(R.id.openscreenlock);

		openscreenlock = this.findViewById(R.id.checkBox1);
		openscreenlock.setOnCheckedChangeListener(this);

		// The default here is false, but the boot receiver defaults to true. With no stored key,
		// the box shows unchecked yet the start screen still opens at boot.
		lockScreenOn = prefs.getBoolean("checkboxPref", false);
		// The listener is already attached, so if this changes the box's state, onCheckedChanged
		// runs and rewrites the same value.
		openscreenlock.setChecked(lockScreenOn);

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.checkBox1:
			// firstvalue records that one change has been saved. The first change only stores
			// checkboxPref and sets this marker; it doesn't touch the service.
			if (prefs.getBoolean("firstvalue", false)) {
				SharedPreferences.Editor firstedit = prefs.edit();
				firstedit.putBoolean("checkboxPref", isChecked);
				firstedit.commit();
				// This call comes after commit because turnOnOffLockScreen reads the saved flag,
				// not the checkbox.
				turnOnOffLockScreen();
				startAppAd.showAd();
				startAppAd.loadAd();
			} else {
				SharedPreferences.Editor firstedit1 = prefs.edit();
				firstedit1.putBoolean("checkboxPref", isChecked);
				firstedit1.commit();

				SharedPreferences.Editor fe = prefs.edit();
				fe.putBoolean("firstvalue", true);
				fe.commit();
				startAppAd.showAd();
				startAppAd.loadAd();

			}
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_background:
			Intent ii = new Intent(getApplicationContext(),
					TeddyBear_Zipper_ThemeActivity.class);
			startActivity(ii);
			startAppAd.showAd();
			startAppAd.loadAd();
		}
	}

	public void turnOnOffLockScreen() {

		if (prefs.getBoolean("checkboxPref", false)) {
			Intent i = new Intent(this, TeddyBear_LockScreenService.class);
			startService(i);
		} else {
			Intent i = new Intent(this, TeddyBear_LockScreenService.class);
			stopService(i);
		}
	}

	@Override
	 public void onResume()
	    {
	      super.onResume();
	      startAppAd.onResume();
	    }
	

	@Override
	 public void onBackPressed()
	    {  startAppAd.onBackPressed();
	    
	      super.onBackPressed();
	    }

	@Override
	 public void onPause()
	    {
	      super.onPause();
	      startAppAd.onPause();
	    }



}
