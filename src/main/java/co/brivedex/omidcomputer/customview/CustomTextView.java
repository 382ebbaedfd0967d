/*
 * Adds no behaviour: each of its three constructors passes straight to AppCompatTextView, so its
 * look comes from the attributes and style it is given.
 */
package co.brivedex.omidcomputer.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView styled by Calligraphy through the textFieldStyle attribute (registered in AppClass).
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation uses.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
