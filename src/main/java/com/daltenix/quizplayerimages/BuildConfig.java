package com.daltenix.quizplayerimages;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
