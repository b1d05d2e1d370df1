package model;

import java.util.List;

public class PriceList extends api.ApiResponse<PriceList.Response>
{
    public static class Price
    {
        @json.JsonKey("")
        public int id;
        @json.JsonKey("")
        public String type;
        @json.JsonKey("")
        public String displayName;
        @json.JsonKey("")
        public String sku;
        @json.JsonKey("")
        public int quantity;
        @json.JsonKey("")
        public float amount;
        @json.JsonKey("")
        public float discount;
        @json.JsonKey("")
        public String currency;
        @json.JsonKey("")
        public String imageUrl;
        @json.JsonKey("")
        public String description;
    }

    public static class Response
    {
        @json.JsonKey("")
        public List<Price> prices;
        @json.JsonKey("")
        public String message;
        @json.JsonKey("")
        public int status;
    }
}
