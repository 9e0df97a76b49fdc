/*
 * Sends broadcasts through the application and reads which activity, if any, they started.
 * Screen-off opens TeddyBear_StartActivity only while the lock service has its receiver
 * registered. Boot opens it when no checkboxPref is stored, and stops doing so once checkboxPref
 * is stored as false.
 */
package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Screen off while the lock service runs, and boot. */
@RunWith(RobolectricTestRunner.class)
public class TeddyBear_ReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private Intent broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		// The broadcast is delivered on the main looper, so the looper is idled before reading.
		// getNextStartedActivity removes the intent it returns, so each call sees only what its
		// own broadcast started.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void screenOffOpensLockScreenOnlyWhileServiceRuns() {
		ServiceController<TeddyBear_LockScreenService> service = Robolectric
				.buildService(TeddyBear_LockScreenService.class).create();
		assertEquals(TeddyBear_StartActivity.class.getName(),
				broadcast(Intent.ACTION_SCREEN_OFF).getComponent().getClassName());

		// destroy runs onDestroy, which unregisters the receiver, so the same broadcast then
		// starts nothing.
		service.destroy();
		assertNull(broadcast(Intent.ACTION_SCREEN_OFF));
	}

	@Test
	public void bootOpensLockScreenUnlessTurnedOff() {
		assertEquals(TeddyBear_StartActivity.class.getName(),
				broadcast(Intent.ACTION_BOOT_COMPLETED).getComponent().getClassName());

		app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit()
				.putBoolean("checkboxPref", false).commit();
		assertNull(broadcast(Intent.ACTION_BOOT_COMPLETED));
	}
}
