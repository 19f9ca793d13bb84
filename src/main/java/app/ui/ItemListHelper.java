/*
 * Appends the given topic to the list, then returns a new, empty Topic.
 */
package app.ui;

import java.util.ArrayList;

public final class ItemListHelper {

    public static Topic addTopic(final ArrayList<Topic> topicsList, final Topic topic) {
        topicsList.add(topic);
        return new Topic();
    }
}
