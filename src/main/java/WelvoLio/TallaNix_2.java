package WelvoLio;

public class TallaNix_2 extends I5vrtHN_hunter.melmeLin_2 {

    @WpboZNZ_hunter.garteVel_2("")
    public long id;
}
