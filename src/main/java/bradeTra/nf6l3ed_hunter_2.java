package bradeTra;

public class nf6l3ed_hunter_2 extends billing.BillingSdk {}
