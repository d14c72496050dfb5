// Stand-in for the Kuaishou ad SDK's feed video settings (the SDK is not served; see KsAdSDK). The
// placeholder ads play no video, so the settings change nothing.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {

    public static class Builder {
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder dataFlowAutoStart(boolean autoStart) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
