// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): it serves no real ads.
// Used because the real SDK is not served by any registry here.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** Returned by each ad's getMediationManager(). */
public class MediationBaseManager {
    public MediationBaseManager() {
    }

    /** Does nothing. */
    public void destroy() {
    }

    public MediationAdEcpmInfo getShowEcpm() {
        // A new empty object on each call, with no real eCPM values.
        return new MediationAdEcpmInfo();
    }
}
