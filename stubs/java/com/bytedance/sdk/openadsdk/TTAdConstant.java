// Stand-in for the Pangle ad constants (the SDK is not served; see TTAdSdk): how an ad acts on a tap.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
