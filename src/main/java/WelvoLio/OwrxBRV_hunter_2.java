package WelvoLio;

public class OwrxBRV_hunter_2 extends I5vrtHN_hunter.melmeLin_2 {

    @WpboZNZ_hunter.garteVel_2("")
    public String t9dViTC_hunter;
}
