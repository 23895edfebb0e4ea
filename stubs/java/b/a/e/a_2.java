// Stand-in for AndroidX Activity's ActivityResult: the result code a launched screen returned.
package b.a.e;

import android.content.Intent;

public class a_2 {
    public final int b;
    public final Intent c;

    public a_2(int resultCode, Intent data) {
        this.b = resultCode;
        this.c = data;
    }
}
