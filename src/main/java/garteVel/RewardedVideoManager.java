/*
 * Sends rewarded-video requests to an ordered list of ad network wrappers built from a remote
 * config, and passes their callbacks on to one app listener. getInstance returns the shared
 * object, and init or setSdkPriority fill the list. Each entry is wired to innerListener, so its
 * show, complete, click and close events reach whatever listener setVideoAdList installed.
 * showRewardedVideo walks the list in config order and respects daily and session limits; if
 * nothing qualifies it falls back to any ready network, then to MaxRewardedManager. needsReload
 * carries the reset decision from a show to the later close callback.
 */
package garteVel;

import static melmeLin.TextDecoder.decode;

import TallaNix.MaxRewardedAd;
import TallaNix.MiscRewardedAd;
import android.text.TextUtils;
import android.util.Log;
import melriRix.BaseAd;
import melriRix.RewardedAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.appsflyer.AppContextHolder;

public class RewardedVideoManager {

    private final String TAG = decode(new byte[]{}, "");

    /**
     * Index order is priority for showRewardedVideo; every init or setSdkPriority call clears and
     * rebuilds the list rather than appending to it.
     */
    private List<BaseAd> adNetworks = null;
    /**
     * Stays null until setVideoAdList is called, so each forwarding callback checks it first.
     */
    private RewardedAdListener outVideoAdListener;
    private RewardedAdListener innerListener;

    private static RewardedVideoManager instance;

    // Set when the last show attempt asked the networks to reload; checked again once an ad is closed.
    private boolean needsReload = false;


    private RewardedVideoManager() {
        adNetworks = new ArrayList<>();

        // Reads the outer listener on every event instead of capturing it, so a listener set after
        // the networks were built still receives their callbacks.
        innerListener = new RewardedAdListener() {

            @Override
            public void onRewardedAdShowed(BaseAd network) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdShowed(network);
                }
            }

