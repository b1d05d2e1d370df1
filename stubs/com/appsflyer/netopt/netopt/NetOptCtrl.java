// Stand-in for the vendor's network-optimisation module (NetOptCtrl, not a served package, not rebuilt):
// it keeps the config and version the program hands it.
package com.appsflyer.netopt.netopt;

public class NetOptCtrl {

    private static final NetOptCtrl INSTANCE = new NetOptCtrl();

    public String config;
    public String version;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void setNetOptConfig(String config, String version) {
        this.config = config;
        this.version = version;
    }
}
