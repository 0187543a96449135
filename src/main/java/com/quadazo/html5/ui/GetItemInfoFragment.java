/*
 * Shows the name and explanation of one item. The item id comes from the host intent's "item_id".
 * The record is loaded through ItemMaster in onActivityCreated, after onCreateView has bound the
 * two text views it fills.
 */
package com.quadazo.html5.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadazo.html5.GetTitlePojo;
import com.quadazo.html5.ItemMaster;
import com.quadazo.html5.R;

public class GetItemInfoFragment extends Fragment {
	public static final String TAG = "GetItemInfoFragment";

	TextView mItemName;
	TextView mExplanation;
	TextView mMsg;

	GetTitlePojo mGetTitlePojo;

	private String mItemId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read from the activity's intent, so this fragment needs a host started with the item id.
		mItemId = getActivity().getIntent().getStringExtra("item_id");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_get_item_info, container, false);

		mItemName    = (TextView) v.findViewById(R.id.item_name);
		mExplanation = (TextView) v.findViewById(R.id.explanation);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// A fresh ItemMaster serves only to look up the record by id, and the object it returns
		// supplies both texts.
		ItemMaster itemMasterHelper = new ItemMaster();
		ItemMaster itemMaster  = itemMasterHelper.getItemMaster(getActivity(),mItemId);

		mItemName.setText(itemMaster.item_name);
		mExplanation.setText(itemMaster.explanation);

	}
}
