/*
 * Shows a user's orders as cards: creation time, an optional description, the scheduled date with
 * an optional time window, the current step, address, status title, tracking code, and an icon and
 * colour chosen by status code. The labels and colours come from holder fields that the
 * ViewBinding class fills when the holder is created, before bind runs. Tapping a card reports the
 * adapter position through OrderClickListener, and the caller can turn that position back into an
 * order with getItem. The listener is copied into each holder when it is created.
 */
package co.brivedex.omidcomputer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.order.OrderListResponse;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ContactViewHolder> {

    private List<OrderListResponse.Order> items = new ArrayList<>();
    private ContactViewHolder.OrderClickListener listener;

    /**
     * Passed to every bind. The bind shown here does not read it.
     */
    private Context context;

    public OrderListAdapter(Context context) {
        try {
            this.context = context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public void setListener(ContactViewHolder.OrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        holder.bind(context, items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list from setItems gives zero cards.
        if (items == null) return 0;
        else return items.size();
    }

    public void setItems(List<OrderListResponse.Order> items) {
        this.items = items;
    }

    /**
     * Lets a click callback map the reported position to an order. An index outside the list
     * throws IndexOutOfBoundsException from List.get.
     */
    public OrderListResponse.Order getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions. For
        // example, 4 orders give types 0 to 3.
        return position;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_list, parent, false);
        // The holder keeps this listener in a final field, so later setListener calls do not
        // change it.
        return new ContactViewHolder(v, listener);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView txtCurrentStep;
        TextView txtDate;
        TextView txtTime;
        TextView txtState;
        TextView txtPeygiri;
        TextView txtDesc;
        TextView txtAddress;
        TextView txtDetail;
        TextView imgState;
        CardView cardView;
        /**
         * Package-visible so that the ViewBinding class can fill them from resources.
         */
        String requestNumber, requestDesc, requestAddress, requestDate, reqCurrentStep;
        int colorValid, colorValid2, colorReject, colorWait;

        private final OrderClickListener listener;

        ContactViewHolder(View itemView, OrderClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(Context context, OrderListResponse.Order order) {

            // A null order leaves the card showing whatever it showed before.
            if (order != null) {
                // Any exception thrown while filling the card is caught and logged, and the views
                // not yet set keep their earlier content.
                try {
                    txtTime.setText("" + order.getCreatedAt());

                    // A null or empty description hides the line with GONE, which also frees its
                    // space in the card.
                    if (order.getDescription() == null || order.getDescription().equals("")) {
                        txtDesc.setVisibility(View.GONE);
                    } else {
                        txtDesc.setVisibility(View.VISIBLE);
                        txtDesc.setText(requestDesc + " " + order.getDescription());
                    }
                    // A missing date or time is taken as empty, so the rest of the row is still
                    // bound.
                    if (order.getDoDate() == null || order.getDoDate().equals("")) {
                        txtDate.setVisibility(View.GONE);
                    } else {
                        txtDate.setVisibility(View.VISIBLE);
                        // The time window is shown only when both its start and end are present.
                        // With date D, from 9 and to 12 the text is the date label followed by " D
                        // -    9 - 12". If either end is missing, only the label and date are
                        // shown.
                        if (order.getDoTimeFrom() == null || order.getDoTimeFrom().equals("")
                                || order.getDoTimeTo() == null || order.getDoTimeTo().equals("")) {
                            txtDate.setText(requestDate + " " + order.getDoDate());
                        } else {
                            txtDate.setText(requestDate + " " + order.getDoDate() +
                                    " -    " + order.getDoTimeFrom() + " - " + order.getDoTimeTo());
                        }
                    }

                    // A null current step hides the line. Otherwise the line shows the step's
                    // title after its label.
                    if (order.getCurrentStep() == null) {
                        txtCurrentStep.setVisibility(View.GONE);
                    } else {
                        txtCurrentStep.setVisibility(View.VISIBLE);
                        txtCurrentStep.setText(reqCurrentStep + " " + order.getCurrentStep().getStepTitle());
                    }
                    txtAddress.setText(requestAddress + " " + order.getAddress());

                    txtState.setText("" + order.getStatusTitle());

                    // text colour and icon depend on the status code
                    switch (order.getStatusCode()) {
                        case 38:
                            txtState.setTextColor(colorWait);
                            imgState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_loading, 0);

                            break;
                        case 39:
                            txtState.setTextColor(colorValid2);
                            imgState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                            break;
                        case 40:

                            txtState.setTextColor(colorReject);
                            imgState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_red, 0);
                            break;
                        case 41:
                            txtState.setTextColor(colorReject);
                            imgState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_red, 0);
                            break;
                        case 42:

                            txtState.setTextColor(colorValid);
                            imgState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_green, 0);

                            break;
                        case 43:
                            txtState.setTextColor(colorWait);
                            imgState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_loading, 0);

                            break;
                        case 44:

                            txtState.setTextColor(colorValid);
                            imgState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_green, 0);
                            break;
                        case 45:
                            txtState.setTextColor(colorValid);
                            imgState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_green, 0);
                        case 46:

                            txtState.setTextColor(colorValid);
                            imgState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_green, 0);
                            break;
                        case 47:
                            txtState.setTextColor(colorValid);
                            imgState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_green, 0);
                            break;
                    }
                    // The tracking code comes after its label, joined with a single space.
                    txtPeygiri.setText(requestNumber + " " + order.getTrackingCode());


                    // The position is read at tap time, so it matches the card's current place in
                    // the list.
                    cardView.setOnClickListener(v -> listener.onCardClick(getAdapterPosition()));


                } catch (Exception e) {
                    // Problems in binding are only logged at debug level under this tag, and the
                    // card shows whatever was bound up to that point.
                    Log.d("orderListadapter", "bind: " + e);
                }
            }

        }

        /**
         * The caller gets a position, not an order, and looks the order up with getItem.
         */
        public interface OrderClickListener {

            void onCardClick(int postion);
        }

    }
}
