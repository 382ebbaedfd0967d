/*
 * Builds a plain ListView of titles. updateCategories copies each category's title in order into a
 * new ArrayAdapter, so position i in a pick is index i in the list passed last.
 */
package co.brivedex.omidcomputer.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists category titles; a pick reports its position in the list last passed to updateCategories
 * and closes the dialog.
 */
public class CategoryDialog extends Dialog {

    private ListView lvCategory;

    public CategoryDialog(Context context, OnCategorySelectedListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_category);
        lvCategory = findViewById(R.id.lvCategory);
        // Dismiss is called before the listener runs with the picked position.
        lvCategory.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onCategorySelected(position);
        });
    }

    /**
     * Replaces the adapter on each call. Before the first call the list has no adapter and shows
     * nothing, and an empty input shows an empty list.
     */
    public void updateCategories(List<CategoryModel.Results> categories) {
        List<String> titles = new ArrayList<>();
        for (CategoryModel.Results category : categories) {
            titles.add(category.getTitle());
        }
        lvCategory.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(int position);
    }
}
