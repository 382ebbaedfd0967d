/*
 * Lists subcategories as rows with a title and a logo, and reports a tapped row's position to an
 * ItemSelectListener. setItems adopts a caller's list without notifying. updateItems diffs against
 * a new list in three steps, removing, inserting and moving items with fine-grained change
 * notifications. getItem lets the listener turn the reported position back into the item.
 */
package co.brivedex.omidcomputer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;
import co.brivedex.omidcomputer.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderSeqSelectSubCategoryAdapter extends RecyclerView.Adapter<OrderSeqSelectSubCategoryAdapter.ContactViewHolder> {
    private ContactViewHolder.ItemSelectListener listener;
    /**
     * Starts empty; setItems replaces it with the caller's own list, which the later diff steps
     * then modify.
     */
    private List<CategoryModel.Results> items = new ArrayList<>();
    private Context context;

    public OrderSeqSelectSubCategoryAdapter(Context context) {

        try {

            this.context = context;

        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {

        holder.bindItem( context,items.get(position));

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are reused only for rows at the same
        // position.
        return  position;
    }

    /**
     * Must be set before rows are created, because onCreateViewHolder hands the current listener
     * to each new holder and the holder keeps it.
     */
    public void setListener(ContactViewHolder.ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_select_subcategory, parent, false);
        return new ContactViewHolder(view, this.listener);
    }

    /**
     * Example: current [A,B] and new [B,C] remove A to give [B], then insert C at 1 to give [B,C],
     * and nothing moves.
     */
    public void updateItems(List<CategoryModel.Results> items) {
        removeMissing(items);
        addMissing(items);
        reorderItems(items);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ImageView imgLogo;

        ConstraintLayout layout;

        private final ItemSelectListener listener;

        ContactViewHolder(View itemView, ItemSelectListener listener) {
            super(itemView);
            // ButterKnife.bind fills title, imgLogo and layout through the matching _ViewBinding
            // class before bindItem can use them.
            ButterKnife.bind(this, itemView);
            this.listener = listener;

        }


        void bindItem(Context context, CategoryModel.Results item) {

            title.setText(item.getTitle());
            title.setTag(item.getId());
            ImageLoader.getInstance(context).load(imgLogo, item.getIcon());
           // getAdapterPosition is read at tap time, so the reported index follows later inserts,
           // removals and moves rather than the position the row was bound at.
           itemView.setOnClickListener(v -> listener.onSelected(getAdapterPosition()));
        }

        public interface ItemSelectListener {
            void onSelected(int position);
        }
    }

    private void addMissing(List<CategoryModel.Results> items) {
        for (int i = 0, n = items.size(); i < n; i++) {
            final CategoryModel.Results item = items.get(i);
            if (!this.items.contains(item)) {
                insertItem(i, item);
            }
        }
    }

    private void removeMissing(List<CategoryModel.Results> items) {
        // Backwards, so that removals do not shift indexes not yet visited.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            final CategoryModel.Results model = this.items.get(i);
            if (!items.contains(model)) {
                removeAt(i);
            }
        }
    }

    private void reorderItems(List<CategoryModel.Results> items) {
        // From the end, settling each position i while leaving the later, already ordered
        // positions untouched.
        for (int i = items.size() - 1; i >= 0; i--) {
            final CategoryModel.Results item = items.get(i);
            final int fromPosition = this.items.indexOf(item);
            if (fromPosition >= 0 && fromPosition != i) {
                moveItem(fromPosition, i);
            }
        }
    }

    private void removeAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    private void insertItem(int position, CategoryModel.Results item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    private void moveItem(int fromPosition, int toPosition) {
        final CategoryModel.Results item = items.remove(fromPosition);
        items.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Throws as List.get does when the position is outside the list.
     */
    public CategoryModel.Results getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<CategoryModel.Results> items) {
        this.items = items;
    }
}
