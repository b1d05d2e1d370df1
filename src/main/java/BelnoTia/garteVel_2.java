package BelnoTia;

import priteVio.NetworkHelper;

public class garteVel_2 extends NetworkHelper {
}
