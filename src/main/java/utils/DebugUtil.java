package utils;

public class DebugUtil extends bradeTra.AppUtils {
}
