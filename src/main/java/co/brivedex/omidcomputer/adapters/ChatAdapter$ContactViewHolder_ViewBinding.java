/*
 * Fills the holder's avatar, message and date fields from the row view and clears them on unbind;
 * ButterKnife.bind locates this class through the holder's binary name with "_ViewBinding"
 * appended.
 */
package co.brivedex.omidcomputer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

/**
 * Binds the chat row views by id; unbind nulls them.
 */
public class ChatAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ContactViewHolder target;

  public ChatAdapter$ContactViewHolder_ViewBinding(ChatAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Butterknife throw,
    // with the quoted field name in its message.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgChatAvatar, "field 'imgAvatar'", ImageView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtChatMessage, "field 'txtMessage'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtChatDate, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtMessage = null;
    target.txtDate = null;
  }
}
