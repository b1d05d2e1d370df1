/*
 * Starts a WebSocketConnection for every candidate at once, all sharing one listener, and the
 * first onOpen marks the strategy done, records that candidate as winner and reports it to the
 * manager. Each open, close or failure event runs finishIfDone, which acts at most once: it writes
 * weights into the candidates' Stat records, cancels every non-winner and saves history. Close and
 * failure events also run checkAllFailed. start must run before any callback, because the
 * callbacks read the candidates array that start fills.
 */
package TelmeTix;

import androidx.annotation.Nullable;

import okhttp3.WebSocket;
import melmeLin.TextDecoder;
import okhttp3.Response;
import okhttp3.WebSocketListener;

/**
 * 竞速模式
 * 首次请求或超过5分钟的请求使用竞速模式，即对所有URL并发进行请求，获取到结果后，取消其他请求直接返回结果
 */
public class RaceRequester extends Strategy {

  WebSocketListener callback = new WebSocketListener() {
    @Override
    public void onOpen(WebSocket call, Response response) {
      for (int i = 0; i < candidates.length; i++) {
        Candidate candidate = candidates[i];
        if (candidate == null || candidate.call == null) {
          continue;
        }
        if (candidate.call == call) {
          // Opens are numbered in arrival order from 1, so the winner, whose open comes first,
          // always gets order 1.
          candidate.order = ++orderCounter;
          if (!done) {
            done = true;
            winner = candidate;
            manager.onSuccess(RaceRequester.this, (WebSocketConnection) call, response);
          }
        }
      }
      finishIfDone();
    }

    @Override
    public void onClosed(WebSocket call, int code, String reason) {
      finishIfDone();
      checkAllFailed();
    }

    @Override
    public void onFailure(WebSocket call, Throwable throwable, @Nullable Response body) {
      // 有失败的继续
      failCount++;
      finishIfDone();
      checkAllFailed();
    }
  };
  private boolean finished;
  /**
   * Summed over every failure callback and never reset, so each failure lowers every weight
   * written in finishIfDone.
   */
  private int failCount;
  private int orderCounter = 0;

  @Override
  String getName() {
    return TextDecoder.decode(new byte[]{}, "");
  }

  RaceRequester(RequestManager manager) {
    super(manager);
  }

  private void finishIfDone() {
    if (finished) {
      return;
    }
    int runningCount = 0;
    for (Candidate candidate : candidates) {
      if (candidate.call.getState() == WebSocketConnection.melmeLin_2.ySwFkLp_hunter) {
        runningCount++;
      }
    }
    // Finishes once the race is won and at most one connection is still in the ySwFkLp_hunter
    // state, or once none is.
    if ((done && runningCount <= 1) || runningCount == 0) {
      finished = true;
      for (Candidate candidate : candidates) {
        // Candidates that never opened (order 0) and the one that opened last keep weight 0. With
        // 3 candidates and no failures, order 1 gets 3*2-1-0-1 = 4 and order 2 gets 3.
        if (candidate.order != 0 && candidate.order != candidates.length) {
          candidate.stat.setWeight(candidates.length * 2 - candidate.order - failCount - 1);
        }
        if (candidate != winner) {
          candidate.call.cancel();
        }
      }
      manager.save();
    }
  }

  @Override
  public void start() {
    super.start();
    for (Candidate candidate : candidates) {
      // 发请求
      candidate.call = new WebSocketConnection(candidate.url, callback);
    }
  }
}
