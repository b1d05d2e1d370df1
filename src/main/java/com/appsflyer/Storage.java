package com.appsflyer;

public class Storage extends brisaRix.PrefsHelper {
}
