package co.brivedex.omidcomputer.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import co.brivedex.omidcomputer.R;

/**
 * Asks the user to accept the rules before an invoice is confirmed: a link to the rules, confirm
 * and cancel. Each only tells the listener, which closes the dialog.
 */
public class RollDialog extends Dialog {

    /**
     * The listener must not be null, because every click calls it without a check.
     */
    public RollDialog(Context context, OnRollActionListener listener) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_roll);
        findViewById(R.id.txtRollLink).setOnClickListener(v -> listener.onRollClicked());
        findViewById(R.id.btnRollConfirm).setOnClickListener(v -> listener.onConfirm());
        findViewById(R.id.btnRollCancel).setOnClickListener(v -> listener.onCancel());
    }

    public interface OnRollActionListener {
        void onConfirm();

        void onCancel();

        void onRollClicked();
    }
}
