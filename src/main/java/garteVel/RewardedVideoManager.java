package garteVel;

import static melmeLin.melmeLin_2.draviTix;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.BelnoTia_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import melriRix.draviTix_2;
import melriRix.melmeLin_2;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardedVideoManager {

    private final String TAG = draviTix(new byte[]{}, "");

    private List<melmeLin_2> adNetworks = null;
    private draviTix_2 outVideoAdListener;
    private draviTix_2 innerListener;

    private static RewardedVideoManager instance;

    // Set when the last show attempt asked the networks to reload; checked again once an ad is closed.
    private boolean needsReload = false;


    private RewardedVideoManager() {
        adNetworks = new ArrayList<>();

        innerListener = new draviTix_2() {

            @Override
            public void onRewardedAdShowed(melmeLin_2 network) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdShowed(network);
                }
            }

            @Override
            public void onRewardedAdCompleted(melmeLin_2 network) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdCompleted(network);
                }
            }

            @Override
            public void onRewardedAdClick(melmeLin_2 network) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdClick(network);
                }
            }


            @Override
            public void onRewardedAdClosed(melmeLin_2 network) {
                if (getOutVideoAdListener() != null) {
                    getOutVideoAdListener().onRewardedAdClosed(network);
                }

                reloadAfterClose();
            }
        };
    }

    public static RewardedVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardedVideoManager();
        }
        return instance;
    }

    public void init() {
        adNetworks.clear();

        melmeLin_2 adNetwork = new TallaNix.melmeLin_2(BelnoTia_2.getContext(), draviTix(new byte[]{}, ""));
        adNetwork.melmeLin(innerListener);
        adNetworks.add(adNetwork);
    }

    public void setVideoAdList(draviTix_2 listener) {
        outVideoAdListener = listener;
    }

    public draviTix_2 getOutVideoAdListener() {
        return outVideoAdListener;
    }

    private boolean isNewDay() {
        return BelnoTia_2.getIsNewDay();
    }

    public void setSdkPriority(JSONArray jsonArray) {
        Log.v(TAG, draviTix(new byte[]{}, ""));

        try {
            if (jsonArray != null && jsonArray.length() > 0) {
                adNetworks.clear();

                JSONObject object;
                String name;
                int appid;
                int priority;
                for (int i = 0; i < jsonArray.length(); i++) {
                    object = jsonArray.optJSONObject(i);
                    appid = -1;
                    priority = -1;
                    name = draviTix(new byte[]{}, "");

                    try {
                        name = (String) object.opt(draviTix(new byte[]{}, ""));
                        Object objectappid = object.opt(draviTix(new byte[]{}, ""));
                        if (objectappid != null) {
                            try {
                                appid = (int) Double.parseDouble(objectappid.toString());
                            } catch (Exception e) {
                            }
                        }
                        Object objectPriority = object.opt(draviTix(new byte[]{}, ""));
                        if (objectPriority != null) {
                            try {
                                priority = (int) Double.parseDouble(objectPriority.toString());
                            } catch (Exception e) {
                            }
                        }
                        Log.v(TAG, draviTix(new byte[]{}, "") + name + draviTix(new byte[]{}, "") + appid + draviTix(new byte[]{}, "") + priority);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals(name, draviTix(new byte[]{}, ""))) {
                        melmeLin_2 adNetwork = new TallaNix.melmeLin_2(BelnoTia_2.getContext(), name);
                        adNetwork.melmeLin(appid);
                        adNetwork.draviTix(priority);
                        adNetwork.melmeLin(innerListener);

                        adNetworks.add(adNetwork);

                    } else if (TextUtils.equals(name, draviTix(new byte[]{}, ""))) {
                        melmeLin_2 adNetwork = new TallaNix.draviTix_2(BelnoTia_2.getContext(), name);
                        adNetwork.melmeLin(appid);
                        adNetwork.draviTix(priority);
                        adNetwork.melmeLin(innerListener);

                        adNetworks.add(adNetwork);
                    } else {

                        melmeLin_2 adNetwork = new TallaNix.melmeLin_2(BelnoTia_2.getContext(), name);
                        adNetwork.melmeLin(appid);
                        adNetwork.draviTix(priority);
                        adNetwork.melmeLin(innerListener);
                        adNetworks.add(adNetwork);
                    }
                }
            } else {
                adNetworks.clear();

                melmeLin_2 adNetwork = new TallaNix.melmeLin_2(BelnoTia_2.getContext(), draviTix(new byte[]{}, ""));
                adNetwork.melmeLin(innerListener);
                adNetworks.add(adNetwork);
            }
        } catch (Exception e) {
            adNetworks.clear();

            melmeLin_2 adNetwork = new TallaNix.melmeLin_2(BelnoTia_2.getContext(), draviTix(new byte[]{}, ""));
            adNetwork.melmeLin(innerListener);
            adNetworks.add(adNetwork);
        }
        if (isNewDay() && adNetworks != null && adNetworks.size() > 0) {
            int jlLen = adNetworks.size();
            for (int iL = 0; iL < jlLen; iL++) {
                adNetworks.get(iL).onNewDay();
            }

        }
    }

    public void setSdkPriority(List<Map<String, Object>> jsonArray) {
        Log.v(TAG, draviTix(new byte[]{}, ""));

        try {
            if (jsonArray != null && jsonArray.size() > 0) {
                adNetworks.clear();

                Map<String, Object> object;
                String name;
                int appid;
                int priority;
                for (int i = 0; i < jsonArray.size(); i++) {
                    object = jsonArray.get(i);
                    appid = -1;
                    priority = -1;
                    name = draviTix(new byte[]{}, "");

                    try {
                        name = (String) object.get(draviTix(new byte[]{}, ""));
                        Object objectappid = object.get(draviTix(new byte[]{}, ""));
                        if (objectappid != null) {
                            try {
                                appid = (int) Double.parseDouble(objectappid.toString());
                            } catch (Exception e) {
                            }
                        }
                        Object objectPriority = object.get(draviTix(new byte[]{}, ""));
                        if (objectPriority != null) {
                            try {
                                priority = (int) Double.parseDouble(objectPriority.toString());
                            } catch (Exception e) {
                            }
                        }
                        Log.v(TAG, draviTix(new byte[]{}, "") + name + draviTix(new byte[]{}, "") + appid + draviTix(new byte[]{}, "") + priority);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals(name, draviTix(new byte[]{}, ""))) {
                        melmeLin_2 adNetwork = new TallaNix.melmeLin_2(BelnoTia_2.getContext(), name);
                        adNetwork.melmeLin(appid);
                        adNetwork.draviTix(priority);
                        adNetwork.melmeLin(innerListener);

                        adNetworks.add(adNetwork);

                    } else if (TextUtils.equals(name, draviTix(new byte[]{}, ""))) {
                        melmeLin_2 adNetwork = new TallaNix.draviTix_2(BelnoTia_2.getContext(), name);
                        adNetwork.melmeLin(appid);
                        adNetwork.draviTix(priority);
                        adNetwork.melmeLin(innerListener);

                        adNetworks.add(adNetwork);
                    } else {

                        melmeLin_2 adNetwork = new TallaNix.melmeLin_2(BelnoTia_2.getContext(), name);
                        adNetwork.melmeLin(appid);
                        adNetwork.draviTix(priority);
                        adNetwork.melmeLin(innerListener);
                        adNetworks.add(adNetwork);
                    }
                }
            } else {
                adNetworks.clear();

                melmeLin_2 adNetwork = new TallaNix.melmeLin_2(BelnoTia_2.getContext(), draviTix(new byte[]{}, ""));
                adNetwork.melmeLin(innerListener);
                adNetworks.add(adNetwork);
            }
        } catch (Exception e) {
            adNetworks.clear();

            melmeLin_2 adNetwork = new TallaNix.melmeLin_2(BelnoTia_2.getContext(), draviTix(new byte[]{}, ""));
            adNetwork.melmeLin(innerListener);
            adNetworks.add(adNetwork);
        }
        if (isNewDay() && adNetworks != null && adNetworks.size() > 0) {
            int jlLen = adNetworks.size();
            for (int iL = 0; iL < jlLen; iL++) {
                adNetworks.get(iL).onNewDay();
            }

        }
    }

    public boolean hasRewardedVideo(String placementId) {
        boolean success = false;

        if (adNetworks != null && adNetworks.size() > 0) {
            int jlLen = adNetworks.size();

            for (int iL = 0; iL < jlLen; iL++) {

                melmeLin_2 adNetwork = adNetworks.get(iL);

                if (adNetwork.isVideoReady() || success) {
                    success = true;
                } else {
                    success = false;
                }
            }
        } else {
            success = BelteRix_2.getInstance().hasRewardedVideo(placementId);
        }

        return success;
    }

    private void showRewardedVideoFallback(String placementId) {
        boolean success = false;
        if (adNetworks != null && adNetworks.size() > 0) {
            int jlLen = adNetworks.size();

            for (int iL = 0; iL < jlLen; iL++) {
                melmeLin_2 adNetwork = adNetworks.get(iL);
                if (adNetwork.isVideoReady()) {
                    success = true;
                    adNetwork.showVideoAd(placementId);
                    break;
                }
            }
        }
        if (!success) {
            BelteRix_2.getInstance().showRewardedVideo(placementId);
        }
    }

    private void reloadAfterClose() {
        if (!needsReload) {
            return;
        }

        if (adNetworks != null && adNetworks.size() > 0) {
            int jlLen = adNetworks.size();

            for (int iL = 0; iL < jlLen; iL++) {
                adNetworks.get(iL).rentaBex();
            }
        }
    }

    public void showRewardedVideo(String placementId) {
        if (adNetworks != null && adNetworks.size() > 0) {
            boolean success = false;
            boolean needsReloadLocal = false;

            int jlLen = adNetworks.size();
            if (jlLen == 1) {
                melmeLin_2 adNetwork = adNetworks.get(0);
                if (adNetwork.isVideoReady()) {
                    success = true;
                    adNetwork.showVideoAd(placementId);
                }
                needsReloadLocal = true;
            } else {
                for (int iL = 0; iL < jlLen; iL++) {
                    melmeLin_2 adNetwork = adNetworks.get(iL);
                    if (adNetwork.canShowAd()) {
                        success = true;
                        if (adNetwork.Tortadex() && iL == jlLen - 1) {
                            needsReloadLocal = true;
                        }
                        adNetwork.showVideoAd(placementId);
                        break;
                    } else if (adNetwork.isLimited() && iL != jlLen - 1) {
                        continue;
                    }

                    needsReloadLocal = true;
                }
            }

            if (!success) {
                showRewardedVideoFallback(placementId);
            }

            needsReload = false;

            if (needsReloadLocal) {
                needsReload = true;

                for (int iL = 0; iL < jlLen; iL++) {
                    adNetworks.get(iL).rentaBex();
                }
            }
        } else {
            BelteRix_2.getInstance().showRewardedVideo(placementId);
        }
    }
}
