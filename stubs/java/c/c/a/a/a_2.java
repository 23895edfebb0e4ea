// Stand-in for a shrunk dialog library's input dialog: title, text field and three buttons, built in code.
package c.c.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 extends Dialog {
    public TextView b;
    public EditText input;
    public Button d;
    public Button e;
    public Button f;

    private final LinearLayout root;

    public a_2(Context context) {
        super(context);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        b = new TextView(context);
        input = new EditText(context);
        d = new Button(context);
        e = new Button(context);
        f = new Button(context);
        View[] views = {b, input, d, e, f};
        for (View v : views) {
            v.setVisibility(View.GONE);
            root.addView(v);
        }
        setContentView(root);
    }

    public void i(int colour) {
        root.setBackgroundColor(colour);
    }

    public void c(int colour) {
        b.setTextColor(colour);
    }

    public void d(int colour) {
        d.setBackgroundColor(colour);
    }

    public void h(int colour) {
        e.setBackgroundColor(colour);
    }

    public void a(Drawable drawable, int colour) {
        if (drawable != null) {
            drawable.setTint(colour);
        }
    }

    public String b() {
        return input.getText().toString();
    }
}
