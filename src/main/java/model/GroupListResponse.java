package model;

import java.util.List;

public class GroupListResponse extends api.ApiResponse<GroupListResponse.Data>
{
    public static class Group
    {
        @json.JsonKey("")
        public int id;

        @json.JsonKey("")
        public List<Entry> entries;

        @json.JsonKey("")
        public model.Models.Parent parent;
    }

    public static class Data
    {
        @json.JsonKey("")
        public int status;
        @json.JsonKey("")
        public List<Group> groups;
    }

    public static class Entry
    {
        @json.JsonKey("")
        public String code;
        @json.JsonKey("")
        public String label;
        @json.JsonKey("")
        public String name;
    }
}
