package BelnoTia;

public class draviTix_2 extends priteVio.AppInfoUtils {
}
