/*
 * Response whose data stays untyped as Object, with no fields added.
 */
package responses;

public class PurchaseDataResponse extends api.ApiResponse<Object> {}
