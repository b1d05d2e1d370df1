package billing;

public class BillingHelper extends BillingSdk {}
