/*
 * Shows a message list as chat rows: onBindViewHolder writes the text and creation time, loads the
 * sender's avatar through ImageLoader, and sets the row's gravity from the sender field. The list
 * is held by reference, and changes show only after a notify.
 */
package co.brivedex.omidcomputer.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.MessagesResponse;
import co.brivedex.omidcomputer.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat thread, one item_chat row (sender avatar, text and time) per message; the user's own
 * messages sit on the start side, the worker's on the end side.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ContactViewHolder> {

    private Context context;
    private List<MessagesResponse.Message> messages = new ArrayList<>();

    public ChatAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes the list by reference and sends no notify, so later edits to that list show only once
     * the adapter is notified.
     */
    public void setMessages(List<MessagesResponse.Message> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        // A null list, as setMessages(null) leaves, gives zero rows.
        return messages == null ? 0 : messages.size();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        return new ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        MessagesResponse.Message message = messages.get(position);
        holder.txtMessage.setText(message.getMessage());
        // The creation time is shown as the model returns it, with no formatting here.
        holder.txtDate.setText(message.getCreatedAt());
        // Loaded with the adapter's context, not the row's.
        ImageLoader.getInstance(context).load(holder.imgAvatar, message.getFromAvatar());
        // "user" marks a message the user sent; anything else came from the worker.
        ((LinearLayout) holder.itemView).setGravity("user".equals(message.getSender()) ? Gravity.START : Gravity.END);
    }

    /**
     * ChatAdapter$ContactViewHolder_ViewBinding fills its three fields when the constructor calls
     * ButterKnife.bind.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAvatar;
        TextView txtMessage;
        TextView txtDate;

        ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
