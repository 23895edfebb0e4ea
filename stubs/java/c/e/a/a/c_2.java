// Stand-in for a shrunk dialog library's success/failure message dialog, built in code.
package c.e.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class c_2 {
    public Dialog a;
    public Button d;
    public c.e.a.b.a_2 h;

    public c_2(Context context, String title, String message, String negativeText, String neutralText,
            boolean success, boolean cancelable) {
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(success ? Color.rgb(0x2E, 0x7D, 0x32) : Color.rgb(0xC6, 0x28, 0x28));
        root.addView(titleView);
        TextView messageView = new TextView(context);
        if (message == null) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
        root.addView(messageView);
        d = new Button(context);
        d.setText("OK");
        d.setOnClickListener(v -> {
            if (h != null) {
                h.a(this);
            } else {
                a.dismiss();
            }
        });
        root.addView(d);
        a = new Dialog(context);
        a.setContentView(root);
        a.setCancelable(cancelable);
    }

    public void a() {
        a.show();
    }
}