            @Override
            public void onRewardedAdCompleted(BaseAd network) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdCompleted(network);
                }
            }

            @Override
            public void onRewardedAdClick(BaseAd network) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdClick(network);
                }
            }


            @Override
            public void onRewardedAdClosed(BaseAd network) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdClosed(network);
                }

                // Runs after the app's close handler, so any session-count reset happens once the
                // app has already seen the close.
                reloadAfterClose();
            }
        };
    }

    /**
     * Lazy creation on first call; later calls return the same object and its current network
     * list.
     */
    public static RewardedVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardedVideoManager();
        }
        return instance;
    }

    /**
     * Replaces any configured list with one default network for a decoded unit id; no limits are
     * set, so the network keeps its own defaults.
     */
    public void init() {
        adNetworks.clear();

        BaseAd adNetwork = new MaxRewardedAd(AppContextHolder.getContext(), decode(new byte[]{}, ""));
        adNetwork.setListener(innerListener);
        adNetworks.add(adNetwork);
    }

    public void setVideoAdList(RewardedAdListener listener) {
        outVideoAdListener = listener;
    }

    public RewardedAdListener getOutVideoAdListener() {
        return outVideoAdListener;
    }

    private boolean isNewDay() {
        return AppContextHolder.getIsNewDay();
    }

    /**
     * Rebuilds the network list from JSON entries; each entry gives a name that picks the wrapper
     * class, plus optional daily and session limits.
     */
    public void setSdkPriority(JSONArray configs) {
        Log.v(TAG, decode(new byte[]{}, ""));

        try {
            if (configs != null && configs.length() > 0) {
                adNetworks.clear();

                JSONObject object;
                String name;
                int dailyLimit;
                int sessionLimit;
                for (int i = 0; i < configs.length(); i++) {
                    // optJSONObject yields null for a non-object entry; the opt call then throws,
                    // the inner catch absorbs it, and the entry is still added with the default
                    // name and both limits at -1.
                    object = configs.optJSONObject(i);
                    // -1 marks a limit that is missing or unreadable and is passed to the network
                    // unchanged.
                    dailyLimit = -1;
                    sessionLimit = -1;
                    name = decode(new byte[]{}, "");

                    try {
                        // A missing key gives a null name; a non-String value throws inside the
                        // try, so name keeps its decoded default.
                        name = (String) object.opt(decode(new byte[]{}, ""));
                        Object rawDailyLimit = object.opt(decode(new byte[]{}, ""));
                        if (rawDailyLimit != null) {
                            try {
                                // Parsing through double accepts 5, "5" and 5.0 alike; "2.9"
                                // truncates to 2, and non-numeric text leaves -1.
                                dailyLimit = (int) Double.parseDouble(rawDailyLimit.toString());
                            } catch (Exception e) {
                            }
                        }
                        Object rawSessionLimit = object.opt(decode(new byte[]{}, ""));
                        if (rawSessionLimit != null) {
                            try {
                                sessionLimit = (int) Double.parseDouble(rawSessionLimit.toString());
                            } catch (Exception e) {
                            }
                        }
                        Log.v(TAG, decode(new byte[]{}, "") + name + decode(new byte[]{}, "") + dailyLimit + decode(new byte[]{}, "") + sessionLimit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A name that matches neither decoded constant takes the last branch and also
                    // becomes a MaxRewardedAd, so every entry yields exactly one network.
                    if (TextUtils.equals(name, decode(new byte[]{}, ""))) {
                        BaseAd adNetwork = new MaxRewardedAd(AppContextHolder.getContext(), name);
                        adNetwork.setDailyLimit(dailyLimit);
                        adNetwork.setSessionLimit(sessionLimit);
                        adNetwork.setListener(innerListener);

                        adNetworks.add(adNetwork);

                    } else if (TextUtils.equals(name, decode(new byte[]{}, ""))) {
                        BaseAd adNetwork = new MiscRewardedAd(AppContextHolder.getContext(), name);
                        adNetwork.setDailyLimit(dailyLimit);
                        adNetwork.setSessionLimit(sessionLimit);
                        adNetwork.setListener(innerListener);

                        adNetworks.add(adNetwork);
                    } else {

                        BaseAd adNetwork = new MaxRewardedAd(AppContextHolder.getContext(), name);
                        adNetwork.setDailyLimit(dailyLimit);
                        adNetwork.setSessionLimit(sessionLimit);
                        adNetwork.setListener(innerListener);
                        adNetworks.add(adNetwork);
                    }
                }
            } else {
                // A null or empty config array falls back to the same single default network that
                // init creates.
                adNetworks.clear();

                BaseAd adNetwork = new MaxRewardedAd(AppContextHolder.getContext(), decode(new byte[]{}, ""));
                adNetwork.setListener(innerListener);
                adNetworks.add(adNetwork);
            }
        } catch (Exception e) {
            // Any failure that escapes the per-entry handling discards the partial list and
            // installs the default network.
            adNetworks.clear();

            BaseAd adNetwork = new MaxRewardedAd(AppContextHolder.getContext(), decode(new byte[]{}, ""));
            adNetwork.setListener(innerListener);
            adNetworks.add(adNetwork);
        }
        // Runs after the rebuild, so on a new day every freshly created network gets onNewDay,
        // including the fallback one.
        if (isNewDay() && adNetworks != null && adNetworks.size() > 0) {
            int count = adNetworks.size();
            for (int i = 0; i < count; i++) {
                adNetworks.get(i).onNewDay();
            }

        }
    }

    /**
     * Same logic as the JSON overload for an already-parsed list of maps; a null map entry makes
     * get throw, which the inner catch absorbs as above.
     */
    public void setSdkPriority(List<Map<String, Object>> configs) {
        Log.v(TAG, decode(new byte[]{}, ""));

        try {
            if (configs != null && configs.size() > 0) {
                adNetworks.clear();

                Map<String, Object> object;
                String name;
                int dailyLimit;
                int sessionLimit;
                for (int i = 0; i < configs.size(); i++) {
                    object = configs.get(i);
                    dailyLimit = -1;
                    sessionLimit = -1;
                    name = decode(new byte[]{}, "");

                    try {
                        name = (String) object.get(decode(new byte[]{}, ""));
                        Object rawDailyLimit = object.get(decode(new byte[]{}, ""));
                        if (rawDailyLimit != null) {
                            try {
                                dailyLimit = (int) Double.parseDouble(rawDailyLimit.toString());
                            } catch (Exception e) {
                            }
                        }
                        Object rawSessionLimit = object.get(decode(new byte[]{}, ""));
                        if (rawSessionLimit != null) {
                            try {
                                sessionLimit = (int) Double.parseDouble(rawSessionLimit.toString());
                            } catch (Exception e) {
                            }
                        }
                        Log.v(TAG, decode(new byte[]{}, "") + name + decode(new byte[]{}, "") + dailyLimit + decode(new byte[]{}, "") + sessionLimit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals(name, decode(new byte[]{}, ""))) {
                        BaseAd adNetwork = new MaxRewardedAd(AppContextHolder.getContext(), name);
                        adNetwork.setDailyLimit(dailyLimit);
                        adNetwork.setSessionLimit(sessionLimit);
                        adNetwork.setListener(innerListener);

                        adNetworks.add(adNetwork);

                    } else if (TextUtils.equals(name, decode(new byte[]{}, ""))) {
                        BaseAd adNetwork = new MiscRewardedAd(AppContextHolder.getContext(), name);
                        adNetwork.setDailyLimit(dailyLimit);
                        adNetwork.setSessionLimit(sessionLimit);
                        adNetwork.setListener(innerListener);

                        adNetworks.add(adNetwork);
                    } else {

                        BaseAd adNetwork = new MaxRewardedAd(AppContextHolder.getContext(), name);
                        adNetwork.setDailyLimit(dailyLimit);
                        adNetwork.setSessionLimit(sessionLimit);
                        adNetwork.setListener(innerListener);
                        adNetworks.add(adNetwork);
                    }
                }
            } else {
                adNetworks.clear();

                BaseAd adNetwork = new MaxRewardedAd(AppContextHolder.getContext(), decode(new byte[]{}, ""));
                adNetwork.setListener(innerListener);
                adNetworks.add(adNetwork);
            }
        } catch (Exception e) {
            adNetworks.clear();

            BaseAd adNetwork = new MaxRewardedAd(AppContextHolder.getContext(), decode(new byte[]{}, ""));
            adNetwork.setListener(innerListener);
            adNetworks.add(adNetwork);
        }
        if (isNewDay() && adNetworks != null && adNetworks.size() > 0) {
            int count = adNetworks.size();
            for (int i = 0; i < count; i++) {
                adNetworks.get(i).onNewDay();
            }

        }
    }

    /**
     * Returns true if any network reports a ready video, because once success turns true it stays
     * true. Limits are not checked here, unlike canShowAd in showRewardedVideo; placementId is
     * used only when the list is empty.
     */
    public boolean hasRewardedVideo(String placementId) {
        boolean success = false;

        if (adNetworks != null && adNetworks.size() > 0) {
            int count = adNetworks.size();

            for (int i = 0; i < count; i++) {

                BaseAd adNetwork = adNetworks.get(i);

                if (adNetwork.isVideoReady() || success) {
                    success = true;
                } else {
                    success = false;
                }
            }
        } else {
            success = MaxRewardedManager.getInstance().hasRewardedVideo(placementId);
        }

        return success;
    }

    /**
     * Used only after the limit-aware pass found nothing; it shows the first ready network in list
     * order even if that network is over its limits, otherwise it hands off to MaxRewardedManager.
     */
    private void showRewardedVideoFallback(String placementId) {
        boolean success = false;
        if (adNetworks != null && adNetworks.size() > 0) {
            int count = adNetworks.size();

            for (int i = 0; i < count; i++) {
                BaseAd adNetwork = adNetworks.get(i);
                if (adNetwork.isVideoReady()) {
                    success = true;
                    adNetwork.showVideoAd(placementId);
                    break;
                }
            }
        }
        if (!success) {
            MaxRewardedManager.getInstance().showRewardedVideo(placementId);
        }
    }

    /**
     * Called on every close; it acts only if the last show set needsReload, and then resets the
     * session counts of all networks. The flag is left set, so later closes repeat the reset until
     * the next show recomputes it.
     */
    private void reloadAfterClose() {
        if (!needsReload) {
            return;
        }

        if (adNetworks != null && adNetworks.size() > 0) {
            int count = adNetworks.size();

            for (int i = 0; i < count; i++) {
                adNetworks.get(i).resetSessionCount();
            }
        }
    }

    public void showRewardedVideo(String placementId) {
        if (adNetworks != null && adNetworks.size() > 0) {
            boolean success = false;
            boolean needsReloadLocal = false;

            int count = adNetworks.size();
            // With a single network, limits are not consulted; a ready video is shown, and a reset
            // is always requested whether or not it showed.
            if (count == 1) {
                BaseAd adNetwork = adNetworks.get(0);
                if (adNetwork.isVideoReady()) {
                    success = true;
                    adNetwork.showVideoAd(placementId);
                }
                needsReloadLocal = true;
            } else {
                // Example with three networks: A is limited at index 0, so it is skipped with no
                // reset. B cannot show and is not limited, which requests a reset. C can show, so
                // it plays and the loop stops, and all session counts are then reset.
                for (int i = 0; i < count; i++) {
                    BaseAd adNetwork = adNetworks.get(i);
                    if (adNetwork.canShowAd()) {
                        success = true;
                        // Only the last entry can trigger a reset by being one show from its
                        // limit; earlier entries in that state play without one.
                        if (adNetwork.isOneShowFromLimit() && i == count - 1) {
                            needsReloadLocal = true;
                        }
                        adNetwork.showVideoAd(placementId);
                        break;
                    } else if (adNetwork.isLimited() && i != count - 1) {
                        continue;
                    }

                    needsReloadLocal = true;
                }
            }

            if (!success) {
                // The fallback runs before the reset below, so it sees the session counts as they
                // were during the pass.
                showRewardedVideoFallback(placementId);
            }

            // Cleared on each show so a reset requested by an earlier show does not carry over to
            // this one's close.
            needsReload = false;

            if (needsReloadLocal) {
                needsReload = true;

                // Resets immediately, and again on the next close through reloadAfterClose, so
                // session-limited networks become eligible for the next request.
                for (int i = 0; i < count; i++) {
                    adNetworks.get(i).resetSessionCount();
                }
            }
        } else {
            // With no configured networks, every show goes straight to MaxRewardedManager.
            MaxRewardedManager.getInstance().showRewardedVideo(placementId);
        }
    }
}
