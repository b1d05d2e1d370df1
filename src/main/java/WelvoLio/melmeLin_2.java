package WelvoLio;

public class melmeLin_2 extends I5vrtHN_hunter.melmeLin_2 {

    @WpboZNZ_hunter.garteVel_2("")
    public int DUOp9RH_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public Object SNSqsKF_hunter;

    @WpboZNZ_hunter.garteVel_2("")
    public String gW1VVtS_hunter;
}
