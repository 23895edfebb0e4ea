// Stand-in for Picasso's Stats: the synchronous stand-in keeps no statistics.
package com.squareup.picasso;

public class Stats {

    public Stats(LruCache cache) {
    }
}
