/*
 * Runs a full-screen lock screen that shows a live clock over the device wallpaper and a zipper
 * image the user drags down to dismiss. onCreate starts TeddyBear_LockScreenService and registers
 * a call listener that closes the screen once a call goes off-hook. It then colours the clock by
 * the "selecttheme" preference and starts a clock runnable that reschedules itself.
 * initializeComponents, run from onCreate and again on each onResume, picks the frame table for
 * the theme, puts the wallpaper behind it and installs the touch handler that maps drag height to
 * one of ten frames through setImage. onDestroy stops the clock chain and the call listener.
 */
package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TeddyBear_StartActivity extends Activity {

	/**
	 * Clock views filled each second by changeDateTime: the time as hh:mm, the AM/PM marker, the
	 * day of month with the short month, and the full weekday name.
	 */
	private TextView tvTime, tvDate,am,day;
	
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * The middle strip's bounds (two fifths to three fifths of the zipper view's width) and the
	 * view's size are recomputed on every touch, so they follow the current layout.
	 */
	private int mEndWidthRange;
	private int mScreenHeight;
	private int mScreenWidth;
	private int mStartWidthRange;
	private ImageView zipImageView;
	private ImageView backimage;
	/**
	 * Row index into IMAGE_UNZIP and IMAGE_ZIP; this class never assigns it, so it stays 0, the
	 * only row each table has.
	 */
	private int theme;


	SharedPreferences preferences;
	/**
	 * Ten frames used when "selecttheme" is 1, indexed [theme][frame]; frame 0 is shown at rest
	 * and after a reset, frame 9 when the drag reaches the bottom row.
	 */
	public static final int IMAGE_UNZIP[][] = {
		{R.drawable.teddybear_unzip_1,R.drawable.teddybear_unzip_2,R.drawable.teddybear_unzip_3,
		R.drawable.teddybear_unzip_4,R.drawable.teddybear_unzip_5,R.drawable.teddybear_unzip_6,
		R.drawable.teddybear_unzip_7,R.drawable.teddybear_unzip_8,R.drawable.teddybear_unzip_9,
		R.drawable.teddybear_unzip_10},
	};
	
/**
 * Same ten-frame layout as IMAGE_UNZIP, used when "selecttheme" is 2.
 */
