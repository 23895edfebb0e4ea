// Stand-in for Picasso's PicassoExecutorService: the synchronous stand-in runs no threads.
package com.squareup.picasso;

public class PicassoExecutorService {

    public PicassoExecutorService() {
    }
}
