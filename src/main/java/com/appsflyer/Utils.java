package com.appsflyer;

/** The prefs and app-info helper under the name the Umeng wrapper calls. */
public class Utils extends brisaRix.PrefsHelper {
}