public static final int IMAGE_ZIP[][] = {
		{R.drawable.teddybear_zip_1,R.drawable.teddybear_zip_2,R.drawable.teddybear_zip_3,
	         R.drawable.teddybear_zip_4,R.drawable.teddybear_zip_5,R.drawable.teddybear_zip_6,
	         R.drawable.teddybear_zip_7,R.drawable.teddybear_zip_8,R.drawable.teddybear_zip_9,
	         R.drawable.teddybear_zip_10},
			};
	
	Intent intent;
	
	/**
	 * One more than the index of the frame setImage last showed, so 10 means the bottom frame is
	 * showing; it is set back to 0 when a drag leaves the strip.
	 */
	private int frameNumber = 0;
	int touchRow;
	/**
	 * Set when a touch lands in the top start zone; only while it is true do touches inside the
	 * strip advance the frames.
	 */
	private boolean isDownFromStart = false;
	Handler handler;
	SharedPreferences prefs;
	private Handler clockHandler = new Handler();
	PhoneStateListener phoneStateListener;
	TelephonyManager telephonyManager;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID",true);
		
	 setContentView(R.layout.teddybear_activity_start);
		StartAppAd.showSlider(TeddyBear_StartActivity.this);
		startAppAd.showAd(); 
		startAppAd.loadAd();

		try{      
		        startService(new Intent(TeddyBear_StartActivity.this,
			  	      TeddyBear_LockScreenService.class)); 

        	// Finishes the lock screen once a call goes off-hook so it does not cover the call.
        	// Any exception from starting the service or registering this is swallowed, and
        	// onCreate carries on. onDestroy unregisters it.
        	class StateListener extends PhoneStateListener      
        	{                                                   
        	    public void onCallStateChanged(int state, String incomingNumber)                        
        	    {                                                                   
        	        super.onCallStateChanged(state, incomingNumber);           
        	        switch(state)               
        	        {   
        	        case TelephonyManager.CALL_STATE_OFFHOOK:                               
        	            System.out.println("call Activity off hook");                                                                               
        	            finish();                               
        	            break; 
        	            
					default:
						break;
        	        }                                                                   
        	    }                                                                       
        	};                                                                      
        	phoneStateListener = new StateListener();             
        	telephonyManager =                                 
        	    (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);      
        	//Register the listener with the telephony manager     
        	telephonyManager.listen(phoneStateListener,                     
        	    PhoneStateListener.LISTEN_CALL_STATE);              
        	}catch(Exception e){  }
		
	

		// "selecttheme" from this file chooses the clock colours and the frame table, with 1 as
		// the default; "cou" in the same file counts unlocks.
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);

		tvTime = findViewById(R.id.tv_time);
		tvDate = findViewById(R.id.tv_date);
		am = findViewById(R.id.am);
		day = findViewById(R.id.day);
		initializeComponents();

		
		// These yellow and white defaults stay in place for any theme value other than 1 or 2.
		tvTime.setTextColor(Color.parseColor("#fffd49"));
		tvDate.setTextColor(Color.parseColor("#ffffff"));  
		am.setTextColor(Color.parseColor("#ffffff"));
		day.setTextColor(Color.parseColor("#fffd49"));
		if(prefs.getInt("selecttheme", 1)==1){
			tvTime.setTextColor(Color.parseColor("#fffd49"));
			tvDate.setTextColor(Color.parseColor("#ffffff"));  
			am.setTextColor(Color.parseColor("#ffffff"));
			day.setTextColor(Color.parseColor("#fffd49"));
		}else if(prefs.getInt("selecttheme", 1)==2){
			tvTime.setTextColor(Color.parseColor("#ffffff"));
			tvDate.setTextColor(Color.parseColor("#ffffff"));  
			am.setTextColor(Color.parseColor("#ffffff"));
			day.setTextColor(Color.parseColor("#ffffff"));
		}
		
		preferences = getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);

		Typeface font = Typeface.createFromAsset(getAssets(), "HelveticaNeue-Thin.otf");
		tvTime.setTypeface(font);
		tvTime.setTextSize(40);
		
		am.setTypeface(font);
		am.setTextSize(40);
		tvDate.setTypeface(font);
		tvDate.setTextSize(35);
		day.setTypeface(font);
		day.setTextSize(35);

		
		// The first update lands after 999 ms, so until then the views show whatever the layout
		// holds.
		changeDateTime();

		

	}

	
	/**
	 * Each run schedules the next one, so the chain keeps going every 999 ms on the main thread
	 * until onDestroy removes it.
	 */
	private void changeDateTime() {
		clockHandler.postDelayed(new Runnable() {

			@Override
			public void run() {

				Calendar mCal = Calendar.getInstance();

				String mMonthTxt = mCal.getDisplayName(Calendar.MONTH,
						Calendar.SHORT, Locale.US);
				String mDayTxt = mCal.getDisplayName(Calendar.DAY_OF_WEEK,
						Calendar.LONG, Locale.US);
				
				String am_pm = mCal.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.US);
				int mMinute = mCal.get(Calendar.MINUTE);
				// HOUR runs 0 to 11, so with getHourFormate 12:05 in the afternoon has HOUR 0 and
				// reads "12:05" with "PM".
				int mHour = mCal.get(Calendar.HOUR);
				int mDayofMonth = mCal.get(Calendar.DAY_OF_MONTH);

				// Day before month with a comma and no space, so the 5th of March gives "5,Mar".
				String dateText = new StringBuilder().append(mDayofMonth).append(",")
						.append(mMonthTxt).toString();
				String timeText = new StringBuilder()
						.append(getHourFormate(mHour)).append(":")
						.append(getMinute_SecondFormate(mMinute)).toString();

				am.setText(am_pm);
				tvDate.setText(dateText);
				tvTime.setText(timeText);
				day.setText(mDayTxt);
				// Rescheduling from inside run keeps the chain alive; without this call the clock
				// would update only once.
				changeDateTime();
			}
		}, 999);
	}

	/**
	 * Builds 12-hour text: 1 to 9 get a leading zero, 10 and up pass through, and 0 becomes "12";
	 * a negative input returns an empty string.
	 */
	private String getHourFormate(int Hour) {
		String strHour = "";
		if (Hour < 10 && Hour >= 1) {
			strHour = String.format("0%s", Hour);
		}
		if (Hour >= 10) {
			strHour = String.valueOf(Hour);
		}
		if (Hour == 0) {
			strHour = String.valueOf(12);
		}
		return strHour;
	}

	/**
	 * Pads 0 to 9 with a leading zero, so 5 gives "05" and 42 gives "42"; a negative input returns
	 * an empty string.
	 */
	private String getMinute_SecondFormate(int Minute_Second) {
		String strMinuteSecond = "";
		if (Minute_Second < 10 && Minute_Second >= 0) {
			strMinuteSecond = String.format("0%s", Minute_Second);
		}
		if (Minute_Second >= 10) {
			strMinuteSecond = String.valueOf(Minute_Second);
		}
		return strMinuteSecond;
	}

	/*
	 * Consumes power, volume and home keys; no key event is passed on.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returns true for the listed keys and false for every other key; super is never called in
		// either case.
		return (event.getKeyCode() == KeyEvent.KEYCODE_POWER)
				|| (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
				|| (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)
				|| (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE)
				|| (event.getKeyCode() == KeyEvent.KEYCODE_HOME);
	}

	/*
	 * Back button is ignored.
	 */
	@Override
	public void onBackPressed() {
	}

	/*
	 * Menu is never opened.
	 */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return false;
	}

	/**
	 * Shows frame i from the table for the current theme and sets frameNumber to i + 1, so touch
	 * row 3 shows index 3 and sets 4; an i outside 0 to 9, or a theme other than 1 or 2, changes
	 * neither.
	 */
	private void setImage(int i) {
		if(prefs.getInt("selecttheme", 1)==1){
		switch (i) {
		case 0:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][0]);
			frameNumber = 1;
			break;
		case 1:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][1]);
			frameNumber = 2;
			break;
		case 2:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][2]);
			frameNumber = 3;
			break;
		case 3:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][3]);
			frameNumber = 4;
			break;
		case 4:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][4]);
			frameNumber = 5;
			break;
		case 5:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][5]);
			frameNumber = 6;
			break;
		case 6:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][6]);
			frameNumber = 7;
			break;
		case 7:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][7]);
			frameNumber = 8;
			break;
		case 8:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][8]);
			frameNumber = 9;
			break;
		case 9:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][9]);
			frameNumber = 10;
			break;
		default:
			break;
		}
	}else if(prefs.getInt("selecttheme", 1)==2){
		switch (i) {
		case 0:
			zipImageView.setBackgroundResource(IMAGE_ZIP[theme][0]);
			frameNumber = 1;
			break;
		case 1:
			zipImageView.setBackgroundResource(IMAGE_ZIP[theme][1]);
			frameNumber = 2;
			break;
		case 2:
			zipImageView.setBackgroundResource(IMAGE_ZIP[theme][2]);
			frameNumber = 3;
			break;
		case 3:
			zipImageView.setBackgroundResource(IMAGE_ZIP[theme][3]);
			frameNumber = 4;
			break;
		case 4:
			zipImageView.setBackgroundResource(IMAGE_ZIP[theme][4]);
			frameNumber = 5;
			break;
		case 5:
			zipImageView.setBackgroundResource(IMAGE_ZIP[theme][5]);
			frameNumber = 6;
			break;
		case 6:
			zipImageView.setBackgroundResource(IMAGE_ZIP[theme][6]);
			frameNumber = 7;
			break;
		case 7:
			zipImageView.setBackgroundResource(IMAGE_ZIP[theme][7]);
			frameNumber = 8;
			break;
		case 8:
			zipImageView.setBackgroundResource(IMAGE_ZIP[theme][8]);
			frameNumber = 9;
			break;
		case 9:
			zipImageView.setBackgroundResource(IMAGE_ZIP[theme][9]);
			frameNumber = 10;
			break;
		default:
			break;
		}
	}
		
	}

	public void initializeComponents() {

		// zipImageView is bound to R.id.backimage and gets the frames and the touch listener;
		// backimage is bound to R.id.zipImageView and gets the wallpaper.
		zipImageView = findViewById(R.id.backimage);
		
		backimage = findViewById(R.id.zipImageView);
		if(prefs.getInt("selecttheme", 1)==1)
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][0]);
		else if(prefs.getInt("selecttheme", 1)==2)
			zipImageView.setBackgroundResource(IMAGE_ZIP[theme][0]);
		
		// The wallpaper drawable fills its image view with centre crop behind the zipper frames.
		Drawable wallpaperDrawable = WallpaperManager.getInstance(this).getDrawable();
		backimage.setImageDrawable(wallpaperDrawable);
		backimage.setScaleType(ImageView.ScaleType.CENTER_CROP);

		// Shows frame msg.arg1 for the current theme and stores arg1 itself as frameNumber.
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {

				if (prefs.getInt("selecttheme", 1) == 1) {
					zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][msg.arg1]);
				}else if (prefs.getInt("selecttheme", 1) == 2) {
					zipImageView.setBackgroundResource(IMAGE_ZIP[theme][msg.arg1]);
				}

				frameNumber = msg.arg1;
				return false;
			}
		});

		// Dragging down the middle strip from the top unzips frame by frame;
		// reaching the last frame unlocks.
		zipImageView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View view, MotionEvent event) {
				mScreenHeight = zipImageView.getHeight();
				mScreenWidth = zipImageView.getWidth();
				// Integer arithmetic: a view 1080 pixels wide gives a strip from 432 to 648.
				mStartWidthRange = mScreenWidth / 5 * 2;
				mEndWidthRange = mScreenWidth / 5 * 3;

				int action = event.getAction();

				// Start zone: the top sixth of the height, inside the strip; a view 1920 pixels
				// tall needs y below 320.
				if ((event.getY() < mScreenHeight / 6)
						&& (event.getX() > mStartWidthRange)
						&& (event.getX() < mEndWidthRange)) {
					isDownFromStart = true;

				} else if ((!isDownFromStart)
						|| (event.getX() <= mStartWidthRange)
						|| (event.getX() >= mEndWidthRange)) {

					if (frameNumber >= 10) {
						frameNumber = 0;
						isDownFromStart = true;
						setLockScreenHidden();
					} else {
						frameNumber = 0;
						isDownFromStart = false;
						setImage(0);
					}

				} else {

					// Ten equal rows: a height of 1920 gives rows of 192 pixels, so y = 1800 is
					// row 9 and shows the last frame.
					touchRow = (int) (event.getY() / (mScreenHeight / 10));
					setImage(touchRow);

				  // Move events can keep arriving after finish has been called; the isFinishing
				  // check stops the counter from being bumped again.
				  if (touchRow >= 9 && !isFinishing()) {
							// "cou" starts at 1 and rises by one per unlock; the unlock that finds
							// 4 resets it to 1 and shows an ad, so every fourth unlock shows one.
							if (prefs.getInt("cou", 1)==4) {
								SharedPreferences.Editor prf = prefs.edit();
								prf.putInt("cou",1);
								prf.commit();
								startAppAd.showAd(); 
								startAppAd.loadAd();
								finish();
							} else {
								SharedPreferences.Editor prf = prefs.edit();
								prf.putInt("cou",prefs.getInt("cou", 1) + 1);
								prf.commit();
								prefs.getInt("cou", 1);
								finish();	

							}
					
					}

				}
				// Returning true from the down event keeps the later move events coming to this
				// listener.
				return true;
			}
		});
	}

	/**
	 * Returns true only when the first task's base activity belongs to another package; an empty
	 * list or any exception gives false.
	 */
	public boolean isApplicationSentToBackground(final Context context) {
		try {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
			if (!tasks.isEmpty()) {
				ComponentName topActivity = tasks.get(0).baseActivity;
				if (!topActivity.getPackageName().equals(context.getPackageName())) {
					return true;
				}
			}
		} catch (Exception e) {
			e.toString();
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();

		isApplicationSentToBackground(this);
	
		startAppAd.onPause();
	}

	@Override
	public boolean onSearchRequested() {
		return false;
	}

	@Override
	protected void onDestroy() {
		// Passing null clears every pending runnable on this handler, ending the clock chain.
		clockHandler.removeCallbacksAndMessages(null);
		// telephonyManager stays null if the try block in onCreate failed before assigning it.
		if (telephonyManager != null)
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	public void setLockScreenHidden() {

		finish();

	}

	protected void onResume() {
		
		// Re-running it on each resume shows the first frame again, reloads the wallpaper and
		// replaces the touch listener; the service is started again as well.
		initializeComponents();
		intent = new Intent(this, TeddyBear_LockScreenService.class);
		startService(intent);

		super.onResume();
		startAppAd.onResume();
	}
}
