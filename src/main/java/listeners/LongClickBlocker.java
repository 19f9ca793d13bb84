package listeners;

import android.view.View;

import com.miterix.environmentalscience.TopicDetails;

/**
 * Consumes every long click on the topic page, so that no text selection starts.
 */
public final class LongClickBlocker implements View.OnLongClickListener {
    public final TopicDetails activity;

    public LongClickBlocker(TopicDetails activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
