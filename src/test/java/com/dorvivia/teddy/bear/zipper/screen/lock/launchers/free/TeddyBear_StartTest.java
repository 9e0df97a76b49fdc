/*
 * Runs the lock screen TeddyBear_StartActivity and checks its clock, its key handling, the unzip
 * gesture and the call listener. The helpers touch the backimage view at fractions of its size and
 * read which drawable its background was made from, so each zipper frame can be asserted by
 * resource id. State is shared with the activity through the SettingPreference file. The default
 * time zone is changed in one test and restored after every test.
 */
package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The lock screen's clock and zipper, unzipping, and a call. */
@RunWith(RobolectricTestRunner.class)
public class TeddyBear_StartTest {

	/**
	 * Captured when the test instance is built, before any test changes it, so restoreZone can put
	 * it back.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	private Activity start() {
		return Robolectric.setupActivity(TeddyBear_StartActivity.class);
	}

	private static int frame(Activity lock) {
		// getCreatedFromResId returns the drawable resource the background was loaded from, which
		// identifies the current zipper frame.
		return shadowOf(lock.findViewById(R.id.backimage).getBackground()).getCreatedFromResId();
	}

	/** Touches the zipper at the given fractions of its width and height. */
	private static void touch(Activity lock, int action, double x, double y) {
		View zipper = lock.findViewById(R.id.backimage);
		zipper.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				(float) (zipper.getWidth() * x), (float) (zipper.getHeight() * y), 0));
	}

	/** Drags down the middle strip from its top to the given fraction of the height. */
	private static void drag(Activity lock, double to) {
		touch(lock, MotionEvent.ACTION_DOWN, 0.5, 0.05);
		// The moves run in steps of 0.1 starting at 0.15. A drag to 0.5 ends with a move at 0.45,
		// a drag to 0.9 ends at 0.85, and a drag to 1 ends at 0.95.
		for (double y = 0.15; y < to; y += 0.1) {
			touch(lock, MotionEvent.ACTION_MOVE, 0.5, y);
		}
	}

	@Test
	public void clockShowsTwelveForHourZeroInThemeColoursOverTheFirstFrame() {
		// A zone in which it is now five minutes past twelve.
		long sinceTwelve = Calendar.getInstance().getTimeInMillis() % (12 * 3600000L);
		// The offset is 330000 ms minus the time since the last UTC midnight or noon, so local
		// time becomes 00:05:30 or 12:05:30. The extra half minute keeps the clock at 12:05 while
		// the test runs, and the hour of the half-day is 0 either way.
		TimeZone.setDefault(new SimpleTimeZone((int) (330000 - sinceTwelve), "test"));
		Activity lock = start();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		Calendar now = Calendar.getInstance();
		TextView time = lock.findViewById(R.id.tv_time);
		assertEquals("12:05", time.getText().toString());
		assertEquals(now.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.US),
				((TextView) lock.findViewById(R.id.am)).getText().toString());
		assertEquals(now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US),
				((TextView) lock.findViewById(R.id.day)).getText().toString());
		assertEquals(now.get(Calendar.DAY_OF_MONTH) + ","
				+ now.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US),
				((TextView) lock.findViewById(R.id.tv_date)).getText().toString());
		assertEquals(Color.parseColor("#fffd49"), time.getCurrentTextColor());
		assertEquals(R.drawable.teddybear_unzip_1, frame(lock));

		// Theme 2, which the white theme button stores, gives white clock text and the zip frame
		// set instead of the unzip frames.
		prefs.edit().putInt("selecttheme", 2).commit();
		lock = start();
		assertEquals(Color.WHITE, ((TextView) lock.findViewById(R.id.tv_time)).getCurrentTextColor());
		assertEquals(R.drawable.teddybear_zip_1, frame(lock));

		// Once the lock screen is destroyed, its clock stops.
		ActivityController<TeddyBear_StartActivity> gone = Robolectric
				.buildActivity(TeddyBear_StartActivity.class).setup().pause().stop().destroy();
		TextView goneTime = gone.get().findViewById(R.id.tv_time);
		// This is marker text: if a clock update still ran after destroy, the two seconds that
		// follow would overwrite it.
		goneTime.setText("gone");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("gone", goneTime.getText().toString());
	}

	@Test
	public void backAndVolumeKeysAreSwallowed() {
		Activity lock = start();
		// A volume-up key down must be reported as handled. Back is then sent as a key down, a key
		// up and onBackPressed, and none of the three may finish the screen.
		assertTrue(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		lock.onBackPressed();
		assertFalse(lock.isFinishing());
	}

	@Test
	public void unzippingToTheBottomUnlocksAndCountsToFour() {
		Activity lock = start();
		// Halfway down shows frame 5 and keeps the screen locked, while the move at 0.95 in the
		// next drag unlocks it.
		drag(lock, 0.5);
		assertEquals(R.drawable.teddybear_unzip_5, frame(lock));
		assertFalse(lock.isFinishing());
		drag(lock, 1);
		assertTrue(lock.isFinishing());
		assertEquals(2, prefs.getInt("cou", 0));

		// With cou at 4, one unlock leaves it at 1 rather than 5.
		prefs.edit().putInt("cou", 4).commit();
		lock = start();
		drag(lock, 1);
		assertTrue(lock.isFinishing());
		assertEquals(1, prefs.getInt("cou", 0));
	}

	@Test
	public void touchesOutsideTheStripDoNotUnlockAndResetTheFrame() {
		Activity lock = start();
		// A press that starts at a tenth of the width is outside the strip, so even a move to near
		// the bottom does not unlock.
		touch(lock, MotionEvent.ACTION_DOWN, 0.1, 0.05);
		touch(lock, MotionEvent.ACTION_MOVE, 0.5, 0.95);
		assertFalse(lock.isFinishing());

		drag(lock, 0.9);
		assertEquals(R.drawable.teddybear_unzip_9, frame(lock));
		// Sliding out of the strip in the middle of a drag drops back to frame 1 instead of
		// unlocking.
		touch(lock, MotionEvent.ACTION_MOVE, 0.9, 0.5);
		assertEquals(R.drawable.teddybear_unzip_1, frame(lock));
		assertFalse(lock.isFinishing());
	}

	@Test
	public void callGoingOffHookClosesTheLockScreen() {
		// A destroyed lock screen no longer listens for calls.
		ActivityController<TeddyBear_StartActivity> gone = Robolectric
				.buildActivity(TeddyBear_StartActivity.class).setup().pause().stop().destroy();
		// The call state still changes for the destroyed activity, but with no listener left it is
		// not finished.
		shadowOf(gone.get().getSystemService(TelephonyManager.class))
				.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(gone.get().isFinishing());

		Activity lock = start();
		shadowOf(lock.getSystemService(TelephonyManager.class))
				.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(lock.isFinishing());
	}
}
