/*
 * Turns a list of category results into grid cells. The holder wires its views through
 * ButterKnife, onBindViewHolder fills the title and icon, and a tap hands the cell's position back
 * through CategoryClickListener. The context is kept only for the image loader.
 */
package co.brivedex.omidcomputer.adapters;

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
import co.brivedex.omidcomputer.model.home.category.CategoryModel;
import co.brivedex.omidcomputer.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Home grid of categories, one item_category cell (icon and title) each; a tap reports the
 * position to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ContactViewHolder> {

    private Context context;
    private CategoryClickListener listener;
    private List<CategoryModel.Results> items = new ArrayList<>();

    public CategoryAdapter(Context context, CategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the given list by reference and sends no notify, so the change shows only after one.
     */
    public void setItems(List<CategoryModel.Results> items) {
        this.items = items;
    }

    public void clearItems() {
        // A new empty list, so the caller's list is left as it is.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as setItems(null) leaves, counts as zero cells.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        CategoryModel.Results item = items.get(position);
        holder.txtTitle.setText(item.getTitle());
        ImageLoader.getInstance(context).load(holder.imgIcon, item.getIcon());
        // The position is captured when the cell is bound, so the listener gets the index the item
        // had at that bind; a notify after a new list rebinds the cells and refreshes it.
        holder.itemView.setOnClickListener(v -> listener.openOrderSequence(position));
    }

    /**
     * The index refers to positions in the list last passed to setItems.
     */
    public interface CategoryClickListener {
        void openOrderSequence(int position);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView txtTitle;

        /**
         * ButterKnife.bind fills imgIcon and txtTitle before any onBindViewHolder call uses them.
         */
        ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
