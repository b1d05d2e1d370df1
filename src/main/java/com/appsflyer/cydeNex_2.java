package com.appsflyer;

import com.google.gson.Gson;

public class cydeNex_2 {

    private static final Gson GSON = new Gson();

    public static Gson OwrxBRV_hunter() {
        return GSON;
    }
}
