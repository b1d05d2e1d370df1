package com.appsflyer;

public class AppContext extends AppContextHolder {
}
