package com.velvoria.cardbasketball.tw;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
