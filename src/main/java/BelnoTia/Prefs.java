package BelnoTia;

// The tracker's name for the preference helper
class Prefs extends TallaNix_2 {}
