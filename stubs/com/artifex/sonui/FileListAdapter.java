// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The explorer's file list: one row per FileItem, showing the file's name. */
public class FileListAdapter extends BaseAdapter
{
    private final LayoutInflater inflater;
    private final boolean showControls;
    private final ArrayList<FileItem> items = new ArrayList<>();

    public FileListAdapter(LayoutInflater inflater, boolean showControls)
    {
        this.inflater = inflater;
        this.showControls = showControls;
    }

    public void add(FileItem item)
    {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clear()
    {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public Object getItem(int position) { return items.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TextView row = convertView instanceof TextView ? (TextView) convertView
                : (TextView) inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        FileItem item = items.get(position);
        row.setText(item.file.getDocType());
        row.setTag(item);
        return row;
    }
}
