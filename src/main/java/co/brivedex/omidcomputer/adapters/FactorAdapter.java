/*
 * Shows the services of an order as rows of the item_factor layout, each with count, title,
 * formatted price and a detail icon. setItems swaps in a new list and setListener stores the click
 * callback. onCreateViewHolder hands whatever listener is set at that moment to each new holder,
 * and the holder keeps it for its whole life. Holders created before setListener is called
 * therefore keep the earlier value. bind fills the views from one item and wires the icon to
 * report that item.
 */
package co.brivedex.omidcomputer.adapters;

import android.annotation.SuppressLint;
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
import co.brivedex.omidcomputer.model.order.OrderServicesResponse;
import co.brivedex.omidcomputer.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FactorAdapter extends RecyclerView.Adapter<FactorAdapter.ContactViewHolder> {

    private List<OrderServicesResponse.OrderServiceItem> items = new ArrayList<>();
    private ContactViewHolder.ItemClickListener listener;


    /**
     * The context argument is accepted but not stored or used.
     */
    public FactorAdapter(Context context) {

    }

    public void setListener(ContactViewHolder.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list from setItems gives zero rows instead of failing on size().
        if (items == null) return 0;
        else return items.size();
    }

    /**
     * Only the reference changes here; nothing in this method redraws the list.
     */
    public void setItems(List<OrderServicesResponse.OrderServiceItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView hands a holder back only to the
        // same position. For example, three items give types 0, 1 and 2.
        return position;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_factor, parent, false);
        // The holder copies the current listener into a final field, so a later setListener does
        // not reach holders that already exist.
        return new ContactViewHolder(v, listener);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView txt_countList;
        TextView txt_priceList;
        ImageView img_detail;
        private final ItemClickListener listener;


        private ContactViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            // ButterKnife fills title, txt_countList, txt_priceList and img_detail through the
            // matching ViewBinding class before bind can use them.
            ButterKnife.bind(this, itemView);
            this.listener = listener;

        }

        @SuppressLint("SetTextI18n")
        void bind(final OrderServicesResponse.OrderServiceItem item) {

            // The string concatenation turns the count into text, so a count of 3 shows as "3".
            txt_countList.setText("" + item.getCount());
            title.setText(item.getTitle());
            // The price goes through String.valueOf before UiUtils.formatPrice, which takes a
            // String.
            txt_priceList.setText(UiUtils.formatPrice(String.valueOf(item.getPrice())));

            // The click passes the bound item itself, not its position, so the callback does not
            // depend on where the row currently sits.
            img_detail.setOnClickListener(v -> listener.onItemClick(item));

        }

        public interface ItemClickListener {
            void onItemClick(OrderServicesResponse.OrderServiceItem order);
        }
    }
}
