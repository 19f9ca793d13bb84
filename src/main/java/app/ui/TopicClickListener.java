/*
 * Opens the screen for whichever main-list entry was tapped. The tapped row's name is taken from
 * the activity's displayedItems at the same position. It is compared, one resource at a time, with
 * a series of string resources through TopicMatcher, and the first match decides the destination.
 * Content topics open TopicDetails with a FILE_PATH extra naming an HTML file in the app's assets.
 * The question papers entry opens University, and a name that matches none of the resources does
 * nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miterix.environmentalscience.MainActivity;
import com.miterix.environmentalscience.R;
import com.miterix.environmentalscience.TopicDetails;
import com.miterix.environmentalscience.University;

public final class TopicClickListener implements AdapterView.OnItemClickListener {
    /**
     * The activity supplies the resources used for matching, the displayed list and the context
     * for starting screens.
     */
    public final MainActivity activity;

    public TopicClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes displayedItems, so that list must hold the rows in the order the
        // adapter shows them. A position beyond its size would throw IndexOutOfBoundsException.
        if (TopicMatcher.matchesTopic(this.activity, R.string.paribesher_upadan, this.activity.displayedItems.get(position).name)) {
            // TopicMatcher reads each resource string as a regular expression. A name that matched
            // several of them would go to the earliest branch.
            Intent details = new Intent(activity, TopicDetails.class);
            // The extra holds a file URL under the android_asset root, which points at a file
            // packaged in the app's assets folder rather than on device storage.
            details.putExtra("FILE_PATH", "file:///android_asset/html/paribesher_upadan_details.html");
            activity.startActivity(details);
            // Each match returns right after starting the screen, so later resources are never
            // compared.
            return;
        }
        else if (TopicMatcher.matchesTopic(this.activity, R.string.bastutantra, this.activity.displayedItems.get(position).name)) {
            Intent details = new Intent(activity, TopicDetails.class);
            details.putExtra("FILE_PATH", "file:///android_asset/html/bastutantra_details.html");
            activity.startActivity(details);
            return;
        }
        else if (TopicMatcher.matchesTopic(this.activity, R.string.sampad_o_shakti, this.activity.displayedItems.get(position).name)) {
            Intent details = new Intent(activity, TopicDetails.class);
            details.putExtra("FILE_PATH", "file:///android_asset/html/sampad_o_shakti_details.html");
            activity.startActivity(details);
            return;
        }

        else if (TopicMatcher.matchesTopic(this.activity, R.string.paribesher_biparjay, this.activity.displayedItems.get(position).name)) {
            Intent details = new Intent(activity, TopicDetails.class);
            details.putExtra("FILE_PATH", "file:///android_asset/html/paribesher_biparjay_details.html");
            activity.startActivity(details);
            return;
        }
        else if (TopicMatcher.matchesTopic(this.activity, R.string.paribesher_abakshay_o_dushan, this.activity.displayedItems.get(position).name)) {
            Intent details = new Intent(activity, TopicDetails.class);
            details.putExtra("FILE_PATH", "file:///android_asset/html/paribesher_abakshay_o_dushan_details.html");
            activity.startActivity(details);
            return;
        }
        else if (TopicMatcher.matchesTopic(this.activity, R.string.paribesh_samparkita_samasyabali, this.activity.displayedItems.get(position).name)) {
            Intent details = new Intent(activity, TopicDetails.class);
            details.putExtra("FILE_PATH", "file:///android_asset/html/paribesh_samparkita_samasyabali_details.html");
            activity.startActivity(details);
            return;
        }
        else if (TopicMatcher.matchesTopic(this.activity, R.string.sangrakshan_unnyan_o_andolan, this.activity.displayedItems.get(position).name)) {
            Intent details = new Intent(activity, TopicDetails.class);
            details.putExtra("FILE_PATH", "file:///android_asset/html/sangrakshan_unnyan_o_andolan_details.html");
            activity.startActivity(details);
            return;
        }
        else if (TopicMatcher.matchesTopic(this.activity, R.string.paribesh_o_janaswasthya, this.activity.displayedItems.get(position).name)) {
            Intent details = new Intent(activity, TopicDetails.class);
            details.putExtra("FILE_PATH", "file:///android_asset/html/paribesh_o_janaswasthya_details.html");
            activity.startActivity(details);
            return;
        }
        else if (TopicMatcher.matchesTopic(this.activity, R.string.manabadhikar, this.activity.displayedItems.get(position).name)) {
            Intent details = new Intent(activity, TopicDetails.class);
            details.putExtra("FILE_PATH", "file:///android_asset/html/manabadhikar_details.html");
            activity.startActivity(details);
            return;
        }
        else if (TopicMatcher.matchesTopic(this.activity, R.string.paribesh_neeti, this.activity.displayedItems.get(position).name)) {
            Intent details = new Intent(activity, TopicDetails.class);
            details.putExtra("FILE_PATH", "file:///android_asset/html/paribesh_neeti_details.html");
            activity.startActivity(details);
            return;
        }
        else if (TopicMatcher.matchesTopic(this.activity, R.string.question_papers, this.activity.displayedItems.get(position).name)) {
            // Unlike the other entries, this one opens University with no extra.
            Intent details = new Intent(activity, University.class);
            activity.startActivity(details);
            return;
        }
    }
}
