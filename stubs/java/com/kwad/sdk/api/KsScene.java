// Stand-in for the Kuaishou ad SDK's ad request (the SDK is not served; see KsAdSDK). A position id
// that is not positive names no ad slot: loads for it end in onError.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    final long posId;
    final int adNum;

    KsScene(long posId, int adNum) {
        this.posId = posId;
        this.adNum = adNum;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;

        public Builder(long posId) {
            this.posId = posId;
        }

        /** Placeholder ads fit any orientation. */
        public Builder screenOrientation(int orientation) {
            return this;
        }

        /** Placeholder rewards are verified on the device, with no server callback to carry data to. */
        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        /** Placeholder splash ads have no mini window. */
        public Builder needShowMiniWindow(boolean show) {
            return this;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return new KsScene(posId, adNum);
        }
    }
}
