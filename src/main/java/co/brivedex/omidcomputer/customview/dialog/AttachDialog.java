package co.brivedex.omidcomputer.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import co.brivedex.omidcomputer.R;

/**
 * Asks where a new avatar comes from: the gallery (index 0) or the camera (index 1).
 */
public class AttachDialog extends Dialog {

    public AttachDialog(Context context, OnAttachSelectedListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_attach);
        findViewById(R.id.txtAttachGallery).setOnClickListener(v -> {
            dismiss();
            listener.onAttachSelected(0);
        });
        findViewById(R.id.txtAttachCamera).setOnClickListener(v -> {
            dismiss();
            listener.onAttachSelected(1);
        });
    }

    public interface OnAttachSelectedListener {
        void onAttachSelected(int index);
    }
}
