// Stand-in for the Pangle ad SDK's start-up settings (the SDK is not served; see TTAdSdk). The
// placeholder ads need none of them.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
