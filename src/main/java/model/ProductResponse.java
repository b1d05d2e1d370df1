package model;

public class ProductResponse extends api.ApiResponse<ProductResponse.Product>
{
    public static class Product extends PriceList.Price
    {
    }

}
