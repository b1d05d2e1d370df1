/*
 * Opens a connection to every candidate at once, takes the first that opens as the winner and
 * reports it to the router straight away. Each open, close or failure callback calls maybeFinish.
 * Once nearly all connections have settled, maybeFinish scores the candidates by the order they
 * opened in, cancels the losers and saves the weights. Close and failure callbacks also check
 * whether the whole round failed.
 */
package telbeVo;

import androidx.annotation.Nullable;

import okhttp3.WebSocket;
import melmeLin.TextDecoder;
import okhttp3.Response;
import okhttp3.WebSocketListener;

public class RacingFetcher extends Fetcher {
    private int arrivalCounter = 0;
    private int responseCount;
    private boolean finished;
    @Override
    String getName() {
        return TextDecoder.decode(new byte[]{},"");
    }

    RacingFetcher(SourceRouter router) {
        super(router);
    }
    WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket task, Response response) {
            for (int i = 0; i < candidates.length; i++) {
                Candidate candidate = candidates[i];
                if (candidate == null || candidate.request == null) {
                    continue;
                }
                if (candidate.request == task) {
                    responseCount++;
                    // Arrival orders run 1, 2, 3 in opening order; 0 means the candidate never
                    // opened.
                    candidate.arrivalOrder = ++arrivalCounter;
                    if (!done) {
                        done = true;
                        winner = candidate;
                        router.reportSuccess(RacingFetcher.this, (FetchConnection) task, response);
                    }
                }
            }
            maybeFinish();
        }

        @Override
        public void onClosed(WebSocket task, int errorCode, String msg) {
            maybeFinish();
            checkExhausted();
        }

        @Override
        public void onFailure(WebSocket task, Throwable t, @Nullable Response response) {
            maybeFinish();
            checkExhausted();
        }
    };

    /**
     * The body runs once; later callbacks return at the finished check. It fires when a winner
     * exists and at most one request is still in the HnvO6Bv_hunter state, or when none is.
     */
    private void maybeFinish() {
        if (finished) return;
        int runningCount=0;
        for (Candidate candidate : candidates) {
            if (candidate.request.getFetchState()== FetchConnection.melmeLin_2.HnvO6Bv_hunter)
            runningCount++;
        }
        if ((done && runningCount<=1) || runningCount==0){
            finished = true;
            for (Candidate candidate : candidates) {
                if (candidate.arrivalOrder != 0 && candidate.arrivalOrder != candidates.length) {
                    // With 3 candidates and 2 opened, order 1 gets 6-1-2-1 = 2 and order 2 gets 1;
                    // the last possible order and unopened candidates keep the 0 their new slot
                    // started with.
                    candidate.weight.setWeight(candidates.length*2 - candidate.arrivalOrder - responseCount-1);
                }
                if (candidate != winner) {
                    candidate.request.cancel();
                }
            }
            router.saveWeights();
        }

    }

    @Override
    public void start() {
        super.start();
        for (Candidate candidate : candidates) {
            candidate.request = new FetchConnection(candidate.url, listener);
        }
    }


}
