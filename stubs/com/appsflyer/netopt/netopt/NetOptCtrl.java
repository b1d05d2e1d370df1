// Stand-in for the vendor's network-optimisation module (not a served package, not rebuilt): only the members the program calls.
// It takes the config and version the program hands it.
package com.appsflyer.netopt.netopt;

public class NetOptCtrl {

    private static final NetOptCtrl INSTANCE = new NetOptCtrl();

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void setNetOptConfig(String config, String version) {
    }
}
