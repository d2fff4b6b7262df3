// Stand-in for the android.databinding runtime (not served): the mapper the binding compiler generates for this app.
package android.databinding;

import android.view.View;

import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.databinding.MediaAudioItemBinding;

/** Binding layouts of the app: their root tag ("layout/NAME_0") and binding class. */
class DataBinderMapper {

    ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.media_audio_item) {
            return MediaAudioItemBinding.bind(view, component);
        }
        return null;
    }

    int getLayoutId(String tag) {
        return "layout/media_audio_item_0".equals(tag) ? R.layout.media_audio_item : 0;
    }
}
