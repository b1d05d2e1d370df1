/*
 * Groups string constants that are each decoded once by Strings.decode when the class initializes;
 * the class has no methods and no state beyond these values.
 */
package com.appsflyer;

public class PrefKeys {

    /**
     * Because these values come from a method call rather than literals, they are not compile-time
     * constants, so they are not inlined into callers. The first read of any one of them
     * initializes the class, which decodes every field in it.
     */
    public final static String URLS_WEIGHT = Strings.decode(new byte[]{}, "");
    public final static String IDFA = Strings.decode(new byte[]{}, "");
    public final static String FILE_CONF = Strings.decode(new byte[]{}, "");
    public final static String FILE_IAP_CONSUMED_ORDER_SET = Strings.decode(new byte[]{}, "");

    public final static String FILE_GAME_SETTINGS = Strings.decode(new byte[]{}, "");
    public final static String FILE_MSG_IAP_VERIFY_TOKEN = Strings.decode(new byte[]{}, "");
    public final static String FILE_MSG_IAP_VERIFY_TOKEN_MM2 = Strings.decode(new byte[]{}, "");

    public final static String USER_STUFF_TURN = Strings.decode(new byte[]{}, "");


    public final static String EMPTY_KEY = Strings.decode(new byte[]{}, "");

    public final static String IP_COUNTRY = Strings.decode(new byte[]{}, "");

    public final static String MM2_FILE_CONF = Strings.decode(new byte[]{}, "");

    public final static String FIRST_LAUNCHER = Strings.decode(new byte[]{}, "");
    public final static String APP_LAUNCH_TIME = Strings.decode(new byte[]{}, "");

    public final static String INSTALL_REFERRER = Strings.decode(new byte[]{}, "");

}
