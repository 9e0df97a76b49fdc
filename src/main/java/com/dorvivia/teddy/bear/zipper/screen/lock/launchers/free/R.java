package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

public final class R {

	public static final class attr {
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f040000;
		public static final int activity_vertical_margin = 0x7f040001;
	}

	public static final class drawable {
		public static final int ic_launchers = 0x7f020000;
		public static final int teddybear_unzip_1 = 0x7f020001;
		public static final int teddybear_unzip_10 = 0x7f020002;
		public static final int teddybear_unzip_2 = 0x7f020003;
		public static final int teddybear_unzip_3 = 0x7f020004;
		public static final int teddybear_unzip_4 = 0x7f020005;
		public static final int teddybear_unzip_5 = 0x7f020006;
		public static final int teddybear_unzip_6 = 0x7f020007;
		public static final int teddybear_unzip_7 = 0x7f020008;
		public static final int teddybear_unzip_8 = 0x7f020009;
		public static final int teddybear_unzip_9 = 0x7f02000a;
		public static final int teddybear_zip_1 = 0x7f02000b;
		public static final int teddybear_zip_10 = 0x7f02000c;
		public static final int teddybear_zip_2 = 0x7f02000d;
		public static final int teddybear_zip_3 = 0x7f02000e;
		public static final int teddybear_zip_4 = 0x7f02000f;
		public static final int teddybear_zip_5 = 0x7f020010;
		public static final int teddybear_zip_6 = 0x7f020011;
		public static final int teddybear_zip_7 = 0x7f020012;
		public static final int teddybear_zip_8 = 0x7f020013;
		public static final int teddybear_zip_9 = 0x7f020014;
	}

	public static final class id {
		public static final int am = 0x7f07000b;
		public static final int backimage = 0x7f070008;
		public static final int barview = 0x7f070000;
		public static final int checkBox1 = 0x7f070004;
		public static final int day = 0x7f07000c;
		public static final int openscreenlock = 0x7f070002;
		public static final int space = 0x7f070009;
		public static final int startAppBanner = 0x7f070006;
		public static final int te = 0x7f070001;
		public static final int tex = 0x7f07000f;
		public static final int textview = 0x7f070003;
		public static final int themeee = 0x7f07000e;
		public static final int tv_background = 0x7f070005;
		public static final int tv_date = 0x7f07000d;
		public static final int tv_time = 0x7f07000a;
		public static final int whitetheme = 0x7f070011;
		public static final int woodtheme = 0x7f070010;
		public static final int zipImageView = 0x7f070007;
	}

	public static final class layout {
		public static final int teddybear_activity_setting = 0x7f030000;
		public static final int teddybear_activity_start = 0x7f030001;
		public static final int teddybear_activity_theme = 0x7f030002;
	}

	public static final class string {
		public static final int app_name = 0x7f050000;
		public static final int title_activity_theme = 0x7f050001;
	}

	public static final class style {
		public static final int AppTheme = 0x7f060000;
	}

}
