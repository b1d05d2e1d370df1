// Stand-in for the Adjust SDK (analytics, not rebuilt): only the members the program calls.
// The log levels: the one the program sets.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
