/*
 * Ranks the router's urls into candidates for one fetch round and holds the state its subclasses
 * share: the sorted candidates array, the done flag and the winner. start pairs each url with its
 * summed past weight and a new weight slot from the router, then sorts them. Subclasses then open
 * connections on the candidates, and checkExhausted reports the round to the router once every
 * slot holds a request in one of two given states.
 */
package telbeVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class Fetcher {
    abstract String getName();
    protected boolean done = false;
    protected Candidate[] candidates;
    Candidate winner;
    protected final SourceRouter router;


    Fetcher(SourceRouter router) {
        this.router = router;
    }

    public void start(){
        String[] urls=router.urls;
        List<Candidate> candidateList = new ArrayList<>();
        for (String url : urls) {
            Candidate candidate = new Candidate();
            candidate.url = url;
            // Read before newWeight appends this round's slot, so the total covers only earlier
            // rounds.
            candidate.totalWeight = router.getWeight(url);
            candidate.weight = router.newWeight(url);
            candidateList.add(candidate);
        }
        // Collections.sort is stable, so urls with equal totals keep their order from router.urls;
        // totals 5, 9, 0 come out as 9, 5, 0.
        Collections.sort(candidateList, new Comparator<Candidate>() {
            @Override
            public int compare(Candidate first, Candidate second) {
                int diff = first.totalWeight - second.totalWeight;
                if (diff > 0) {
                    return -1;
                } else if (diff < 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }); //Sort by weights (descending)
        candidates = new Candidate[urls.length];
        candidateList.toArray(candidates);
    }
    /**
     * Null slots and slots without a request are skipped but still counted in candidates.length,
     * so with three slots, one null and two in those states, 2 is not 3 and nothing is reported.
     */
    protected void checkExhausted(){
        int failedRequestCount = 0;
        for (int i = 0; i < candidates.length; i++) {
            Candidate candidate= candidates[i];
            if (candidate==null||candidate.request == null)
                continue;
            if (candidate.request.getFetchState()== FetchConnection.melmeLin_2.pJ2aOQ1_hunter || candidate.request.getFetchState()== FetchConnection.melmeLin_2.ShSgx9s_hunter) {
                failedRequestCount++;
            }
        }
        if (failedRequestCount == candidates.length) {
            router.reportExhausted(Fetcher.this);
        }
    }
    class Candidate{
        String url;
        FetchConnection request;
        public int totalWeight;
        public SourceRouter.Weight weight;
        public int index;
        public int arrivalOrder;
    }
}
