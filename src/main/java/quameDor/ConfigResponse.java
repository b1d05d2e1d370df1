/*
 * Describes the shape of a configuration response as plain classes whose public fields carry
 * JsonField annotations, so a JSON mapper can fill them. Response is the top level and holds one
 * Settings plus a string. Settings then branches into groups, placement lists, reward lists, cache
 * entries and a rate. Unset object fields stay null until the mapper fills them.
 */
package quameDor;

import WpboZNZ_hunter.JsonField;

import java.util.List;
import java.util.Map;

public class ConfigResponse extends BelteRix.Message<SettingsAnswer.garteVel_2> {
    /**
     * Static nested class, so it can be built without a ConfigResponse instance.
     */
    public static class Response {
        @JsonField("")
        public Settings dRIYPdr_hunter = null;
        @JsonField("")
        public String TzJdcEU_hunter = null;
    }

    /**
     * Settings, Cache, Rate, Placement and Reward are inner classes, so by Java rules each new
     * instance needs an enclosing ConfigResponse.
     */
    public class Settings {
        @JsonField("")
        public String version;
        @JsonField("")
        public Map<String, Map<String, String>> zAohu3m_hunter = null;
        /**
         * Holds the included and excluded NamedValue lists.
         */
        @JsonField("")
        public Groups groups;
        /**
         * Each map key points to a list of Placement entries; interstitialPlacements has the same
         * shape.
         */
        @JsonField("")
        public Map<String, List<Placement>> bannerPlacements;
        @JsonField("")
        public Map<String, List<Placement>> interstitialPlacements;
        /**
         * Values stay as generic Objects, so callers must cast or inspect them.
         */
        @JsonField("")
        public Map<String, Object> a3lcwSV_hunter;
        @JsonField("")
        public Rate btFVZ2H_hunter;
        @JsonField("")
        public Map<String, List<Reward>> Wa17sqL_hunter;
        @JsonField("")
        public Map<String, Object> dGJOAvQ_hunter;
        @JsonField("")
        public Map<String, Cache> dSkHGd3_hunter;
    }

    /**
     * Static nested class, built like Response without an enclosing instance.
     */
    public static class Groups {
        @JsonField("")
        public List<NamedValue> included;
        @JsonField("")
        public List<NamedValue> excluded;
    }

    public static class NamedValue {
        @JsonField("")
        public String name;
        @JsonField("")
        public String key;
    }

    /**
     * Pairs an int load count with a long lastUpdated value.
     */
    public class Cache {
        @JsonField("")
        public int loadCount;
        @JsonField("")
        public long lastUpdated;
    }

    public class Rate {
        /**
         * Left at 0.0f when the JSON gives no value for it.
         */
        @JsonField("")
        public float tLNkFMQ_hunter = 0.0f;
    }

    /**
     * Ties a unit id to a frequency cap and a priority.
     */
    public class Placement {
        @JsonField("")
        public int frequencyCap;
        @JsonField("")
        public int priority;
        @JsonField("")
        public String unitId;
    }

    /**
     * Ties a unit id to a priority and a weight.
     */
    public class Reward {
        @JsonField("")
        public int priority;
        @JsonField("")
        public int weight;
        @JsonField("")
        public String unitId;
    }
}
