/*
 * Response whose data holds two lists, inAppProducts and subsProducts, each entry pairing a
 * numeric id with a product holding its productId.
 */
package responses;

import java.util.List;

public class ProductListResponse extends api.ApiResponse<ProductListResponse.ProductData> {

    public static class ProductData {
        public List<ProductEntry> inAppProducts;
        public List<ProductEntry> subsProducts;
    }

    public static class ProductEntry {
        public long id;
        public Product product;
    }

    public static class Product {
        public String productId;
    }
}
