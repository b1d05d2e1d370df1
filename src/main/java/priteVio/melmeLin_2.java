package priteVio;

public class melmeLin_2 extends AppInfoUtils {
}
