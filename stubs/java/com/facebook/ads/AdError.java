// Stand-in for the Audience Network ad SDK's AdError: never produced, since loads always succeed.
package com.facebook.ads;

public class AdError {
}
