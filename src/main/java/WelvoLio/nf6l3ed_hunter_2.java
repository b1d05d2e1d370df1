package WelvoLio;

public class nf6l3ed_hunter_2 extends I5vrtHN_hunter.melmeLin_2 {

    @WpboZNZ_hunter.garteVel_2("")
    public long gAzzNI7_hunter;
}
