/*
 * Checks the settings screen against the SettingPreference file and against the shadow's queues of
 * started and stopped services and activities. Each click on the checkbox flips checkboxPref. The
 * first click only records firstvalue, and every later click stops or starts
 * TeddyBear_LockScreenService to match the new state. Clicking the tv_background label opens the
 * theme screen, whose wood and white buttons store selecttheme as 1 or 2 and then finish it.
 */
package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The lock screen's checkbox and the theme choice. */
@RunWith(RobolectricTestRunner.class)
public class TeddyBear_SettingTest {

	/**
	 * The shadow queues every service start and stop, and each getNext call removes what it
	 * returns, so null means nothing new is queued.
	 */
	private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

	@Test
	public void firstToggleOnlyStoresLaterTogglesStartAndStopTheService() {
		View checkBox = Robolectric.setupActivity(TeddyBear_SettingActivity.class)
				.findViewById(R.id.checkBox1);

		// The checkbox starts unchecked, so this first click turns it on without starting or
		// stopping the service.
		checkBox.performClick();
		assertTrue(prefs.getBoolean("checkboxPref", false));
		assertTrue(prefs.getBoolean("firstvalue", false));
		assertNull(app.getNextStartedService());
		assertNull(app.getNextStoppedService());

		checkBox.performClick();
		assertFalse(prefs.getBoolean("checkboxPref", true));
		assertEquals(TeddyBear_LockScreenService.class.getName(),
				app.getNextStoppedService().getComponent().getClassName());
		assertNull(app.getNextStartedService());

		checkBox.performClick();
		assertTrue(prefs.getBoolean("checkboxPref", false));
		assertEquals(TeddyBear_LockScreenService.class.getName(),
				app.getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void labelOpensThemeScreenWhoseButtonsStoreTheThemeAndClose() {
		Activity settings = Robolectric.setupActivity(TeddyBear_SettingActivity.class);
		settings.findViewById(R.id.tv_background).performClick();
		Intent opened = shadowOf(settings).getNextStartedActivity();
		assertEquals(TeddyBear_Zipper_ThemeActivity.class.getName(),
				opened.getComponent().getClassName());

		// Built from the very intent the label sent, as the system would do when it starts the
		// activity.
		Activity theme = Robolectric.buildActivity(TeddyBear_Zipper_ThemeActivity.class, opened)
				.setup().get();
		// The toast appears during setup, before any button has been clicked.
		assertEquals("Tap to select Theme", ShadowToast.getTextOfLatestToast());
		theme.findViewById(R.id.woodtheme).performClick();
		assertEquals(1, prefs.getInt("selecttheme", 0));
		assertTrue(theme.isFinishing());

		// A new theme screen is built because the first one is already finishing.
		theme = Robolectric.buildActivity(TeddyBear_Zipper_ThemeActivity.class, opened).setup().get();
		theme.findViewById(R.id.whitetheme).performClick();
		assertEquals(2, prefs.getInt("selecttheme", 0));
		assertTrue(theme.isFinishing());
	}
}
