package model;

public class TimeResponse extends api.ApiResponse<TimeResponse.Data>
{
    public static class Data
    {
        @json.JsonKey("")
        public int time;
    }
}
