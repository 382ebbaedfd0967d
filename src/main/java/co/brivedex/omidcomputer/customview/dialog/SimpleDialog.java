package co.brivedex.omidcomputer.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import co.brivedex.omidcomputer.R;

/**
 * A plain progress dialog, shown while ShareHelper downloads an image to share.
 */
public class SimpleDialog extends Dialog {

    public SimpleDialog(Context context) {
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_simple);
    }
}
