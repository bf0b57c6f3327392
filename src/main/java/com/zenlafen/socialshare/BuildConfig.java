package com.zenlafen.socialshare;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
