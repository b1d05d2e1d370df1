package priteVio;

public class Utils extends bradeTra.AppUtils {
}
