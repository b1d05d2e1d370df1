package com.appsflyer;

public class daldeNo_2 extends AppLovinHelper {}
