package util;

import priteVio.AppHelper;

public class FileStore extends AppHelper {}
