/*
 * Lets the user choose the lock screen theme: the white button stores 2 and the wood button stores
 * 1 under "selecttheme" in "SettingPreference", the file the lock screen reads for its colours and
 * frames, and then the activity closes.
 */
package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class TeddyBear_Zipper_ThemeActivity extends Activity {

	SharedPreferences prefs;

	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID",true);
			
			 setContentView(R.layout.teddybear_activity_theme);
			 StartAppAd.showSlider(this);
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);

		Button woodtheme = findViewById(R.id.woodtheme);
		Button whitetheme = findViewById(R.id.whitetheme);
		Toast.makeText(this, "Tap to select Theme",Toast.LENGTH_SHORT).show();	
		
		whitetheme.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
		
				    startAppAd.showAd(); 
					startAppAd.loadAd();
				SharedPreferences.Editor prf = prefs.edit();
				prf.putInt("selecttheme",2);
				// commit writes synchronously, so the chosen theme is stored before finish is
				// called.
				prf.commit();

				finish();

			}

		});
		woodtheme.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				SharedPreferences.Editor prf = prefs.edit();
				prf.putInt("selecttheme",1);
				prf.commit();
				finish();
				    // finish only schedules the close, so these ad calls still run.
				    startAppAd.showAd(); 
					startAppAd.loadAd();
			}

		});

	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
	
	@Override
	public void onBackPressed() {
		// The ad SDK handles back first, and then the activity closes as usual.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	
}
