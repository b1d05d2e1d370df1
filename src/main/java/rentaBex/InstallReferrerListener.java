/*
 * Callback that receives the referrer after it is saved locally.
 */
package rentaBex;

/**
 * 安装来源监听器。
 * <p>收到安装来源时，此监听器的回调方法会被触发。</p>
 *
 */
public interface InstallReferrerListener {
    void onReferrer(String referrer);
}
