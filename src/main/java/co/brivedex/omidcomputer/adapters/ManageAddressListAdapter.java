/*
 * Lists saved addresses, each row showing the address with its contact number, plus edit and
 * delete icons. The adapter keeps the context it was given and passes it to every bind, which uses
 * it for the confirmation dialog and its strings. Edit reports the row position straight to
 * AddressActionListener. Delete first asks for confirmation and reports onDeleteClick only if the
 * user presses yes. The listener is copied into each holder when the holder is created, so
 * setListener must be called before rows are built.
 */
package co.brivedex.omidcomputer.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.Address;

import java.util.ArrayList;
import java.util.List;

public class ManageAddressListAdapter extends RecyclerView.Adapter<ManageAddressListAdapter.ContactViewHolder> {

    private List<Address.Results> items = new ArrayList<>();
    private ContactViewHolder.AddressActionListener listener;
    /**
     * Used by bind to build the delete dialog and to read its message and button labels.
     */
    private Context context;

    public ManageAddressListAdapter(Context context) {
        try {
            this.context = context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public void setListener(ContactViewHolder.AddressActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // The row's data and the adapter's context both go to bind. The context is needed later,
        // when the delete dialog is shown.
        holder.bind(context, items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list passed to setItems gives zero rows.
        if (items == null) return 0;
        else return items.size();
    }

    public void setItems(List<Address.Results> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for the same position.
        return position;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_addresslist_manage, parent, false);
        // The listener stored at this moment becomes final in the holder.
        return new ContactViewHolder(v, listener);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView img_delete;
        ImageView img_edit;
        private final AddressActionListener listener;


        ContactViewHolder(View itemView, AddressActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        void bind(Context context, Address.Results data) {
            // Joins the address and the contact number with " -  ". For example, address "A" and
            // number "B" show as "A -  B".
            title.setText(data.getAddress() +" -  " +data.getContact_number());
            // getAdapterPosition is read when the icon is tapped, not when the row is bound, so
            // the reported position follows any shift in the list since binding.
            img_edit.setOnClickListener(v -> listener.onEditClick(getAdapterPosition()));
            // Delete opens a light-themed dialog. Only the positive button calls the listener, and
            // both buttons dismiss the dialog.
            img_delete.setOnClickListener(v -> new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setMessage(context.getResources().getString(R.string.deletAddress))
                    .setPositiveButton(context.getResources().getString(R.string.yes), (dialog, which) -> {
                        // The position is read when yes is pressed, which can come after other
                        // changes to the list while the dialog was open.
                        listener.onDeleteClick(getAdapterPosition());
                        dialog.dismiss();
                    }).setNegativeButton(context.getResources().getString(R.string.no), (dialog, which) -> dialog.dismiss()).show());

        }

        public interface AddressActionListener {
            void onEditClick(int postion);
            void onDeleteClick(int postion);
        }
    }
}
