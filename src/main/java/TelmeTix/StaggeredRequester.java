/*
 * Opens connections one at a time in sorted candidate order and schedules each next launch on the
 * main-thread Handler with a growing delay. It stops at the first onOpen, where it cancels the
 * schedule, cancels and nulls every other started candidate, weights the winner by its launch
 * position, saves history and reports success. Close and failure events only run checkAllFailed.
 */
package TelmeTix;

import android.os.Handler;
import android.os.Looper;
import melmeLin.TextDecoder;
import okhttp3.WebSocket;
import okhttp3.Response;
import okhttp3.WebSocketListener;

/**
 * 按顺序依次发送请求，每次发送的间隔逐渐变长
 * 获取到结果以后直接返回结果
 */
public class StaggeredRequester extends Strategy {

  private int nextIndex = 0;
  private Handler handler = new Handler(Looper.getMainLooper());

  WebSocketListener callback = new WebSocketListener() {
    @Override
    public void onOpen(WebSocket call, Response response) {
      if (done) {
        return;
      }
      done = true;
      // Stops candidates that have not launched yet from starting after a winner is found.
      handler.removeCallbacks(sendNextRunnable);
      for (int i = 0; i < candidates.length; i++) {
        Candidate candidate = candidates[i];
        if (candidate == null || candidate.call == null) {
          continue;
        }
        if (candidate.call == call) {
          winner = candidate;
          if (candidate.index != 0) {
            // A winner launched first keeps weight 0, and a later one gets index*3-1, so index 2
            // gives 5.
            candidate.stat.setWeight((candidate.index * 3) - 1);
          }
        } else {
          candidate.call.cancel();
          // checkAllFailed skips the nulled slots.
          candidates[i] = null;
        }
      }
      manager.save();
      manager.onSuccess(StaggeredRequester.this, (WebSocketConnection) call, response);
    }

    @Override
    public void onClosed(WebSocket call, int code, String reason) {
      checkAllFailed();
    }

    @Override
    public void onFailure(WebSocket call, Throwable throwable, Response body) {
      checkAllFailed();
    }
  };

  Runnable sendNextRunnable = new Runnable() {
    @Override
    public void run() {
      // 最后一个请求已经启动了，不再执行递归
      if (nextIndex > candidates.length - 1) {
        return;
      }
      // 发请求
      Candidate candidate = candidates[nextIndex];
      candidate.index = nextIndex;
      candidate.call = new WebSocketConnection(candidate.url, callback);
      // 最后一个请求已经启动了
      if (nextIndex >= candidates.length - 1) {
        return;
      }
      nextIndex++;
      // Candidate nextIndex launches after (nextIndex+1) seconds, so index 1 waits 2 s and index 2
      // waits 3 s more.
      handler.postDelayed(sendNextRunnable, (nextIndex + 1) * 1000);
    }
  };

  StaggeredRequester(RequestManager manager) {
    super(manager);
  }

  @Override
  String getName() {
    return TextDecoder.decode(new byte[]{}, "");
  }

  @Override
  public void start() {
    super.start();

    // The first candidate launches synchronously inside start.
    sendNextRunnable.run();
  }
}
