/*
 * Response whose data is typed only as Object, adding no fields.
 */
package responses;

public class ConsumeResponse extends api.ApiResponse<Object> {}
