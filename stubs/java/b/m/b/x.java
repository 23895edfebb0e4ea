// Stand-in for AndroidX's FragmentFactory: instantiates a fragment class by name.
package b.m.b;

public class x {
    public m a(ClassLoader classLoader, String className) {
        try {
            return (m) Class.forName(className, false, classLoader).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }
}
