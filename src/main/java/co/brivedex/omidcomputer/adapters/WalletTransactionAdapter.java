/*
 * Shows wallet transactions as rows. Each bind writes the description and creation time as given,
 * then picks one of the two amount fields and sets the sign and colour from the one it picked. The
 * context is kept for colour lookups, and setItems stores the list by reference with no notify.
 */
package co.brivedex.omidcomputer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;
import co.brivedex.omidcomputer.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet history, one item_wallet_transaction row (description, date, amount) each; an increase
 * shows with "+" in green, a decrease with "-" in red.
 */
public class WalletTransactionAdapter extends RecyclerView.Adapter<WalletTransactionAdapter.ContactViewHolder> {

    private Context context;
    private List<WalletTransactionsResponse.Transaction> items = new ArrayList<>();

    public WalletTransactionAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<WalletTransactionsResponse.Transaction> items) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_transaction, parent, false);
        return new ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        WalletTransactionsResponse.Transaction item = items.get(position);
        holder.txtDesc.setText(item.getDescription());
        holder.txtDate.setText(item.getCreatedAt());
        // Only a positive increase counts as an increase; zero or a negative value falls through
        // to the decrease side.
        boolean increase = item.getIncreaseAmount() > 0;
        // Example: increase 0 and decrease 5000 gives "-" + formatPrice("5000") in the decrease
        // colour; increase 2000 shows "+" in the increase colour whatever the decrease holds; both
        // zero gives "-" with formatPrice("0").
        long amount = increase ? item.getIncreaseAmount() : item.getDecreaseAmount();
        holder.txtAmount.setText((increase ? "+" : "-") + UiUtils.formatPrice(String.valueOf(amount)));
        // The colour is set on every bind, so a recycled row never keeps the colour of the other
        // sign.
        holder.txtAmount.setTextColor(ContextCompat.getColor(context, increase ? R.color.ui_increase : R.color.ui_decrease));
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView txtDesc;
        TextView txtDate;
        TextView txtAmount;

        ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
