// Stand-in for AndroidX Activity's ActivityResult: the result code a launched screen returned.
package androidx.activity.result;

public class ActivityResult {
    public final int resultCode;

    public ActivityResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
