/*
 * Feeds a list view with Topic entries, inflating the given layout for each row and showing each
 * topic's name in its tv_topic_name text view. A ViewHolder stored as the row's tag lets recycled
 * rows skip the view lookup.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miterix.environmentalscience.R;

import java.util.ArrayList;

public class TopicAdapter extends BaseAdapter {
    public Context context;
    public int layoutId;
    public ArrayList<Topic> topics;

    /**
     * Reassigned on every getView call, so it refers only to the row currently being bound.
     */
    public ViewHolder holder;

    public TopicAdapter(Context context,
                 int layoutResId,
                 ArrayList<Topic> items) {
        super();
        this.context = context;
        this.layoutId = layoutResId;
        this.topics = items;
    }

    @Override
    public int getCount() {
        return this.topics.size();
    }

    @Override
    public Object getItem(int position) {
        return this.topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not stay with its topic when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                // Inflated without a parent, so the list view attaches the returned row itself.
                convertView = inflater.inflate(this.layoutId, null);

                holder.title = convertView.findViewById(R.id.tv_topic_name);

                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Topic topic = this.topics.get(position);
        holder.title.setText(topic.name);

        return convertView;
    }

    public class ViewHolder {
        public TextView title;
    }
}
