package WelvoLio;

import I5vrtHN_hunter.ServerRequest;

public class PurchaseDataRequest extends ServerRequest {

    @WpboZNZ_hunter.garteVel_2("")
    public String t9dViTC_hunter;
}
