/*
 * Response whose data is typed only as Object, with no fields of its own.
 */
package response;

public class StatusResponse extends api.ApiResponse<Object> {}
