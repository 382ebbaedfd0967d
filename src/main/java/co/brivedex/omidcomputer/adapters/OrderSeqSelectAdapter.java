/*
 * Shows the products picked for an order as rows with a name, an icon, a quantity and plus/minus
 * buttons, and reports the summed quantity to the presenter. The list lives in one static field,
 * so every adapter instance reads and changes the same items. setSelectedItems swaps that list in,
 * and updateItems brings it in line with a new list by removing, inserting and moving entries with
 * matching change notifications. Quantity taps change the product objects in place and then push
 * the new total through updateCartCount.
 */
package co.brivedex.omidcomputer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.fragment.order.select.OrderSqSelectPresenter;
import co.brivedex.omidcomputer.model.order.ProductListResponse;
import co.brivedex.omidcomputer.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderSeqSelectAdapter extends RecyclerView.Adapter<OrderSeqSelectAdapter.ContactViewHolder> {
    private Context context;
    private OrderSqSelectPresenter callback;
    private DetailListener listener;
    /**
     * Static, so it is shared by all instances; setSelectedItems replaces it with the caller's own
     * list, and the diff steps below then modify that list.
     */
    private static List<ProductListResponse.Product> selectedItems = new ArrayList<>();


    public OrderSeqSelectAdapter(Context context, OrderSqSelectPresenter presenter) {
        try {
            this.context = context;
            this.callback = presenter;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public int getItemCount() {
        return selectedItems == null ? 0 : selectedItems.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.bind(holder, callback, selectedItems.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every position its own view type, so a holder is reused
        // only for rows at the same position.
        return position;
    }

    public void setListener(DetailListener listener) {
        this.listener = listener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_select, parent, false);
        return new ContactViewHolder(view, this.listener);
    }

    /**
     * Order matters: removing first leaves the current list a subset of the new one, so
     * addMissing's insert index never passes the end and reorderItems only has to move. Example:
     * current [A,B,C] and new [C,A,D] give [A,C] after removal, [A,C,D] after insertion, then A
     * moves from 0 to 1 for [C,A,D]. Matching uses equals through contains and indexOf.
     */
    public void updateItems(List<ProductListResponse.Product> items)
    {
        removeMissing(items);
        addMissing(items);
        reorderItems(items);
        callback.updateCartCount(calculateTotal());

    }

    private static void refreshHolder(ContactViewHolder holder, int position)
    {

    }


    public class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView detail;
        Button btn_add;
        Button btn_minus;
        TextView txtCount;

        private final DetailListener listener;

        ContactViewHolder(View itemView, DetailListener listener) {
            super(itemView);
            // ButterKnife.bind fills title, detail, btn_add, btn_minus and txtCount through the
            // matching _ViewBinding class, so those fields are non-null only after this call.
            ButterKnife.bind(this, itemView);
            this.listener = listener;

        }

        /**
         * Tapping the row and tapping btn_add both add one, while btn_minus subtracts one. Each
         * tap rewrites the count text and recomputes the total over all shared items. The detail
         * image passes the product id and cover to the listener the holder got at creation.
         */
        @SuppressLint("SetTextI18n")
        void bind(ContactViewHolder holder, OrderSqSelectPresenter presenter,
                  ProductListResponse.Product product) {
            txtCount.setText("" + product.getQuantity());
            title.setText(product.getTitle());
            title.setTag(product.getId());
            ImageLoader.getInstance(context).load(detail, product.getIcon());
            refreshHolder(holder, 0);
            // The total is also reported on every bind, so scrolling rows into view sends the
            // count again.
            presenter.updateCartCount(calculateTotal());
            itemView.setOnClickListener(v -> {
                product.setQuantity(product.getQuantity() + 1);
                txtCount.setText("" + product.getQuantity());
                refreshHolder(holder, product.getQuantity());
                presenter.updateCartCount(calculateTotal());


            });

            btn_add.setOnClickListener(v -> {
                product.setQuantity(product.getQuantity() + 1);
                txtCount.setText("" + product.getQuantity());
                refreshHolder(holder, product.getQuantity());
                presenter.updateCartCount(calculateTotal());

            });

            btn_minus.setOnClickListener(v -> {
                // Clamped at zero: quantity 0 stays 0, and 3 becomes 2.
                product.setQuantity(product.getQuantity() <= 0 ? 0 : product.getQuantity() - 1);
                txtCount.setText("" + product.getQuantity());
                refreshHolder(holder, product.getQuantity());
                presenter.updateCartCount(calculateTotal());
            });

            detail.setOnClickListener(v -> {


                listener.onDetailClick(product.getId(), product.getCover());


            });
        }

    }

    public interface DetailListener {
        void onDetailClick(int id, String image);
    }

    /**
     * Sums the quantities over the whole shared list; for example, quantities 2, 0 and 3 give 5,
     * and an empty list gives 0. Each partial sum is logged.
     */
    private static int calculateTotal() {
        int counts = 0;
        for (int i = 0; i < selectedItems.size(); i++) {

            counts = counts + selectedItems.get(i).getQuantity();
            Log.d("numberbadage", "calculate_number: "+counts);
        }
        return counts;
    }

    private void addMissing(List<ProductListResponse.Product> items) {
        for (int i = 0, n = items.size(); i < n; i++) {
            final ProductListResponse.Product item = items.get(i);
            if (!selectedItems.contains(item)) {
                insertItem(i, item);
            }
        }
    }

    private void removeMissing(List<ProductListResponse.Product> items) {
        // Walks backwards so that removing at i does not shift the indexes still to be visited.
        for (int i = selectedItems.size() - 1; i >= 0; i--) {
            final ProductListResponse.Product model = selectedItems.get(i);
            if (!items.contains(model)) {
                removeAt(i);
            }
        }
    }

    private void reorderItems(List<ProductListResponse.Product> items) {
        // Walks from the end, so each move settles position i without disturbing the later
        // positions already in order.
        for (int i = items.size() - 1; i >= 0; i--) {
            final ProductListResponse.Product item = items.get(i);
            final int fromPosition = selectedItems.indexOf(item);
            if (fromPosition >= 0 && fromPosition != i) {
                moveItem(fromPosition, i);
            }
        }
    }

    private void removeAt(int position) {
        selectedItems.remove(position);
        notifyItemRemoved(position);
    }

    private void insertItem(int position, ProductListResponse.Product item) {
        selectedItems.add(position, item);
        notifyItemInserted(position);
    }

    private void moveItem(int fromPosition, int toPosition) {
        final ProductListResponse.Product item = selectedItems.remove(fromPosition);
        selectedItems.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }


    public void setSelectedItems(List<ProductListResponse.Product> items) {
        OrderSeqSelectAdapter.selectedItems = items;

    }
}
