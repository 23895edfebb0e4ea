// Stand-in for the Audience Network ad SDK's load config and its builder, merged into one class.
package com.facebook.ads;

public class LoadAdConfig {
    public AdListener listener;

    public LoadAdConfig withAdListener(AdListener l) {
        listener = l;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }
}
