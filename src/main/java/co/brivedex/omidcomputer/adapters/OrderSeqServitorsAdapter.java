/*
 * Shows service providers as single-choice rows, each with a radio button titled with the
 * provider's name, a rate line and a cover image. selectedPosition holds the chosen row, and the
 * choice is mirrored into each provider's selected flag. updateItems diffs in a new list and
 * carries the choice to the same provider's new index. Each holder also listens to an event stream
 * from AppClass's model, where Boolean events switch the row between enabled and dimmed.
 */
package co.brivedex.omidcomputer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.model.TextValue;
import co.brivedex.omidcomputer.model.order.OrderFlags;
import co.brivedex.omidcomputer.model.order.ProviderListResponse;
import co.brivedex.omidcomputer.utils.AppClass;
import co.brivedex.omidcomputer.utils.UiUtils;
import co.brivedex.omidcomputer.utils.imageloader.ImageLoader;

import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderSeqServitorsAdapter extends RecyclerView.Adapter<OrderSeqServitorsAdapter.ContactViewHolder> {
    private final String tag = OrderSeqServitorsAdapter.class.getSimpleName();
    private Context context;
    private List<ProviderListResponse.Provider> items = new ArrayList<>();
    /**
     * -1 means nothing is chosen; any other value is an index into items.
     */
    private int selectedPosition = -1;

    public OrderSeqServitorsAdapter(Context context) {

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

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ContactViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.bindServitor(items.get(position));
        holder.radioButton.setText("" + items.get(position).getTitle());
        // While nothing is chosen, each bound row's container starts disabled; once a row is
        // chosen, the container's state comes only from the checked-change listener.
        if (selectedPosition == -1) {
            holder.layout.setEnabled(false);
        }
        // This can fire the checked-change listener still attached from this holder's previous
        // bind; that listener touches only this same holder's layout.
        holder.radioButton.setChecked(position == selectedPosition);

        // Reads the holder's current position instead of the captured one, then requests a full
        // rebind so that exactly one radio button shows checked. Example: tapping the third row
        // sets selectedPosition to 2, and every other row rebinds unchecked.
        View.OnClickListener listener = v -> {
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();

            // Only the tapped provider is marked selected, whether its row or its button was
            // tapped.
            for (ProviderListResponse.Provider item : items)
                item.setSelected(item == items.get(selectedPosition));
        };


        holder.itemView.setOnClickListener(listener);
        holder.radioButton.setOnClickListener(listener);
        holder.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            holder.layout.setEnabled(isChecked);

        });
    }

    @Override
    public int getItemViewType(int position) {
        return  position;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_servitor, parent, false);
        return new ContactViewHolder(view);
    }

    public void updateItems(List<ProviderListResponse.Provider> items) {

        // The checked provider is followed to its new row, or to none when it is filtered out.
        ProviderListResponse.Provider selected = selectedPosition == -1 ? null : this.items.get(selectedPosition);
        removeMissing(items);
        addMissing(items);
        reorderItems(items);
        // indexOf gives -1 when nothing was chosen or the chosen provider was removed. Example: B
        // chosen at 1 in [A,B], with new list [B,C], becomes [B] then [B,C], so selectedPosition
        // becomes 0.
        selectedPosition = this.items.indexOf(selected);
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView txt_rate;
        ImageView img_header;
        RadioButton radioButton;
        AVLoadingIndicatorView Loading;
        ConstraintLayout layout;
        String rate;
        /**
         * The subscription for the provider this holder currently shows; it is replaced on every
         * bind.
         */
        private Disposable events;


        ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @SuppressLint({"CheckResult", "SetTextI18n"})
        void bindServitor(ProviderListResponse.Provider provider) {
            // The subscription of the last bind is disposed first; a Boolean event turns the row on
            // or off and changes its alpha, and the other listed types are ignored.
            if (events != null)
                events.dispose();
            // Subscribed on the io scheduler but delivered on the Android main thread, which the
            // view changes in the handler need.
            events = AppClass.getModel()
                    .getSubject().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        Log.d(tag, "accept: " + o);
                        if (o instanceof OrderFlags) {


                        } else if (o instanceof TextValue) {


                        } else if ((Boolean) o) {

                            // On a true event, only the row whose radio button is checked gets an
                            // enabled container.
                            if (radioButton.isChecked())
                                layout.setEnabled(true);
                            else
                                layout.setEnabled(false);

                            layout.setAlpha(1.0f);

                            UiUtils.setViewsEnabled(true, layout);
                        } else {

                            layout.setAlpha(0.5f);
                            UiUtils.setViewsEnabled(false, layout);
                        }
                    });

            // The text is the label from resources, a space, then the provider's rate.
            txt_rate.setText(rate + " " + provider.getRate());
            // An empty cover skips the load and leaves the view's current image; otherwise the
            // loading indicator is passed to the loader along with the image view.
            if (!provider.getCover().equals(""))
                ImageLoader.getInstance(context).load(img_header, provider.getCover(), Loading);
        }
    }

    private void addMissing(List<ProviderListResponse.Provider> items) {
        for (int i = 0, n = items.size(); i < n; i++) {
            final ProviderListResponse.Provider item = items.get(i);
            if (!this.items.contains(item)) {
                insertItem(i, item);
            }
        }
    }

    private void removeMissing(List<ProviderListResponse.Provider> items) {
        // Backwards, so that removals do not shift indexes not yet visited.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            final ProviderListResponse.Provider model = this.items.get(i);
            if (!items.contains(model)) {
                removeAt(i);
            }
        }
    }

    private void reorderItems(List<ProviderListResponse.Provider> items) {
        // From the end, so each move settles position i without disturbing later positions.
        for (int i = items.size() - 1; i >= 0; i--) {
            final ProviderListResponse.Provider item = items.get(i);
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

    private void insertItem(int position, ProviderListResponse.Provider item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    private void moveItem(int fromPosition, int toPosition) {
        final ProviderListResponse.Provider item = items.remove(fromPosition);
        items.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setItems(List<ProviderListResponse.Provider> items) {
        this.items = items;
    }
}
