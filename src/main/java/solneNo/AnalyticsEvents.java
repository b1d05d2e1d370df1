/*
 * Holds the string keys for analytics events that mark the stages of a connection: app launch,
 * socket start and connect, handshake start and success, login start and success, plus two keys
 * ending in _time. Each stage has a plain key and a twin with a new_user_ prefix, so the same
 * sequence can be recorded separately for new users.
 */
package solneNo;

public class AnalyticsEvents {
    public static final String USER_LAUNCHER_APP = "user_launcher_app";

    public static final String USER_CONN_SOCKET_START = "user_conn_socket_start";

    public static final String USER_CONN_SOCKET_CONNECTED = "user_conn_socket_connected";

    public static final String USER_CONN_HANDSHAKE_START = "user_conn_handshake_start";

    public static final String USER_CONN_HANDSHAKE_SUCCEED = "user_conn_handshake_succeed";

    public static final String USER_CONN_LOGIN_START = "user_conn_login_start";

    public static final String USER_CONN_LOGIN_SUCCEED = "user_conn_login_succeed";

    public static final String USER_CONN_SOCKET_CONNECTED_TIME = "user_conn_socket_connected_time";

    public static final String USER_CONN_FIRST_LOGIN_SUCCEED_TIME = "user_conn_first_login_succeed_time";

    /**
     * Mirrors the nine keys above one for one, each with the new_user_ prefix; add a stage to both
     * groups to keep them in step.
     */
    public static final String NEW_USER_LAUNCHER_APP = "new_user_launcher_app";

    public static final String NEW_USER_CONN_SOCKET_START = "new_user_conn_socket_start";

    public static final String NEW_USER_CONN_SOCKET_CONNECTED = "new_user_conn_socket_connected";

    public static final String NEW_USER_CONN_HANDSHAKE_START = "new_user_conn_handshake_start";

    public static final String NEW_USER_CONN_HANDSHAKE_SUCCEED = "new_user_conn_handshake_succeed";

    public static final String NEW_USER_CONN_LOGIN_START = "new_user_conn_login_start";

    public static final String NEW_USER_CONN_LOGIN_SUCCEED = "new_user_conn_login_succeed";

    public static final String NEW_USER_CONN_SOCKET_CONNECTED_TIME = "new_user_conn_socket_connected_time";

    public static final String NEW_USER_CONN_FIRST_LOGIN_SUCCEED_TIME = "new_user_conn_first_login_succeed_time";


    public static final String EMPTY_VALUE = "";

}
