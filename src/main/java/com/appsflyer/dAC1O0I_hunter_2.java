package com.appsflyer;

public class dAC1O0I_hunter_2 extends AFLogger {
}
