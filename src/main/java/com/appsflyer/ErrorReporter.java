package com.appsflyer;

/** The Umeng wrapper (TalroRio_2) under the name the bridge reports errors through. */
public class ErrorReporter extends TalroRio_2 {
}
