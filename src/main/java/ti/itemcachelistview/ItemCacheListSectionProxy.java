/*
 * Keeps the child views of list items whose data sets "cacheItem" to true, and reuses them when
 * the same row is bound again; all other items use the base list section behavior.
 * generateCellContent stores a TiListItem on the cell, then calls populateViews. For cached items,
 * populateViews hands off to handleCachedItem. That method builds the views for a position once,
 * stores them in rowCache as a ViewBindingMap, applies the item's data and re-attaches the root
 * views to the current cell. Cache entries are keyed only by section and item index, so they stay
 * tied to a position until resetCachedRows clears them.
 */
package ti.itemcachelistview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiC;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

import ti.modules.titanium.ui.widget.listview.ListSectionProxy;
import ti.modules.titanium.ui.widget.listview.TiBaseListViewItem;
import ti.modules.titanium.ui.widget.listview.TiListItem;
import ti.modules.titanium.ui.widget.listview.TiListViewTemplate;

/**
 * Proxy object for a section of the list view.
 * In charge of creating and populating list item cells.
 */
public class ItemCacheListSectionProxy extends ListSectionProxy
{
    static final String TAG = "ListSectionProxy";
    /**
     * Keys are "section.item" strings from rowId, and each value holds every view created for that
     * row position.
     */
    HashMap<String, ViewBindingMap> rowCache = new HashMap<>();

    /**
     * The TiListItem stored as the cell's tag is what populateViews later reads back to process
     * row-level properties.
     */
    @Override
    public void generateCellContent(int sectionIndex, KrollDict data, TiListViewTemplate template,
                                    TiBaseListViewItem itemContent, int itemPosition, View item_layout) {
        Log.d(TAG, "custom generateCellContent");
        TiViewProxy itemProxy = template.getRootItem().getViewProxy();
        TiListItem item = new TiListItem(itemProxy, (TiCompositeLayout.LayoutParams) itemContent.getLayoutParams(), itemContent, item_layout);
        itemContent.setTag(item);
        if (data == null || template == null) {
            return;
        }
        // A missing key and a false value both mean the item is not cached. Cached items skip this
        // step because handleCachedItem creates or reuses their views itself.
        if (!data.containsKey("cacheItem") || !data.getBoolean("cacheItem")) {
            generateChildContentViews(template.getRootItem(), null, itemContent, true);
        }
        populateViews(data, itemContent, template, itemPosition, sectionIndex, item_layout);
    }

    /**
     * Uncached items go straight to the base implementation. Cached items get row properties from
     * their "properties" dict or the template root's defaults, and their child views from
     * handleCachedItem. After that, only the changed row properties are applied.
     */
    @Override
    public void populateViews(KrollDict data, TiBaseListViewItem cellContent, TiListViewTemplate template, int itemIndex, int sectionIndex, View item_layout) {
        if (!data.containsKey("cacheItem") || !data.getBoolean("cacheItem")) {
            super.populateViews(data, cellContent, template, itemIndex, sectionIndex, item_layout);
            return;
        }

        Log.d(TAG, "custom populateViews: " + sectionIndex +", "+ itemIndex);
        Log.d(TAG, "data: "+ data.toString());
        // The tag is set in generateCellContent, so any other value means the cell did not come
        // through that method.
        Object cell = cellContent.getTag();
        if (!(cell instanceof TiListItem)) {
            Log.e(TAG, "Cell is not TiListItem. Something is wrong..", Log.DEBUG_MODE);
            return;
        }
        TiListItem listItem = (TiListItem) cell;

        KrollDict listItemProperties;
	    String itemId = null;
        if (data.containsKey(TiC.PROPERTY_PROPERTIES)) {
            listItemProperties = new KrollDict((HashMap)data.get(TiC.PROPERTY_PROPERTIES));
        } else {
            listItemProperties = template.getRootItem().getDefaultProperties();
        }
        if (listItemProperties.containsKey(TiC.PROPERTY_ITEM_ID))
            itemId = TiConvert.toString(listItemProperties.get(TiC.PROPERTY_ITEM_ID));
        appendExtraEventData(listItem, itemIndex, sectionIndex, TiC.PROPERTY_PROPERTIES, itemId);

        handleCachedItem(data, cellContent, template, itemIndex, sectionIndex, item_layout, itemId);

        // If nothing differs from what the item view already has, processProperties is not called
        // at all.
        KrollDict listItemDiff = cellContent.getViewItem().generateDiffProperties(listItemProperties);
        if (!listItemDiff.isEmpty()) {
            Log.d(TAG, "listItemDiff: " + listItemDiff.toString());
            listItem.processProperties(listItemDiff);
        }
    }

