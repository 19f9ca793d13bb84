/*
 * Tests whether the selected name matches the whole resource string, which String.matches reads as
 * a regular expression.
 */
package app.ui;

import com.miterix.environmentalscience.MainActivity;

public final class TopicMatcher {

    public static boolean matchesTopic(final MainActivity activity, int topicName, String selectedTopic) {
        return selectedTopic.matches(activity.getResources().getString(topicName));
    }
}
