package com.miterix.environmentalscience;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheTenTopicsThenQuestionPapers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_list);
        int[] names = {R.string.paribesher_upadan, R.string.bastutantra, R.string.sampad_o_shakti,
                R.string.paribesher_biparjay, R.string.paribesher_abakshay_o_dushan,
                R.string.paribesh_samparkita_samasyabali, R.string.sangrakshan_unnyan_o_andolan,
                R.string.paribesh_o_janaswasthya, R.string.manabadhikar, R.string.paribesh_neeti,
                R.string.question_papers};
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            assertEquals(activity.getString(names[i]), row.getText().toString());
        }
    }
}