    /**
     * The first bind of a position creates the views and records them, and later binds reuse the
     * stored ones. In both cases every binding gets this item's data, and the root views are moved
     * into the given cell.
     */
    private void handleCachedItem(KrollDict data, TiBaseListViewItem cellContent, TiListViewTemplate template, int itemIndex, int sectionIndex, View item_layout, String itemId) {
       // For example, section 1 item 4 gives "1.4".
       String rowId = rowId(sectionIndex, itemIndex);
        Log.d(TAG, "handleCachedItem for row: "+rowId);
        ViewBindingMap rowBindings = rowCache.get(rowId);
        if (rowBindings == null) {
            Log.d(TAG, "cached row not found, creating it");
            rowBindings = new ViewBindingMap();
            generateChildContentViews(template.getRootItem(), null, rowBindings, cellContent, true);
            rowCache.put(rowId, rowBindings);
            Log.d(TAG, "populating views");
            // Event data is attached only when the views are created, so it carries the index and
            // itemId from that first bind.
            for (String binding : rowBindings.getBindings()) {
                ViewBindingMap.ViewInfo info = rowBindings.getViewFromBinding(binding);
                TiUIView view = info.view;
                if (view != null) {
                    appendExtraEventData(view, itemIndex, sectionIndex, binding, itemId);
                }
            }
        }

        Log.d(TAG, "adding views to row cell");
        // The cell is cleared once, so it holds every root view of this row and none of another.
        cellContent.removeAllViews();
        // The item's own dict for a binding takes precedence, and the template's default
        // properties for that binding are the fallback.
        for (String binding : rowBindings.getBindings()) {
            Log.d(TAG, "processing row binding: "+binding);
            ViewBindingMap.ViewInfo info = rowBindings.getViewFromBinding(binding);
            TiListViewTemplate.DataItem dataItem = template.getDataItem(binding);
            TiUIView view = info.view;
            Log.d(TAG, "info.view: "+view);
            if (data.containsKey(binding) && view != null) {
                KrollDict properties = new KrollDict((HashMap)data.get(binding));
                Log.d(TAG, "populating view: " + binding +  " with properties: "+properties.toString());
                view.processProperties(properties);
            } else if (dataItem != null && view != null) {
                Log.d(TAG, "populating view: " + binding +  " with properties: "+properties.toString());
                view.processProperties(dataItem.getDefaultProperties());
            } else {
                Log.w(TAG, "Sorry, " + binding + " isn't a valid binding. Perhaps you made a typo?", Log.DEBUG_MODE);
            }
            // Non-root views were already added to their parent views by
            // generateChildContentViews, so only the top-level views go into the cell.
            if (!info.isRoot) {
                Log.d(TAG, "non-root, skip it");
                continue;
            }
            View nativeView = view.getNativeView();
            ViewParent nativeParent = nativeView.getParent();
            // An Android view can have only one parent, so a cached view still attached to another
            // cell is detached before it is added here.
            if (nativeParent != null) {
                if (nativeParent == cellContent) {
                    Log.d(TAG, "parent is already the cell, skip it");
                    continue;
                }
                ((ViewGroup)nativeParent).removeView(nativeView);
            }
            Log.d(TAG, "adding view to cell");
            cellContent.addView(nativeView, view.getLayoutParams());
        }
    }

    /**
     * The dot separator keeps positions such as (1,12) and (11,2) apart, giving "1.12" and "11.2".
     */
    private String rowId(int sectionIndex, int itemPosition) {
        return sectionIndex + "." + itemPosition;
    }

    /**
     * Walks the template depth-first and creates one view per child item. Each view is recorded
     * under its binding id. Only direct children of the starting item are marked root, and deeper
     * views are added to the view created for their parent item.
     */
    private void generateChildContentViews(final TiListViewTemplate.DataItem item, final TiUIView parentContent, ViewBindingMap viewBindingMap, TiBaseListViewItem itemContent, boolean root) {
        ArrayList<TiListViewTemplate.DataItem> childrenItem = item.getChildren();
        for (int i = 0; i < childrenItem.size(); i++) {
            TiListViewTemplate.DataItem child = childrenItem.get(i);
            TiViewProxy proxy = child.getViewProxy();
            TiUIView view = proxy.createView(proxy.getActivity());
            view.registerForTouch();
            proxy.setView(view);
            // Grandchildren are built and attached before this view is added to its own parent.
            generateChildContentViews(child, view, viewBindingMap, itemContent, false);
            viewBindingMap.bindView(child.getBindingId(), view, root);
            if (!root) {
                parentContent.add(view);
            }
        }
    }

    /**
     * The next bind of each position rebuilds its views. Views already inside a cell stay there
     * until that cell is cleared by removeAllViews.
     */
    public void resetCachedRows() {
        rowCache.clear();
    }

    /**
     * Maps each binding id to its view and a root flag. Binding the same id twice replaces the
     * earlier entry, and iteration follows HashMap order rather than template order.
     */
    private class ViewBindingMap {
        private HashMap<String, ViewInfo> viewsMap;

        public ViewBindingMap() {
            viewsMap = new HashMap<String, ViewInfo>();
        }

        public void bindView(String binding, TiUIView view, boolean isRoot) {
            ViewInfo info = new ViewInfo(view, isRoot);
            viewsMap.put(binding, info);
        }

        public ViewInfo getViewFromBinding(String binding) {
            return viewsMap.get(binding);
        }

        public Set<String> getBindings() {
            return viewsMap.keySet();
        }

        public class ViewInfo {
            TiUIView view;
            boolean isRoot;

            ViewInfo(TiUIView view, boolean isRoot) {
                this.view = view;
                this.isRoot = isRoot;
            }
        }
    }
}
