/*
 * Plain pair of a type string and a json text body.
 */
package BelteRix;

public class Packet {
    public String type;
    public String json;

}
