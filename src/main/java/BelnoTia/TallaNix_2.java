package BelnoTia;

public class TallaNix_2 extends bradeTra.AppUtils {
}
