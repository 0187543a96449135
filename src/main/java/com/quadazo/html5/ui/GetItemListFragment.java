/*
 * Lists the items returned by GetItemListLogic.getMyDataItemList and opens GetItemInfoActivity for
 * the tapped one. The list is loaded into mViewList in onActivityCreated. The inner adapter is
 * built with no data of its own: its row count and views read mViewList directly, so rows, ids and
 * click positions all index the same list.
 */
package com.quadazo.html5.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quadazo.html5.ItemPojo;
import com.quadazo.html5.R;
import com.quadazo.html5.logic.GetItemListLogic;
import com.quadazo.html5.ui.phone.GetItemInfoActivity;

import java.util.ArrayList;

public class GetItemListFragment extends ListFragment {

    /**
     * Page size that initParam puts into mloaderCallListSize.
     */
    public static final int DEFAULT_OFFSET = 20; // デフォルトオフセット値

    private ListView mListView;
    private ArrayList<ItemPojo> mViewList;

    private ArrayAdapter<ArrayList<ItemPojo>> adapter;

    private int mLoaderId;
    private int mOffset;

    boolean isLoadingStatus;
    private int mloaderCallListSize;
    View listFooterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initParam(false);
    }

    /**
     * Clears the list and offset and resets the call size. With true it keeps mLoaderId and leaves
     * isLoadingStatus true; with false it zeroes the loader id and clears the flag. onCreate uses
     * false.
     */
    public void initParam(boolean isLoadParameterChange){

        mViewList = null;
        mOffset = 0;
        isLoadingStatus = true;
        mloaderCallListSize = DEFAULT_OFFSET;
        if(!isLoadParameterChange){
            mLoaderId = 0;
            isLoadingStatus = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_get_item_list, container, false);
        mListView = (ListView)v.findViewById(android.R.id.list);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GetItemListLogic logic = new GetItemListLogic(getActivity());
        // The list is replaced each time onActivityCreated runs, before the adapter that reads it
        // is attached.
        mViewList = logic.getMyDataItemList();
        adapter = new GetItemListAdapter(getActivity(),R.layout.fragment_get_item_list_row);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The position indexes mViewList directly, matching getView, which uses the same index for
        // the row.
        ItemPojo itemPojo = mViewList.get(position);
        Intent intent = new Intent(getActivity(),GetItemInfoActivity.class);
        intent.putExtra("item_id", itemPojo.item_id);
        startActivity(intent);
    }

    class GetItemListAdapter extends ArrayAdapter<ArrayList<ItemPojo>> {
        Context mContext;

        public GetItemListAdapter(Context context,int textViewResourceId){
            super(context,textViewResourceId);
        }

        @Override
        public int getCount() {
            // A null list gives zero rows, so the list stays empty until the data is loaded.
            return (mViewList != null) ? mViewList.size() : 0;
        }



        @Override
        public long getItemId(int position) {
            // Returns -1 when there is no list; otherwise the item's id converted with
            // Long.valueOf.
            return (mViewList != null) ? Long.valueOf(mViewList.get(position).item_id) : -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // A recycled row is reused; a new one is inflated with attachToRoot false, so the
            // ListView attaches it itself.
            if (row == null) {
                row = getActivity().getLayoutInflater().inflate(R.layout.fragment_get_item_list_row, parent,false);
            }

            ItemPojo itemPojo = mViewList.get(position);

	        // Only the item name is shown in each row.
	        TextView itemName = (TextView) row.findViewById(R.id.item_name);
            itemName.setText(itemPojo.item_name);
            return row;
        }
    }
}
