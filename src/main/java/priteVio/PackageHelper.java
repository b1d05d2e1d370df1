package priteVio;

public class PackageHelper extends AppInfoUtils {
}
