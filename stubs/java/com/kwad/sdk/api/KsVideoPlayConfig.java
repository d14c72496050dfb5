// Stand-in for the Kuaishou ad SDK's full-screen play settings (the SDK is not served; see KsAdSDK).
// The placeholder ads play no video, so it holds nothing.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
