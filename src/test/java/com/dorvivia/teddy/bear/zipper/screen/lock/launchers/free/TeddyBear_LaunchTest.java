/*
 * Starts the app the way a home screen does: it resolves the MAIN/LAUNCHER intent inside the app's
 * own package, builds whichever activity that names and runs it through setup. The test then
 * checks that the activity is the settings screen, that its checkbox starts unchecked, and that a
 * stored checkboxPref of true shows as checked on the next launch.
 */
package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the home screen's launcher intent opens the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class TeddyBear_LaunchTest {

	private Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ActivityInfo info = app.getPackageManager().resolveActivity(home, 0).activityInfo;
		home.setComponent(new ComponentName(info.packageName, info.name));
		// The class is loaded by the resolved name, so the test follows whatever the manifest
		// names as launcher instead of hard-coding it.
		return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), home)
				.setup().get();
	}

	@Test
	public void launcherOpensSettingsWithStoredCheckbox() throws Exception {
		Activity settings = launch();
		assertEquals(TeddyBear_SettingActivity.class, settings.getClass());
		assertFalse(((CheckBox) settings.findViewById(R.id.checkBox1)).isChecked());
		assertNotNull(settings.findViewById(R.id.tv_background));

		// commit rather than apply, so the write has finished before the second launch reads the
		// preference.
		settings.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit()
				.putBoolean("checkboxPref", true).commit();
		assertTrue(((CheckBox) launch().findViewById(R.id.checkBox1)).isChecked());
	}
}
