package com.appsflyer;

public class BelnoTia_2 extends AppContextHolder {
}
