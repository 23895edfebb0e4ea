// Stand-in for AndroidX Navigation's NavController: reads the graph from an XML resource and
// shows each destination in its NavHostFragment.
package androidx.navigation;

import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import androidx.navigation.fragment.NavHostFragment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

public class NavController {
    public static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, Destination destination);
    }

    public static class Destination {
        public int id;
        public String className;
        public String label;
    }

    public final NavHostFragment host;
    public final ArrayList<Destination> destinations = new ArrayList<>();
    public final ArrayList<OnDestinationChangedListener> listeners = new ArrayList<>();
    public Destination current;

    public NavController(NavHostFragment host, int graphResource) {
        this.host = host;
        int start = 0;
        try (XmlResourceParser parser = host.getResources().getXml(graphResource)) {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("navigation".equals(parser.getName())) {
                    start = resourceAttribute(parser, "startDestination");
                } else {
                    // Any other start tag, such as an action or argument, becomes a flat
                    // destination here, while AndroidX nests those under their destination and
                    // supports nested graphs.
                    Destination destination = new Destination();
                    destination.id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                    destination.className = parser.getAttributeValue(ANDROID, "name");
                    destination.label = parser.getAttributeValue(ANDROID, "label");
                    destinations.add(destination);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResource, e);
        }
        current = find(start);
    }

    // Reads an attribute of the app's own namespace by its name.
    public static int resourceAttribute(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    public Destination find(int id) {
        for (Destination destination : destinations) {
            if (destination.id == id) {
                return destination;
            }
        }
        throw new IllegalArgumentException("No destination " + id + " in the navigation graph");
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        listener.onDestinationChanged(this, current);
    }

    /**
     * No back stack is kept here, whereas AndroidX pushes the destination so that back returns to
     * the previous one.
     */
    public void navigate(int id) {
        current = find(id);
        host.show(current);
        for (OnDestinationChangedListener listener : listeners) {
            listener.onDestinationChanged(this, current);
        }
    }
}
