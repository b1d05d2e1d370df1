package model;

/**
 * Parts of the readable models: the catalog of the info answer is the product lists, the parent carries no members the program reads.
 */
public class Models {
    public static class Catalog extends model.Catalog.Lists {
    }

    public static class Parent {
    }
}
