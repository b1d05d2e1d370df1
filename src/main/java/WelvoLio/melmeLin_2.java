package WelvoLio;

import I5vrtHN_hunter.ServerRequest;

public class melmeLin_2 extends ServerRequest {

    @WpboZNZ_hunter.garteVel_2("")
    public int DUOp9RH_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public Object SNSqsKF_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public String gW1VVtS_hunter;
}
