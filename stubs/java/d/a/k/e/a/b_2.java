// Stand-in for a shrunk Rx-like library's observable: runs the source on a background thread, delivers on the main thread.
package d.a.k.e.a;

import android.os.Handler;
import android.os.Looper;

public class b_2<T> {
    private final d.a.d_2<T> source;

    public b_2(d.a.d_2<T> source) {
        this.source = source;
    }

    public void a(d.a.j.b_2<? super T> consumer) {
        a_2<T> emitter = new a_2<>(consumer);
        new Thread(() -> source.a(emitter)).start();
    }

    public static class a_2<T> implements d.a.c_2<T> {
        private final d.a.j.b_2<? super T> consumer;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public a_2(d.a.j.b_2<? super T> consumer) {
            this.consumer = consumer;
        }

        @Override
        public void b(T value) {
            handler.post(() -> consumer.a(value));
        }
    }
}
