/*
 * Stand-in for the support library's ListFragment (ActionBarSherlock 3.x): clicks on the
 * android.R.id.list of its view reach onListItemClick.
 */
package android.support.v4.app;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class ListFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view must hold android.R.id.list; the support library builds a default list.
        ListView list = (ListView) view.findViewById(android.R.id.list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                onListItemClick((ListView) parent, v, position, id);
            }
        });
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
    }
}
