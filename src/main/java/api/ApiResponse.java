package api;

/**
 * The readable models' name for the server's answer envelope, BelteRix.Message.
 */
public class ApiResponse<T> extends BelteRix.Message<T> {
}
