package BelnoTia;

// The tracker's name for the context holder
class AppContext extends melriRix_2 {}
