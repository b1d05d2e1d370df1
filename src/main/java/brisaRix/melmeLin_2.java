package brisaRix;

public class melmeLin_2 extends com.appsflyer.AppContextHolder {
}
