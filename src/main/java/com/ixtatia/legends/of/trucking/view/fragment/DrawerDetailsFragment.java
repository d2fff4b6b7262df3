/*
 * Shows one trademark's details inside an activity's drawer. newInstance stores the trademark id
 * in the fragment arguments. onCreateView inflates the layout, binds the views, keeps the id, and
 * subscribes to the data manager's lookup for that id. When a Trademark arrives, onNext picks a
 * logo by id, fills the four value fields, and shows each label only when its value is non-empty.
 * The close button shuts the drawer, and the learn-more button opens the details activity with the
 * stored id.
 */
package com.ixtatia.legends.of.trucking.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.event.CloseEvent;
import com.ixtatia.legends.of.trucking.model.Trademark;
import com.ixtatia.legends.of.trucking.view.activity.TrademarkDetailsActivity;

import rx.Observer;

public class DrawerDetailsFragment extends BaseFragment {
    @Bind(R.id.brand_ico)
    ImageView brandIco;
    @Bind(R.id.brandTitle)
    TextView brandTitle;
    @Bind(R.id.founded)
    TextView founded;
    @Bind(R.id.founders)
    TextView founders;
    @Bind(R.id.headquarters)
    TextView headquarters;
    /**
     * Copied from the arguments in onCreateView and read by onLearnMoreClick. It stays null until
     * the view has been created.
     */
    private String id;
    @Bind(R.id.products)
    TextView products;
    @Bind(R.id.textView8)
    TextView tvFoundedLabel;
    @Bind(R.id.textView9)
    TextView tvFoundersLabel;
    @Bind(R.id.textView10)
    TextView tvHeadLabel;
    @Bind(R.id.textView11)
    TextView tvProductLabel;

    /**
     * The id is kept in the arguments bundle under key "id", which the framework restores when it
     * recreates the fragment. Every reader below uses that same key.
     */
    public static DrawerDetailsFragment newInstance(String id) {
        DrawerDetailsFragment fragment = new DrawerDetailsFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflater from attaching the view, because the fragment manager
        // adds the returned view to container itself.
        View v = inflater.inflate(R.layout.fragment_drawer_details, container, false);
        // Binding comes before the subscription, so the fields are already set by the time onNext
        // writes into them.
        ButterKnife.bind(this, v);
        this.id = getArguments().getString("id");
        // Results arrive through the data manager; an error is logged and told in a toast, and
        // leaves the views at their layout defaults.
        App.getDataManager().getMarkById(getArguments().getString("id")).subscribe(new Observer<Trademark>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.d("e", String.valueOf(e));
                Toast.makeText(getContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Trademark trademark) {
                // This starting value is always replaced before use. Each of the four blocks below
                // reuses visibility and textView for one label.
                int visibility = View.GONE;
                String trademarkId = DrawerDetailsFragment.this.getArguments().getString("id");
                // The logo is chosen by the id string, not by the trademark's contents. Ids "6"
                // and "7" share one logo, and "3", "4" and "8" share another. Any other id, such
                // as "9", falls to default and leaves whatever image the layout set.
                switch (trademarkId) {
                    case "5":
                        DrawerDetailsFragment.this.brandIco.setImageDrawable(ContextCompat.getDrawable(DrawerDetailsFragment.this.getContext(), R.drawable.bharat_logo_medium));
                        break;
                    case "1":
                        DrawerDetailsFragment.this.brandIco.setImageDrawable(ContextCompat.getDrawable(DrawerDetailsFragment.this.getContext(), R.drawable.freightliner_logo_medium));
                        break;
                    case "2":
                        DrawerDetailsFragment.this.brandIco.setImageDrawable(ContextCompat.getDrawable(DrawerDetailsFragment.this.getContext(), R.drawable.western_logo_medium));
                        break;
                    case "6":
                    case "7":
                        DrawerDetailsFragment.this.brandIco.setImageDrawable(ContextCompat.getDrawable(DrawerDetailsFragment.this.getContext(), R.drawable.mitsubishi_logo_medium));
                        break;
                    case "3":
                    case "8":
                    case "4":
                        DrawerDetailsFragment.this.brandIco.setImageDrawable(ContextCompat.getDrawable(DrawerDetailsFragment.this.getContext(), R.drawable.mercedes_logo_medium));
                        break;
                    default:
                        break;
                }
                DrawerDetailsFragment.this.brandTitle.setText(trademark.getTitle());
                // Each value gets a leading space. For example, an empty founded value still sets
                // the field, and it shows a single space.
                DrawerDetailsFragment.this.founded.setText(" " + trademark.getFounded());
                DrawerDetailsFragment.this.founders.setText(" " + trademark.getFounders());
                DrawerDetailsFragment.this.headquarters.setText(" " + trademark.getHeadquarters());
                DrawerDetailsFragment.this.products.setText(" " + trademark.getProducts());
                TextView textView = DrawerDetailsFragment.this.tvFoundedLabel;
                // TextUtils.isEmpty is true for null as well as "", so a label is hidden when its
                // value is missing or empty and shown for any other text. Only the labels change
                // visibility; the value views themselves are never hidden.
                if (TextUtils.isEmpty(trademark.getFounded())) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
                textView.setVisibility(visibility);
                textView = DrawerDetailsFragment.this.tvFoundersLabel;
                if (TextUtils.isEmpty(trademark.getFounders())) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
                textView.setVisibility(visibility);
                textView = DrawerDetailsFragment.this.tvHeadLabel;
                if (TextUtils.isEmpty(trademark.getHeadquarters())) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
                textView.setVisibility(visibility);
                textView = DrawerDetailsFragment.this.tvProductLabel;
                if (TextUtils.isEmpty(trademark.getProducts())) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
                textView.setVisibility(visibility);
            }
        });
        return v;
    }

    public void onEvent(CloseEvent closeEvent) {
    }

    @Override
    @Nullable
    public int getLayout() {
        // Returns the same layout that onCreateView inflates directly.
        return R.layout.fragment_drawer_details;
    }

    /**
     * Called from the click listener set up in the view binder; the drawer has to open from the
     * right edge.
     */
    @OnClick(R.id.close_drawer)
    void onCloseDrawer() {
        ((DrawerLayout) getActivity().findViewById(R.id.drawer)).closeDrawer(Gravity.RIGHT);
    }

    @OnClick(R.id.bt_learn_more)
    void onLearnMoreClick() {
        // Passes the id saved in onCreateView. The button exists only once that view is inflated,
        // so the id has been set by the time it can be clicked.
        TrademarkDetailsActivity.startActivity(getContext(), this.id);
    }
}
