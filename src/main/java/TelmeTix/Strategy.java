/*
 * Base for the request strategies. start turns the manager's URLs into Candidates, gives each its
 * summed history weight as score and a fresh Stat from addStat, and sorts them by score from
 * highest to lowest. Subclasses launch connections from this array, set done and winner, and call
 * checkAllFailed, which tells the manager of failure only when enough connections are in one of
 * two states.
 */
package TelmeTix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class Strategy {

  protected final RequestManager manager;
  protected boolean done = false;
  Candidate winner;
  protected Candidate[] candidates;

  Strategy(RequestManager manager) {
    this.manager = manager;
  }

  abstract String getName();

  class Candidate {

    WebSocketConnection call;
    public int score;
    String url;
    public RequestManager.Stat stat;
    public int order;
    public int index;
  }

  public void start() {
    String[] urls = manager.urls;
    List<Candidate> candidateList = new ArrayList<>();
    for (String url : urls) {
      Candidate candidate = new Candidate();
      candidate.url = url;
      // Read before addStat, because addStat may evict the oldest stat once the list passes 10.
      candidate.score = manager.totalWeight(url);
      candidate.stat = manager.addStat(url);
      candidateList.add(candidate);
    }
    // 按历史权重从高到低排序
    Collections.sort(candidateList, new Comparator<Candidate>() {
      @Override
      public int compare(Candidate o1, Candidate o2) {
        return byScore(o1, o2);
      }

      public int byScore(Candidate o1, Candidate o2) {
        // Higher score sorts first, and equal scores keep URL order because Collections.sort is
        // stable.
        int result = o1.score - o2.score;
        if (result > 0) {
          return -1;
        } else if (result < 0) {
          return 1;
        }
        return 0;
      }
    });
    candidates = new Candidate[urls.length];
    candidateList.toArray(candidates);
  }

  protected void checkAllFailed() {
    int failCount = 0;
    for (int i = 0; i < candidates.length; i++) {
      Candidate candidate = candidates[i];
      if (candidate == null || candidate.call == null) {
        continue;
      }
      if (candidate.call.getState() == WebSocketConnection.melmeLin_2.DTIVbTA_hunter
          || candidate.call.getState() == WebSocketConnection.melmeLin_2.inOM3BV_hunter) {
        failCount++;
      }
    }
    // Only non-null candidates with a connection are counted but the total is compared to the full
    // array length, so a nulled or unlaunched slot blocks the failure report.
    if (failCount == candidates.length) {
      manager.onFailed(Strategy.this);
    }
  }
}
