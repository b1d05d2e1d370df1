package util;

public class DebugConfig extends utils.LogUtil {}
