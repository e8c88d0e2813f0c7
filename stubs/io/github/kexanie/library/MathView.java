// Stand-in for the MathView library view, which renders formulas: this one shows the text as it is.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MathView extends TextView {

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the library's view switches its rendering engine.
     */
    public void setEngine(int engine) {
    }
}
