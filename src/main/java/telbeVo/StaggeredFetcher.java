/*
 * Opens the candidates one at a time in weight order, with a growing delay on the main looper
 * between starts, and stops at the first that opens. The winner cancels and clears every other
 * started request and halts further starts. It also earns a weight from its position and is saved
 * and reported to the router. Closes and failures only check whether the round failed.
 */
package telbeVo;

import android.os.Handler;
import android.os.Looper;
import melmeLin.TextDecoder;
import okhttp3.WebSocket;
import okhttp3.Response;
import okhttp3.WebSocketListener;

public class StaggeredFetcher extends Fetcher {
    private Handler handler = new Handler(Looper.getMainLooper());
    private int nextIndex = 0;
    StaggeredFetcher(SourceRouter router) {
        super(router);
    }
    WebSocketListener listener=new WebSocketListener() {
        @Override
        public void onOpen(WebSocket task, Response res) {
            // Only the first open acts; done is shared with the base class.
            if (done) return;
            done = true;
            //ignore other pending calls
            handler.removeCallbacks(sendNextRunnable);
            for (int i = 0; i < candidates.length; i++) {
                Candidate candidate = candidates[i];
                if (candidate == null || candidate.request == null) {
                    continue;
                }
                if (candidate.request == task) {
                    winner = candidate;
                    if (candidate.index != 0) {
                        // The weight grows with how late the winner started: index 2 gives 2*3-1 =
                        // 5, and a first-place winner keeps 0.
                        candidate.weight.setWeight(candidate.index * 3 - 1);
                    }
                } else {
                    candidate.request.cancel();
                    // Candidates never started have no request, so they are skipped here and stay
                    // in the array.
                    candidates[i] = null;
                }
            }
            router.saveWeights();
            router.reportSuccess(StaggeredFetcher.this, (FetchConnection) task, res);
        }

        @Override
        public void onClosed(WebSocket task, int code, String msg) {
            checkExhausted();
        }

        @Override
        public void onFailure(WebSocket task, Throwable e, Response res) {
            checkExhausted();
        }
    };
    Runnable sendNextRunnable=new Runnable() {
        @Override
        public void run() {
            if (nextIndex> candidates.length-1){
                return;
            }
            Candidate candidate= candidates[nextIndex];
            candidate.index= nextIndex;
            candidate.request=new FetchConnection(candidate.url,listener);
            if (nextIndex>= candidates.length-1){
                return;
            }
            nextIndex++;
            // Each delay is a second longer than the last: index 1 starts 2 s after index 0, and
            // index 2 starts 3 s after that.
            handler.postDelayed(sendNextRunnable,(nextIndex+1)*1000);
        }
    };
    @Override
    String getName() {
        return TextDecoder.decode(new byte[]{},"");
    }

    @Override
    public void start() {
        super.start();
        sendNextRunnable.run();
    }
}
