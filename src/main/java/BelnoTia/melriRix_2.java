package BelnoTia;

public class melriRix_2 extends com.appsflyer.AppContextHolder {
}
