// Stand-in for AppLovin MAX (ad service, not rebuilt): only the members the program calls.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
