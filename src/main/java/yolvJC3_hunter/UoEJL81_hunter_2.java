package yolvJC3_hunter;

public class UoEJL81_hunter_2 extends brisaRix.PrefsHelper {
}
