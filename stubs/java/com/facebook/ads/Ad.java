// Stand-in for the Audience Network ad SDK's Ad: marker interface for all ad types.
package com.facebook.ads;

public interface Ad {
}
