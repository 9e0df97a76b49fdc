package com.dorvivia.teddy.bear.zipper.screen.lock.launchers.free;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
