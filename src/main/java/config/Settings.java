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
}
