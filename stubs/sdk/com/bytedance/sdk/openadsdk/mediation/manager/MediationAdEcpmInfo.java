// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): it serves no real ads.
// Used because the real SDK is not served by any registry here.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** Plain empty object: the app only passes it to its own logger. */
public class MediationAdEcpmInfo {
}
