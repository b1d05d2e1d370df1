package com.appsflyer;

/** The Umeng wrapper (UmengAnalytics) under the name the bridge reports errors through. */
public class ErrorReporter extends TalroRio_2 {
}
