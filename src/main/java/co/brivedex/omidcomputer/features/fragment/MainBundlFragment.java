/*
 * Shows one slide page. newInstance packs the slide id, caption and image URL into the fragment
 * arguments; onCreateView reads them back, sets the caption, and hands the image URL and loading
 * indicator to the image loader. It then builds a presenter and asks it to load the slide.
 * onAttach keeps the host context for the image loader and rejects any host that does not
 * implement OnActionListener. Views are bound in onCreateView and unbound in onDestroyView, while
 * the presenter's subscribe and unsubscribe follow onResume and onPause.
 */
package co.brivedex.omidcomputer.features.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.utils.imageloader.ImageLoader;

import com.wang.avi.AVLoadingIndicatorView;

public class MainBundlFragment extends Fragment implements View.OnClickListener, BundlView {

    private Context context;
    private Unbinder unbinder;

    private BundlPresenter presenter;

    @BindView(R.id.slider_image)
    ImageView imgSlider;
    @BindView(R.id.description)
    TextView txtDescription;
    @BindView(R.id.Loading)
    AVLoadingIndicatorView Loading;

    private int sliderId;

    /**
     * The keys "id", "Image" and "Text" must match the getInt and getString calls in onCreateView;
     * the system keeps fragment arguments when it recreates the fragment, so these values come
     * back after recreation.
     */
    public static MainBundlFragment newInstance(int sliderId, String text , String url) {
        MainBundlFragment sf = new MainBundlFragment();
        Bundle b = new Bundle();
        b.putInt("id", sliderId);
        b.putString("Image", url);
        b.putString("Text", text);
        // setArguments stores the argument bundle; getArguments reads it back in onCreateView.
        sf.setArguments(b);
        return sf;
    }

    public MainBundlFragment() {
        // Required empty public constructor
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields and throws if called twice, so it must pair with the
        // single bind done in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.item_slider, container, false);

        unbinder = ButterKnife.bind(this, view);



        // With no arguments the views stay empty and no presenter is created, so onPause and
        // onResume would then hit a null presenter.
        if (getArguments() != null) {
            sliderId = getArguments().getInt("id");
            String desc = getArguments().getString("Text") ;
            String imageUrl = getArguments().getString("Image") ;
            txtDescription.setText(""+desc);

        // context is set in onAttach, which runs before onCreateView; the loader gets the target
        // view, the URL and the loading indicator together.
        ImageLoader.getInstance(context).load(imgSlider,imageUrl,Loading);

            // The presenter constructor calls setPresenter(this) on the view, which sets presenter
            // as well; the assignment and the callback give the same object.
            presenter = new BundlPresenterImpl(this, BundlModelImpl.getInstance());
            presenter.loadSlide(sliderId);
        }


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        // Throws during attach, so a host without the marker interface fails as soon as the
        // fragment is added.
        if (!(context instanceof MainBundlFragment.OnActionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnActionListener");
        }
    }


    @Override
    public void setPresenter(BundlPresenter bundlPresenter) {
        this.presenter = bundlPresenter;
    }

    @Override
    public void showSlide() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the presenter's subscriptions whenever the page leaves the foreground.
        presenter.unsubscribe();
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {



    }

    public interface OnActionListener {

    }
}
