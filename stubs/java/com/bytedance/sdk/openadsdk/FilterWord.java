// Stand-in for a Pangle "not interested" reason (the SDK is not served; see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
