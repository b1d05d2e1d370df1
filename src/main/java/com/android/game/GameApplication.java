package com.android.game;

import android.app.Application;

/**
 * The program's start: the host creates it before the game's activity and it sets the program going.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        com.appsflyer.AppContextHolder.init(this);
    }
}
