/*
 * Fills the holder's icon and title fields from the row view at construction and clears them on
 * unbind; ButterKnife.bind finds this class from the holder's binary name plus "_ViewBinding".
 */
package co.brivedex.omidcomputer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

/**
 * Binds the category cell views by id; unbind nulls them.
 */
public class CategoryAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ContactViewHolder target;

  public CategoryAdapter$ContactViewHolder_ViewBinding(CategoryAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of the wrong type makes Butterknife throw, naming
    // the quoted field.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgCategoryIcon, "field 'imgIcon'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtCategoryTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ContactViewHolder target = this.target;
    // Only the first unbind does the work; a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtTitle = null;
  }
}
