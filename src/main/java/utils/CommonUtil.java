package utils;

public class CommonUtil extends bradeTra.AppUtils {
}
