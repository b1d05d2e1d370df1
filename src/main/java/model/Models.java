package model;

/**
 * Parts of the readable models that carry no members the program reads.
 */
public class Models {
    public static class Catalog {
    }

    public static class Parent {
    }
}
