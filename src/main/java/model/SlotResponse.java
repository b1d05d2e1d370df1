package model;

public class SlotResponse extends api.ApiResponse<SlotResponse.Data>
{
    public static class Data
    {
        @json.JsonKey("")
        public int status;
        @json.JsonKey("")
        public PlacementResponse.Placement placement;
    }
}
