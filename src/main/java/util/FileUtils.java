package util;

public class FileUtils extends priteVio.garteVel_2 {}
