// Stand-in for the Pangle ad request (the SDK is not served; see TTAdSdk). A code id that is not a
// number names no ad slot: loads for it end in onError.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;
    final int adCount;
    final float expressWidth;

    AdSlot(String codeId, int adCount, float expressWidth) {
        this.codeId = codeId;
        this.adCount = adCount;
        this.expressWidth = expressWidth;
    }

    boolean hasSlot() {
        return codeId != null && codeId.matches("\\d+");
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private float expressWidth;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        /** Width in dp of an express ad's view; a height of 0 lets the ad choose its own. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId, adCount, expressWidth);
        }
    }
}
