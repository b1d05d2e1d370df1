package quameDor;

/**
 * The settings payload of the config answer under the names the main version uses; its readable copy is model.PlacementResponse.
 */
public class SettingsAnswer {
    public static class garteVel_2 extends model.PlacementResponse.Payload {
    }
}
