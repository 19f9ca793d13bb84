/*
 * A list entry whose name TopicAdapter displays and TopicClickListener matches.
 */
package app.ui;

public class Topic {
    public String name;
}
