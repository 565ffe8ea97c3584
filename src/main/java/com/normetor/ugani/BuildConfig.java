package com.normetor.ugani;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
