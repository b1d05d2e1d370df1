package cydeNex;

public class melmeLin_2 extends purchase.PurchaseManager {}
