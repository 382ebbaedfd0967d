/*
 * Adds no behaviour of its own: each of its three constructors hands its arguments unchanged to
 * AppCompatTextView.
 */
package co.brivedex.omidcomputer.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose typeface Calligraphy sets (registered in AppClass with
 * addCustomViewWithSetTypeface).
 */
public class TypefaceTextView extends AppCompatTextView {

    public TypefaceTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor with the XML attributes.
     */
    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
