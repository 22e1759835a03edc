/*
 * Receives the edited Filter when ClickCallback's apply action fires.
 */
package app.documents;

import com.torvozo.data.model.Filter;

public interface FilterListener {
    public void applyFilter(Filter filter);
}
