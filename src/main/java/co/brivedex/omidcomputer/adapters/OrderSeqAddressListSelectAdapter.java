/*
 * Lists addresses with a radio button for choosing one, plus edit and delete icons. A click on a
 * row or its radio button stores the position in selectedPosition and redraws every row. It also
 * sets the selected flag on the items, so the caller can read the choice from the list it shares
 * with the adapter. Each bind first checks the radio from the address's is_default, and
 * onBindViewHolder then overrides that with position == selectedPosition. Deleting asks for
 * confirmation before reporting to the listener, and removeItem afterwards only notifies
 * RecyclerView.
 */
package co.brivedex.omidcomputer.adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.Address;

import java.util.ArrayList;
import java.util.List;

public class OrderSeqAddressListSelectAdapter extends RecyclerView.Adapter<OrderSeqAddressListSelectAdapter.ContactViewHolder> {

    private List<Address.Results> items = new ArrayList<>();
    private ContactViewHolder.AddressSelectActionListener listener;

    /**
     * Compared with each bound position to decide which radio is checked. While it is -1, every
     * row is shown unchecked, including default addresses.
     */
    private int selectedPosition = -1; // -1: no row selected yet
    private Context context;

    public OrderSeqAddressListSelectAdapter(Context context) {
        try {
            this.context = context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public void setListener(ContactViewHolder.AddressSelectActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // bind receives the whole list and picks its row by the holder's adapter position, not by
        // the position parameter.
        holder.bind(context, items);
        // This runs after bind, so it replaces the is_default check. For example, with
        // selectedPosition 2 only row 2 is checked, whatever the defaults are.
        holder.radioButton.setChecked(position == selectedPosition);


        // These listeners capture this position. Because each position has its own view type, a
        // holder is reused only for the same position.
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            // Redraws all visible rows, so the radio that was checked before turns off.
            notifyDataSetChanged();
            // Marks the tapped address alone as selected, rows off screen included.
            for (Address.Results item : items)
                item.setSelected(item == items.get(position));
        });


        // Tapping the radio itself does the same as tapping the row.
        holder.radioButton.setOnClickListener(v -> {
            selectedPosition = position;
            notifyDataSetChanged();
            for (Address.Results item : items)
                item.setSelected(item == items.get(position));
        });
        // A holder bound again still has the listener from its earlier bind. The setChecked calls
        // in bind and above can therefore also rewrite that row's selected flag.
        holder.radioButton.setOnCheckedChangeListener((v, isChecked) -> {
            items.get(position).setSelected(isChecked);

        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (items == null) return 0;
        else return items.size();
    }

    /**
     * The caller has already removed the row from the shared list; this only notifies the removal.
     */
    public void removeItem(int position) {
        // Only an animation is posted. selectedPosition and the positions already captured in the
        // click listeners are not shifted.
        notifyItemRemoved(position);
    }

    public void setItems(List<Address.Results> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are not shared between positions.
        return position;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_addresslist_select, parent, false);
        // The listener set at this moment is copied into the holder's final field.
        return new ContactViewHolder(v, listener);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView img_delete;
        ImageView img_edit;
        RadioButton radioButton;
        private final AddressSelectActionListener listener;


        ContactViewHolder(View itemView, AddressSelectActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * The row is read with getAdapterPosition, so it depends on the holder already being
         * attached to its current position.
         */
        void bind(Context context, List<Address.Results> data) {
            title.setText(data.get(getAdapterPosition()).getAddress());
            // Any non-zero is_default checks the radio, for example 1, and 0 leaves it unchecked.
            // onBindViewHolder then overrides this.
            radioButton.setChecked(data.get(getAdapterPosition()).getIs_default() != 0);
            radioButton.setTag(getAdapterPosition());

            // The edit position is read at tap time, so it follows any shift in the list since
            // binding.
            img_edit.setOnClickListener(v -> listener.onEditClick(getAdapterPosition()));
            // Delete asks in a light-themed dialog. onDeleteClick runs only on yes, and the caller
            // must remove the item before calling removeItem.
            img_delete.setOnClickListener(v -> new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setMessage(context.getResources().getString(R.string.deletAddress))
                    .setPositiveButton(context.getResources().getString(R.string.yes), (dialog, which) -> {
                        listener.onDeleteClick(getAdapterPosition());
                        dialog.dismiss();
                    }).setNegativeButton(context.getResources().getString(R.string.no), (dialog, which) -> dialog.dismiss()).show());

        }

        public interface AddressSelectActionListener {
            void onEditClick(int postion);
            void onDeleteClick(int postion);
        }
    }
}
