/*
 * Keeps a per-url history of weights, chooses how each fetch round contacts the urls, and forwards
 * the current round's outcome to a Listener. The single instance loads the history from app
 * storage as JSON when built. Fetchers read summed weights with getWeight, append a slot per url
 * with newWeight, set those slots and call saveWeights. start races all urls on the first call and
 * whenever more than five minutes have passed since the last race, and otherwise staggers them.
 */
package telbeVo;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import melmeLin.TextDecoder;

import com.appsflyer.AFLogger;
import com.appsflyer.AppContextHolder;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import priteVio.AppHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class SourceRouter {
    private static SourceRouter instance;
    private static String TAG = "";

    static {
        TAG = TextDecoder.decode(new byte[]{}, "");
    }

    /**
     * Five minutes: 1000 * 60 * 5 = 300000 ms.
     */
    private static final long REFRESH_INTERVAL_MS = 1000 * 60 * 5;

    private long lastRefreshTime = 0;
    private boolean firstStart = true;
    private Fetcher current;
    private static final int MAX_WEIGHTS = 10;
    /**
     * Each url maps to at most MAX_WEIGHTS entries, oldest first.
     */
    private final Map<String, List<Weight>> weights = new ArrayMap<>();
    private Listener listener;
    String[] urls;

    /**
     * Sums every stored entry for the url; an unknown url gives 0, and entries 2, 1, 0 give 3.
     */
    public int getWeight(String url) {
        if (!weights.containsKey(url)) return 0;
        List<Weight> weightList = weights.get(url);
        if (weightList == null) return 0;
        int weight=0;
        for (Weight weightItem : weightList) {
            if (weightItem == null) continue;
            weight+= weightItem.weight;
        }
        return weight;
    }

    protected SourceRouter() {
        // Set here, so a second start within five minutes of construction staggers rather than
        // races.
        lastRefreshTime = System.currentTimeMillis();
        loadWeights();
    }

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static SourceRouter getInstance() {
        if (instance == null)
            instance = new SourceRouter();
        return instance;
    }

    public void init() {
    }

    private void loadWeights() {
        String jsonString = AppHelper.getByKey(AppContextHolder.getContext(),
                TextDecoder.decode(new byte[]{}, ""),
                "");
        try {
            // Missing or empty stored text leaves the map empty.
            if(TextUtils.isEmpty(jsonString)){
                return;
            }
            JSONObject jsonObj = new JSONObject(jsonString);
            for (Iterator<String> iterator = jsonObj.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                List<Weight> value = new LinkedList<>();
                weights.put(key, value);
                // A key whose value is not an array keeps an empty list, and elements that are not
                // ints are stored as 0.
                JSONArray array = jsonObj.optJSONArray(key);
                if (array == null) continue;
                for (int i = 0; i < array.length(); i++) {
                    Weight weight = new Weight();
                    weight.weight = (array.optInt(i, 0));
                    value.add(weight);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveWeights() {
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, List<Weight>> entry : weights.entrySet()) {
                String url = entry.getKey();
                JSONArray array = new JSONArray();
                // This local list shadows the weights map field.
                List<Weight> weights = entry.getValue();
                for (Weight weight : weights) {
                    array.put(weight.weight);
                }
                jsonObject.put(url, array);
            }
            AppHelper.putAndCommitKey(AppContextHolder.getContext(),
                    TextDecoder.decode(new byte[]{}, ""),
                    jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Weight newWeight(String url) {
        Weight weight = new Weight();
        List<Weight> weights;
        if (!this.weights.containsKey(url)) {
            weights = new LinkedList<>();
            this.weights.put(url, weights);
        }else{
            weights = this.weights.get(url);
        }
        weights.add(weight);
        // Appending an eleventh slot drops the oldest, so the sum covers at most the last ten
        // rounds.
        if (weights.size() > MAX_WEIGHTS) {
            weights.remove(0);
       }
        return weight;
    }

    public void start(String[] urls, Listener listener) {
        this.listener = listener;
        this.urls = urls;
        if (firstStart){
            firstStart = false;
            current = new RacingFetcher(this);
        }else if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS) {
            current = new RacingFetcher(this);
            lastRefreshTime = System.currentTimeMillis();
        } else {
            current = new StaggeredFetcher(this);
        }
        current.start();
    }


    /**
     * Reports from a fetcher replaced by a later start are dropped, so only the current round
     * reaches the listener.
     */
    public void reportSuccess(Fetcher fetcher, FetchConnection task, Response response) {
        if (current != fetcher) return;
        AFLogger.d(TAG, fetcher.getName() + TextDecoder.decode(new byte[]{}, "") + fetcher.winner.url);
        if (listener != null)
            listener.onSuccess(task, response);
    }

    public void reportExhausted(Fetcher task) {
        if (current != task)
            return;
        if (listener != null)
            listener.onExhausted();
    }

    public interface Listener {
        void onSuccess(FetchConnection task, Response response);

        void onExhausted();
    }

    public static class Weight {
        public int weight;
        public void setWeight(int weight){
            this.weight = weight;
        }
    }
}
