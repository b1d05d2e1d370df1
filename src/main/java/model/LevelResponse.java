package model;

import java.util.List;

public class LevelResponse extends api.ApiResponse<LevelResponse.Data>
{
    public static class Level
    {
        @json.JsonKey("")
        public int id;
        @json.JsonKey("")
        public int points;
    }

    public static class Data
    {
        @json.JsonKey("")
        public List<Level> levels;
    }
}
