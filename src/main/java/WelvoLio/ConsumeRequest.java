package WelvoLio;

import I5vrtHN_hunter.ServerRequest;

public class ConsumeRequest extends ServerRequest {

    @WpboZNZ_hunter.garteVel_2("")
    public long id;
}
