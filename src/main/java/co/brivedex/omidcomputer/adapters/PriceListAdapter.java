/*
 * Shows service items as price rows: each bind writes the title and description as given and
 * builds the price line from the sale price and the currency unit. The constructor keeps no
 * context, and setItems stores the list by reference with no notify.
 */
package co.brivedex.omidcomputer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.order.ServicesResponse;
import co.brivedex.omidcomputer.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Price list of a category, one item_price_list row (title and description, then price and
 * currency unit) per service.
 */
public class PriceListAdapter extends RecyclerView.Adapter<PriceListAdapter.ContactViewHolder> {

    private List<ServicesResponse.ServiceItem> items = new ArrayList<>();

    public PriceListAdapter(Context context) {
    }

    public void setItems(List<ServicesResponse.ServiceItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Null items give zero rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_list, parent, false);
        return new ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        ServicesResponse.ServiceItem item = items.get(position);
        holder.txtTitle.setText(item.getTitle());
        holder.txtDesc.setText(item.getDescription());
        // The sale price goes to UiUtils.formatPrice as the text String.valueOf gives, followed by
        // a space and the currency unit; a null unit prints as "null" through string
        // concatenation.
        holder.txtPrice.setText(UiUtils.formatPrice(String.valueOf(item.getSalePrice())) + " " + item.getCurrencyUnit());
    }

    /**
     * PriceListAdapter$ContactViewHolder_ViewBinding fills these fields through the constructor's
     * ButterKnife.bind.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtDesc;
        TextView txtPrice;

        ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
