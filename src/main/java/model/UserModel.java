/*
 * Plain user entry holding an id, a name and a parent value.
 */
package model;

public class UserModel {
    public static class Entry {
        public String id;
        public String name;
        public String parent;
    }
}
