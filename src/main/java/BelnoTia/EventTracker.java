package BelnoTia;

// The bridge's name for the tracker
public class EventTracker extends bradeTra_2 {}
