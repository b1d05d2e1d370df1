package BelnoTia;

public class garteVel_2 extends priteVio.draviTix_2 {
}
