// Stand-in for AndroidX Activity's ActivityResultContracts.StartActivityForResult: the intent goes
// out as it is, and the result comes back as an ActivityResult.
package androidx.activity.result.contract;

public class ActivityResultContracts {
    public static class StartActivityForResult {
    }
}
