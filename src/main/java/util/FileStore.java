package util;

public class FileStore extends priteVio.garteVel_2 {}
