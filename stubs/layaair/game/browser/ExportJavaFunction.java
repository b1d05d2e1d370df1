// Stand-in for the LayaAir engine's ExportJavaFunction (the game engine, not rebuilt): only the members the program calls.
// It records each answer the program sends back to the game's JS so the example and tests can read it.
package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

public class ExportJavaFunction {

    public static final List<Object[]> SENT = new ArrayList<>();

    public static void CallBackToJS(Object view, String method, Object value) {
        SENT.add(new Object[]{view, method, value});
    }
}
