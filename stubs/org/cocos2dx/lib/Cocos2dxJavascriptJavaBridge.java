// Stand-in for the Cocos2d-x engine's JS bridge (the game engine, not rebuilt): only the members the program calls.
// It records each script the program hands to the game's JS engine.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {

    public static final List<String> EVALUATED = new ArrayList<>();

    public static int evalString(String script) {
        EVALUATED.add(script);
        return 0;
    }
}
