// Stand-in for EmptyViewHelper of flexible-adapter-ui, which no registry here serves: it shows the
// empty view while the adapter holds no item and hides it otherwise.
package eu.davidea.flexibleadapter.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class EmptyViewHelper {

    /**
     * Returns nothing here, while the library's create returns the helper it builds.
     */
    public static void create(FlexibleAdapter<?> adapter, View emptyView) {
        Runnable update = () -> emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update.run();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                update.run();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                update.run();
            }
        });
        update.run();
    }
}
