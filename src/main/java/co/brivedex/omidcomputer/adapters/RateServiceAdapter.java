package co.brivedex.omidcomputer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.order.RateResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Rate items of an order, one item_rate_service row (title and stars) each. A changed rating is
 * written back to its item, where the screen reads it on submit.
 */
public class RateServiceAdapter extends RecyclerView.Adapter<RateServiceAdapter.ContactViewHolder> {

    private List<RateResponse.RateItemResult> items = new ArrayList<>();

    public RateServiceAdapter(Context context) {
    }

    /**
     * The list is held, not copied, so the screen reads the ratings set here from the same items
     * it passed in. The caller calls notifyDataSetChanged.
     */
    public void setItems(List<RateResponse.RateItemResult> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate_service, parent, false);
        return new ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        RateResponse.RateItemResult item = items.get(position);
        holder.txtTitle.setText(item.getRateItemTitle());
        // The listener is replaced before the stars are set, so a recycled row never writes into
        // the item it showed before.
        holder.ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> item.setRate((int) rating));
        // If this fires the new listener, it only writes back the value just read. A rating the
        // user sets to 3.5 is stored as 3 by the int cast.
        holder.ratingBar.setRating(item.getRate());
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        RatingBar ratingBar;

        ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
