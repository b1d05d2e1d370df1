/*
 * Process-wide holder of the catalog response; setCatalog wraps bare product lists in a new
 * Response and Payload, so readers always walk response.payload.catalog.
 */
package config;

import model.Catalog;

public class Settings {
    private static final Settings INSTANCE = new Settings();
    private Catalog.Response catalogResponse;

    public static Settings instance() {
        return INSTANCE;
    }

    public Catalog.Response getCatalogResponse() {
        return catalogResponse;
    }

    // the product lists of the game server's info answer
    public void setCatalog(Catalog.Lists catalog) {
        // Each call replaces the whole response; getCatalogResponse returns null until the first
        // call.
        catalogResponse = new Catalog.Response();
        catalogResponse.payload = new Catalog.Payload();
        catalogResponse.payload.catalog = catalog;
    }
}
