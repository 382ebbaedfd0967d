package co.brivedex.omidcomputer.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import co.brivedex.omidcomputer.R;

/**
 * Asks where a new avatar comes from: the gallery (index 1) or the camera (index 0), the indices
 * ProfileEditActivity's pickers take (its "cameraPicker" is the camera one).
 */
public class AttachDialog extends Dialog {

    public AttachDialog(Context context, OnAttachSelectedListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_attach);
        findViewById(R.id.txtAttachGallery).setOnClickListener(v -> {
            // The dialog closes before it reports the choice, so the listener never sees it still
            // showing.
            dismiss();
            listener.onAttachSelected(1);
        });
        findViewById(R.id.txtAttachCamera).setOnClickListener(v -> {
            dismiss();
            listener.onAttachSelected(0);
        });
    }

    public interface OnAttachSelectedListener {
        void onAttachSelected(int index);
    }
}
