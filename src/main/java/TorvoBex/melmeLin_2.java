package TorvoBex;

public class melmeLin_2 extends payment.BillingManager {}
