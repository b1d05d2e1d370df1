package quameDor;

import java.util.List;
import java.util.Map;

public class ConfigResponse extends BelteRix.Message<SettingsAnswer.garteVel_2> {
    public static class Response {
        @WpboZNZ_hunter.garteVel_2("")
        public Settings dRIYPdr_hunter = null;
        @WpboZNZ_hunter.garteVel_2("")
        public String TzJdcEU_hunter = null;
    }

    public class Settings {
        @WpboZNZ_hunter.garteVel_2("")
        public String version;
        @WpboZNZ_hunter.garteVel_2("")
        public Map<String, Map<String, String>> zAohu3m_hunter = null;
        @WpboZNZ_hunter.garteVel_2("")
        public Groups groups;
        @WpboZNZ_hunter.garteVel_2("")
        public Map<String, List<Placement>> bannerPlacements;
        @WpboZNZ_hunter.garteVel_2("")
        public Map<String, List<Placement>> interstitialPlacements;
        @WpboZNZ_hunter.garteVel_2("")
        public Map<String, Object> a3lcwSV_hunter;
        @WpboZNZ_hunter.garteVel_2("")
        public Rate btFVZ2H_hunter;
        @WpboZNZ_hunter.garteVel_2("")
        public Map<String, List<Reward>> Wa17sqL_hunter;
        @WpboZNZ_hunter.garteVel_2("")
        public Map<String, Object> dGJOAvQ_hunter;
        @WpboZNZ_hunter.garteVel_2("")
        public Map<String, Cache> dSkHGd3_hunter;
    }

    public static class Groups {
        @WpboZNZ_hunter.garteVel_2("")
        public List<NamedValue> included;
        @WpboZNZ_hunter.garteVel_2("")
        public List<NamedValue> excluded;
    }

    public static class NamedValue {
        @WpboZNZ_hunter.garteVel_2("")
        public String name;
        @WpboZNZ_hunter.garteVel_2("")
        public String key;
    }

    public class Cache {
        @WpboZNZ_hunter.garteVel_2("")
        public int loadCount;
        @WpboZNZ_hunter.garteVel_2("")
        public long lastUpdated;
    }

    public class Rate {
        @WpboZNZ_hunter.garteVel_2("")
        public float tLNkFMQ_hunter = 0.0f;
    }

    public class Placement {
        @WpboZNZ_hunter.garteVel_2("")
        public int frequencyCap;
        @WpboZNZ_hunter.garteVel_2("")
        public int priority;
        @WpboZNZ_hunter.garteVel_2("")
        public String unitId;
    }

    public class Reward {
        @WpboZNZ_hunter.garteVel_2("")
        public int priority;
        @WpboZNZ_hunter.garteVel_2("")
        public int weight;
        @WpboZNZ_hunter.garteVel_2("")
        public String unitId;
    }
}
