package lanraLin;

/**
 * The game engine's side of the callbacks: each one becomes a call of the game's script function
 * {@code fun} with {@code msg}; returns false when the game could not be reached.
 * The three values the engine has no function for are not handed on.
 */
public abstract class EngineTrackerDelegate implements tracker.TrackerDelegate {

    protected abstract boolean callGameFunction(String fun, String msg);

    @Override
    public boolean sendReferrer(String s) {
        return false;
    }

    @Override
    public boolean sendCustomerId(String s) {
        return false;
    }

    @Override
    public boolean sendAppId(String s) {
        return false;
    }
}
