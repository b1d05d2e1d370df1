package model;

public class MessageResponse extends api.ApiResponse<MessageResponse.Data>
{
    public static class Data
    {
        @json.JsonKey("")
        public String message;
    }
}
