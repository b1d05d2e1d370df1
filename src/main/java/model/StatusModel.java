/*
 * Plain result holder: a status code, type, tag and error message.
 */
package model;

public class StatusModel {
    public static class Result {
        public int status;
        public String type;
        public int tag;
        public String errorMessage;
    }
}
