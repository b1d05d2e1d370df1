package model;

import java.util.Map;

public class ConfigResponse extends api.ApiResponse<ConfigResponse.Data>
{
    public static class DownloadInfo
    {
        @json.JsonKey("")
        public int minVersion;
        @json.JsonKey("")
        public int versionCode;
        @json.JsonKey("")
        public String zip;
        @json.JsonKey("")
        public String checksum;
    }

    public static class UpdateInfo
    {
        @json.JsonKey("")
        public String url;
        @json.JsonKey("")
        public String ver;
        @json.JsonKey("")
        public String md5;
        @json.JsonKey("")
        public boolean silent;
        @json.JsonKey("")
        public boolean forceUpdate;
        @json.JsonKey("")
        public boolean mandatory;
        @json.JsonKey("")
        public String fileName;
        @json.JsonKey("")
        public String packageName;
    }

    public static class Data
    {
        @json.JsonKey("")
        public String title;
        @json.JsonKey("")
        public String subtitle;
        @json.JsonKey("")
        public String body;
        @json.JsonKey("")
        public String category;
        @json.JsonKey("")
        public String channel;
        @json.JsonKey("")
        public String trackingId;
        @json.JsonKey("")
        public String deeplink;
        @json.JsonKey("")
        public String imageUrl;
        @json.JsonKey("")
        public String iconUrl;
        @json.JsonKey("")
        public String tag;
        @json.JsonKey("")
        public UpdateInfo update;
        @json.JsonKey("")
        public DownloadInfo download;
        @json.JsonKey("")
        public boolean b;
        @json.JsonKey("")
        public int priority;
        @json.JsonKey("")
        public Map<String, Object> params;
        @json.JsonKey("")
        public int sequence;
        @json.JsonKey("")
        public int interval;
        @json.JsonKey("")
        public int delay;
        @json.JsonKey("")
        public int limit;
        @json.JsonKey("")
        public int maxAge;
        @json.JsonKey("")
        public int cacheTime;
        @json.JsonKey("")
        public float ratio;
        @json.JsonKey("")
        public Object extra;
        @json.JsonKey("")
        public Object data;
        @json.JsonKey("")
        public model.Models.Catalog catalog;
        @json.JsonKey("")
        public Object payload;

        @json.JsonKey("")
        public PlacementResponse.Settings settings = null;
        @json.JsonKey("")
        public String sessionToken = null;
    }
}
