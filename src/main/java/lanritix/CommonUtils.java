package lanritix;

// This copy's name for the preference and network helper
class CommonUtils extends bradeTra.AppUtils {}
