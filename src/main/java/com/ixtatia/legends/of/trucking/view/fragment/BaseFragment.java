package com.ixtatia.legends.of.trucking.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.legends.of.trucking.util.Utils;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;
import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * Base of the app's fragments: inflates getLayout(), binds its views, and keeps the fragment on
 * the event bus (the same bus as App.eventBus) while it is started, so its onEvent methods get
 * the events.
 */
public abstract class BaseFragment extends Fragment {

    abstract int getLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public boolean isTablet(Context context) {
        return Utils.isTablet(context);
    }

    /**
     * A new list with the items of list in their order, each equal item once.
     */
    public <T extends RealmModel> RealmList<T> removeDuplicateFromList(RealmList<T> list) {
        RealmList<T> result = new RealmList<>();
        for (T item : list) {
            if (!result.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
