// Stand-in for AndroidX Navigation UI's AppBarConfiguration: the top-level destinations.
package androidx.navigation.ui;

import java.util.HashSet;
import java.util.Set;

public class AppBarConfiguration {
    public final Set<Integer> topLevelDestinations;

    /**
     * Drops the openable layout and fallback listener, which AndroidX keeps.
     */
    public AppBarConfiguration(Set<Integer> topLevelDestinations, Object openableLayout, Object fallbackOnNavigateUpListener, Object unused) {
        this.topLevelDestinations = topLevelDestinations;
    }

    public static class Builder {
        public final Set<Integer> topLevelDestinations = new HashSet<>();

        public Builder(int... topLevelDestinationIds) {
            for (int id : topLevelDestinationIds) {
                topLevelDestinations.add(id);
            }
        }
    }
}
