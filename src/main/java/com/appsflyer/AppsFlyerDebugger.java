package com.appsflyer;

public class AppsFlyerDebugger extends AppLovinHelper {}
