package model;

public class StatusResponse extends api.ApiResponse<StatusResponse.Data>
{
    public static class Data
    {
        @json.JsonKey("")
        public String type;
        @json.JsonKey("")
        public int status;
        @json.JsonKey("")
        public String token;
        @json.JsonKey("")
        public int retryAfter;
    }
}
