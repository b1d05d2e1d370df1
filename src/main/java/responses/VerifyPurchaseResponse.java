/*
 * Response class typed with Object data and no fields of its own.
 */
package responses;

public class VerifyPurchaseResponse extends api.ApiResponse<Object> {}
