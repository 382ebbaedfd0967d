/*
 * Lists banks as single-choice payment rows, each with a logo loaded through a Glide
 * RequestManager and a radio button. selectedPosition records the tapped row, and every change to
 * a radio button's checked state is copied into that bank's selected flag. setItems adopts the
 * caller's list and sends no change notification.
 */
package co.brivedex.omidcomputer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.BankListResponse;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class PaymentGateWayAdapter extends RecyclerView.Adapter<PaymentGateWayAdapter.ContactViewHolder> {
    private Context context;
    private RequestManager requestManager;
    private PaymentCallback listener;
    private List<BankListResponse.Bank> items = new ArrayList<>();
    /**
     * -1 until a row is tapped.
     */
    private int selectedPosition = -1;

    public PaymentGateWayAdapter(Context context, RequestManager requestManager) {
        try {
            this.context = context;
            this.requestManager = requestManager;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.bindGateway(context, items.get(position));

        // Containers start disabled while no row has been chosen.
        if (selectedPosition==-1){
            holder.layout_logo.setEnabled(false);
        }

        // Uses the position captured at bind time. After the full rebind, only the row at
        // selectedPosition is checked, and unchecking the others fires their checked-change
        // listeners, which clear those banks' selected flags.
        View.OnClickListener listener = v -> {
            selectedPosition = position;

            items.get(position).setSelected(holder.radioButton.isChecked());
            notifyDataSetChanged();
        };

        holder.radioButton.setChecked(position == selectedPosition);
        holder.radioButton.setOnClickListener(listener);
        holder.itemView.setOnClickListener(listener);
        // Every check or uncheck of this button is copied into the bank's selected flag and the
        // container's enabled state.
        holder.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            items.get(position).setSelected(isChecked);
            holder.layout_logo.setEnabled(isChecked);
        });


    }

    public void setListener(PaymentCallback listener) {
        this.listener = listener;
    }

    public void setItems(List<BankListResponse.Bank> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_gateway, parent, false);
        return new ContactViewHolder(view, listener);
    }

    public interface PaymentCallback {

    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView img_logo;

        RelativeLayout layout_logo;

        RadioButton radioButton;

        ContactViewHolder(View itemView, PaymentCallback listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindGateway(Context context, BankListResponse.Bank bank) {
            // Glide loads whatever getLogo returns into img_logo.
            requestManager.load(bank.getLogo()).into(img_logo);
        }


    }
}
