package WelvoLio;

public class draviTix_2 extends I5vrtHN_hunter.melmeLin_2 {
}
