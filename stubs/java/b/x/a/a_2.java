// Stand-in for AndroidX's PagerAdapter: b() is the page count; the pager asks for each page.
package b.x.a;

import android.view.ViewGroup;

public abstract class a_2 {
    public abstract int b();

    // Adds the page at position to the container and returns its key object.
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object page);
}
