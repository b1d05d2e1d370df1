package cydeNex;

public class melriRix_2 extends manager.UserDataManager {}
