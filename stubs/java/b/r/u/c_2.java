// Stand-in for AndroidX Navigation UI's AppBarConfiguration: the top-level destinations.
package b.r.u;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    public final Set<Integer> a;

    public c_2(Set<Integer> topLevelDestinations, Object openableLayout, Object fallbackOnNavigateUpListener, Object unused) {
        this.a = topLevelDestinations;
    }

    public static class b_2 {
        public final Set<Integer> a = new HashSet<>();

        public b_2(int... topLevelDestinationIds) {
            for (int id : topLevelDestinationIds) {
                a.add(id);
            }
        }
    }
}
