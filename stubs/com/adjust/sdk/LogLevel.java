package com.adjust.sdk;

/** Stand-in for the Adjust SDK's log levels: the one the program sets. */
public enum LogLevel {
    VERBOSE
}
