// Stand-in for Picasso's Request: holds the request builder's settings.
package com.squareup.picasso;

public class Request {
    public static class Builder {
        public boolean centerCrop;
        public int centerCropGravity;
        int width;
        int height;

        public void resize(int w, int h) {
            width = w;
            height = h;
        }
    }
}
