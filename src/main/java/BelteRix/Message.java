package BelteRix;

import WpboZNZ_hunter.garteVel_2;

public class Message<T> {
    @garteVel_2(value = "")
    public String requestId;
    @garteVel_2(value = "")
    public T data;
    @garteVel_2(value = "")
    public String type;
}
