/*
 * Turns an array of DuaListActivity.Folder values into list rows. It inflates the row layout only
 * when the list has no recycled view to offer, then fills the icon, name and description views
 * from the item at that position.
 */
package com.velberio.mishary.android.duarabbana;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows each DuaListActivity.Folder as one layoutResourceId row: its icon in imageViewFolderIcon,
 * its name in textViewFolderName and its description in textViewFolderDescription.
 */
public class FolderAdapter extends ArrayAdapter<DuaListActivity.Folder> {

	/**
	 * The row layout id used for inflation in getView; the same id is also handed to the
	 * superclass.
	 */
	int layoutResourceId;

	public FolderAdapter(Context context, int layoutResourceId, DuaListActivity.Folder[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled convertView already has the three child views, so only a null one is
		// inflated; passing false leaves the new row unattached so the ListView can add it itself.
		if (row == null) {
			// The cast needs the adapter's Context to be an Activity; any other Context throws
			// ClassCastException here.
			row = ((Activity) getContext()).getLayoutInflater().inflate(layoutResourceId, parent, false);
		}
		// Every row is rebound, recycled ones included, so a reused row never keeps the previous
		// folder's icon or text.
		DuaListActivity.Folder folder = getItem(position);
		((ImageView) row.findViewById(R.id.imageViewFolderIcon)).setImageResource(folder.folderIcon);
		((TextView) row.findViewById(R.id.textViewFolderName)).setText(folder.folderName);
		((TextView) row.findViewById(R.id.textViewFolderDescription)).setText(folder.folderDescription);
		return row;
	}
}
