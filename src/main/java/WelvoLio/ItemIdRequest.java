package WelvoLio;

import I5vrtHN_hunter.ServerRequest;

public class ItemIdRequest extends ServerRequest {

    @WpboZNZ_hunter.garteVel_2("")
    public long gAzzNI7_hunter;
}
