/*
 * Lists a service's sub-services by title. The listener is set separately through setListener, and
 * each row's click handler captures the bound sub-service object itself, not its index. The
 * constructor ignores its context, and setItems stores the list without a notify.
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
import co.brivedex.omidcomputer.model.DetailService;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-services of a service detail, one item_detail_sub_service row (title) each; a tap passes
 * the sub-service to the listener.
 */
public class DetailSubServicesAdapter extends RecyclerView.Adapter<DetailSubServicesAdapter.ContactViewHolder> {

    private List<DetailService.Subservices> items = new ArrayList<>();
    /**
     * Null until setListener runs; a row tap calls it without a null check, so it must be set
     * before rows can be tapped.
     */
    private SubServiceClickListener listener;

    public DetailSubServicesAdapter(Context context) {
    }

    public void setItems(List<DetailService.Subservices> items) {
        this.items = items;
    }

    public void setListener(SubServiceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Null items, as setItems(null) leaves, give zero rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_sub_service, parent, false);
        return new ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        DetailService.Subservices item = items.get(position);
        holder.txtTitle.setText(item.getTitle());
        // The item, not the position, is captured, so the listener gets the object shown in the
        // row at bind time even if the list is later reordered without a rebind.
        holder.itemView.setOnClickListener(v -> listener.onSubServiceClick(item));
    }

    public interface SubServiceClickListener {
        void onSubServiceClick(DetailService.Subservices subservices);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;

        ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
