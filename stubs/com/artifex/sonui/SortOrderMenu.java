// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.sonui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.view.View;

/**
 * Chooses the explorer's sort order: 1 name ascending, 2 name descending, 3 oldest first,
 * 4 newest first, 5 smallest first, 6 largest first, 7 type ascending, 8 type descending.
 */
public class SortOrderMenu extends Spinner
{
    public interface SortOrderListener
    {
        void onSortOrderChanged(int newSortOrder);
    }

    private SortOrderListener listener;

    public SortOrderMenu(Context context)
    {
        this(context, null);
    }

    public SortOrderMenu(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                new String[]{"Name A-Z", "Name Z-A", "Oldest", "Newest", "Smallest", "Largest", "Type A-Z", "Type Z-A"}));
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null)
                    listener.onSortOrderChanged(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    public void setSortOrderListener(SortOrderListener listener)
    {
        this.listener = listener;
    }

    /** Redraws the menu after a layout change. */
    public void refresh(int delay)
    {
        requestLayout();
    }
}
