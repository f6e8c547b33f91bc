// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): it serves no real ads.
// Used because the real SDK is not served by any registry here.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public class TTAdConfig {
    TTAdConfig() {
    }

    /** Accepts every setting and keeps none of them. */
    public static class Builder {
        public Builder setMediationConfig(MediationConfig config) {
            return this;
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        /**
         * The built config is empty, whereas the real SDK reads appId and these options when it is
         * initialised.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
