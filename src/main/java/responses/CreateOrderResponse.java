/*
 * Response class with untyped Object data and no fields of its own.
 */
package responses;

public class CreateOrderResponse extends api.ApiResponse<Object> {}
