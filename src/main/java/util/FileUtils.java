package util;

import priteVio.AppHelper;

public class FileUtils extends AppHelper {}
