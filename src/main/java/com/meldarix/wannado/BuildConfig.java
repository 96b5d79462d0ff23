package com.meldarix.wannado;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
