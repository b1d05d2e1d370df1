/*
 * Keeps a list of Stat weights for each URL, loads it from app storage and saves it back as one
 * JSON object that maps each URL to an array of integers, and picks which Strategy serves each
 * request. Strategies call totalWeight and addStat while they build candidates, call save after
 * scoring, and call onSuccess or onFailed to reach the listener. Results from any strategy other
 * than the current one are dropped. One shared instance comes from getInstance.
 */
package TelmeTix;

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
import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {

  private final Map<String, List<Stat>> history = new ArrayMap<>();
  /**
   * Created lazily by getInstance, and the constructor loads the stored history.
   */
  private static RequestManager instance;
  private static final int MAX_HISTORY = 10;
  private static final long RESET_INTERVAL_MS = 1000 * 60 * 5;
  private long lastResetTime = 0;
  private boolean firstRun = true;
  private TelmeTix.Strategy current;
  private static String TAG = TextDecoder.decode(new byte[]{}, "");
  private Listener listener;
  String[] urls;

  /**
   * Sums the weights of every stat for the URL and skips null entries, while an unknown URL gives
   * 0. For example, stats 4, 3 and 0 give 7.
   */
  public int totalWeight(String url) {
    if (!history.containsKey(url)) {
      return 0;
    }
    List<Stat> subHistory = history.get(url);
    if (subHistory == null) {
      return 0;
    }
    int total = 0;
    for (Stat stat : subHistory) {
      if (stat == null) {
        continue;
      }
      total += stat.weight;
    }
    return total;
  }

  public static class Stat {

    public int weight;

    public void setWeight(int weight) {
      this.weight = weight;
    }
  }

  public interface Listener {

    void onSuccess(WebSocketConnection request, Response response);
    void onFailed();
  }

  public static RequestManager getInstance() {
    if (instance == null) {
      instance = new RequestManager();
    }
    return instance;
  }

  public void init() {

  }

  protected RequestManager() {
    // The five-minute race interval counts from construction, though firstRun still forces a race
    // on the first request.
    lastResetTime = System.currentTimeMillis();
    load();
  }

  /**
   * Each key gets a fresh list, and an array entry that is not an integer becomes weight 0 through
   * optInt. On invalid JSON the exception is printed and history keeps whatever was read before
   * it.
   */
  private void load() {
    String info = AppHelper.getByKey(AppContextHolder.getContext(),
        TextDecoder.decode(new byte[]{}, ""), "");
    try {
      JSONObject jObj = new JSONObject(info);
      Iterator<String> keys = jObj.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        List<Stat> subHistory = new LinkedList<>();
        history.put(key, subHistory);
        JSONArray array = jObj.optJSONArray(key);
        if (array != null) {
          for (int i = 0; i < array.length(); i++) {
            Stat stat = new Stat();
            stat.weight = array.optInt(i, 0);
            subHistory.add(stat);
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes every URL's weights in list order into one JSON object and commits it through
   * AppHelper.
   */
  public void save() {
    try {
      JSONObject jObj = new JSONObject();
      for (Map.Entry<String, List<Stat>> entry : history.entrySet()) {
        String key = entry.getKey();
        JSONArray array = new JSONArray();
        List<Stat> subHistory = entry.getValue();
        for (Stat stat: subHistory) {
          array.put(stat.weight);
        }
        jObj.put(key, array);
      }
      AppHelper.putAndCommitKey(AppContextHolder.getContext(),
          TextDecoder.decode(new byte[]{}, ""), jObj.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Appends a Stat with weight 0 and drops the oldest once the list passes MAX_HISTORY, so a list
   * holds at most 10. The strategy later writes its result into the returned Stat.
   */
  Stat addStat(String url) {
    Stat stat = new Stat();
    List<Stat> subHistory;
    if (!history.containsKey(url)) {
      subHistory = new LinkedList<>();
      history.put(url, subHistory);
    } else {
      subHistory = history.get(url);
    }
    subHistory.add(stat);
    if (subHistory.size() > MAX_HISTORY) {
      subHistory.remove(0);
    }
    return stat;
  }

  /**
   * Replaces the listener and current, so later callbacks from an earlier strategy fail the
   * current checks below. The first-run branch leaves lastResetTime unchanged.
   */
  public void request(String[] urls, Listener listener) {
    this.listener = listener;
    this.urls = urls;
    if (firstRun) {
      firstRun = false;
      current = new RaceRequester(this);
    } else if (System.currentTimeMillis() - lastResetTime > RESET_INTERVAL_MS) {
      current = new RaceRequester(this);
      lastResetTime = System.currentTimeMillis();
    } else {
      current = new StaggeredRequester(this);
    }
    current.start();
  }

  public void onSuccess(TelmeTix.Strategy strategy, WebSocketConnection request, Response response) {
    if (current != strategy) {
      return;
    }
    AFLogger.d(TAG, strategy.getName() + TextDecoder.decode(new byte[]{}, "")
        + strategy.winner.url);
    if (listener != null) {
      listener.onSuccess(request, response);
    }
  }

  public void onFailed(Strategy strategy) {
    if (current != strategy) {
      return;
    }
    if (listener != null) {
      listener.onFailed();
    }
  }
}
