// Stand-in for Glide's RequestOptions: carries the centre-crop flag.
package com.bumptech.glide.request;

public class RequestOptions {
    public boolean centerCrop;

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }
}
