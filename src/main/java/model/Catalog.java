/*
 * Nested data types for a catalog answer: a Response holds a Payload, whose Lists carry owned and
 * subscription Products, each identified by sku.
 */
package model;

import java.util.List;

public class Catalog {

    public static class Response {
        public Payload payload;
    }

    public static class Payload {
        public Lists catalog;
    }

    public static class Lists {
        public List<Product> owned;
        public List<Product> subscriptions;
    }

    public static class Product {
        public String sku;
    }
}
