/*
 * Turns one product's details into groups for an ExpandableListView. buildChildren runs from the
 * constructor and adds up to five groups in a fixed order: description, related products,
 * accessories, videos, then specifications. Each group is added only when it has data.
 * getChildView picks a layout per ChildType and reuses a recycled view only when its class fits
 * that type. The data does not change after construction, so observer registration does nothing
 * and ids come from positions.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.apps.shopper.R;
import unnamed.CachedProduct;
import unnamed.Item2;
import unnamed.Metadata;
import unnamed.Negotiation;
import unnamed.Section;

/**
 * Custom expandable list adapter for displaying related aspects of the currently
 * viewed product.
 *
 */
public final class ProductDetailsAdapter implements ExpandableListAdapter {

  private Context context;
  private CachedProduct product;
  /**
   * Holds ChildGroup objects, and a group's index here is its group position.
   */
  private List children;

  public ProductDetailsAdapter(Context context, CachedProduct product) {
    this.context = context;
    this.product = product;
    buildChildren();
  }

  @Override
  public int getGroupCount() {
    // This can be zero when the product has no hash, tracks, groups, extensions or sections.
    return children.size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return children.get(groupPosition);
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    return ((ChildGroup) children.get(groupPosition)).getChildren().size();
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return ((ChildGroup) children.get(groupPosition)).getChildren().get(childPosition);
  }

  @Override
  public long getGroupId(int groupPosition) {
    // Ids are plain positions, and hasStableIds returning true depends on the list staying the
    // same after construction.
    return groupPosition;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded,
      View convertView, ViewGroup parent) {
    LinearLayout linearLayout;
    // A recycled view is reused only if it is a LinearLayout; otherwise the group layout is
    // inflated without attaching it, and the list adds it itself.
    if (convertView == null || !(convertView instanceof LinearLayout)) {
      linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(
          R.layout.expandable_group_item, parent, false);
    } else {
      linearLayout = (LinearLayout) convertView;
    }
    ChildGroup group = (ChildGroup) getGroup(groupPosition);
    ImageView iconView = (ImageView) linearLayout
        .findViewById(R.id.expandable_group_item_icon);
    // The collapse indicator shows while the group is expanded, and the expand indicator while it
    // is collapsed.
    iconView.setImageResource((isExpanded ? R.drawable.expandable_group_indicator_collapse
        : R.drawable.expandable_group_indicator_expand));
    TextView textView = (TextView) linearLayout
        .findViewById(R.id.expandable_group_item_text);
    textView.setText(group.getTitleRes());
    return linearLayout;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition,
      boolean isLastChild, View convertView, ViewGroup parent) {
    View child = null;
    ProductDetailsChild detailsChild = (ProductDetailsChild) getChild(groupPosition, childPosition);

    LayoutInflater inflater = LayoutInflater.from(context);
    // Each case reuses convertView only if it is the class that case casts to, so a view recycled
    // from another type is never filled with the wrong data. Related products and accessories
    // share one layout, as do description and spec entries. Every ChildType constant has a case,
    // so child is set on every path.
    switch (detailsChild.getType()) {
      case DESCRIPTION: {
        // The cast below depends on this layout's root being a ProductDetailsDetailsListItem.
        if (convertView == null || !(convertView instanceof ProductDetailsDetailsListItem)) {
          child = inflater.inflate(R.layout.product_details_details_list_item, parent, false);
        } else {
          child = convertView;
        }
        ((ProductDetailsDetailsListItem) child).set(detailsChild.getValue());
        break;
      }
      case RELATED_PRODUCT: {
        if (convertView == null || !(convertView instanceof SearchResultsListItem)) {
          child = inflater.inflate(R.layout.search_results_list_item, parent, false);
        } else {
          child = convertView;
        }
        ((SearchResultsListItem) child).set((CachedProduct) detailsChild.getValue());
        break;
      }
      case ACCESSORY: {
        if (convertView == null || !(convertView instanceof SearchResultsListItem)) {
          child = inflater.inflate(R.layout.search_results_list_item, parent, false);
        } else {
          child = convertView;
        }
        ((SearchResultsListItem) child).set((CachedProduct) detailsChild.getValue());
        break;
      }
      case VIDEO: {
        if (convertView == null || !(convertView instanceof VideoListItem)) {
          child = inflater.inflate(R.layout.video_list_item, parent, false);
        } else {
          child = convertView;
        }
        ((VideoListItem) child).set((Metadata) detailsChild.getValue());
        break;
      }
      case SPECS_HEADER: {
        // For a header the value is the section title string built in buildChildren.
        if (convertView == null || !(convertView instanceof TextView)) {
          child = inflater.inflate(R.layout.separator_list_item, parent, false);
        } else {
          child = convertView;
        }
        ((TextView) child).setText((String) detailsChild.getValue());
        break;
      }
      case SPECS_ENTRY: {
        if (convertView == null || !(convertView instanceof ProductDetailsDetailsListItem)) {
          child = inflater.inflate(R.layout.product_details_details_list_item, parent, false);
        } else {
          child = convertView;
        }
        ((ProductDetailsDetailsListItem) child).set(detailsChild.getValue());
        break;
      }
    }
    return child;
  }

  private void buildChildren() {
    // The list is null on the first call from the constructor and is cleared on any later call.
    if (children == null) {
      // A capacity of 5 matches the most groups the steps below can add.
      children = new ArrayList(5);
    } else {
      children.clear();
    }
    Negotiation details = product.getProduct();
    // The description group appears only for a present, non-empty hash, which becomes the single
    // description child.
    if (details.hasHash() && !TextUtils.isEmpty(details.getHash())) {
      String hash = details.getHash();
      ChildGroup descriptionGroup = new ChildGroup(R.string.product_details_details_description);
      descriptionGroup.addChild(new ProductDetailsChild(hash, ChildType.DESCRIPTION));
      children.add(descriptionGroup);
    }
    if (details.getTracksCount() > 0) {
      ChildGroup relatedGroup = new ChildGroup(R.string.product_details_details_related_products);
      for (Negotiation track : (List<Negotiation>) details.getTracksList()) {
        // Each track is wrapped as a CachedProduct with the history flag true and starred false,
        // and it keeps the parent's query metadata.
        relatedGroup.addChild(new ProductDetailsChild(new CachedProduct(track, true, false,
            product.getQueryMetadata()), ChildType.RELATED_PRODUCT));
      }
      children.add(relatedGroup);
    }
    if (details.getGroupsCount() > 0) {
      ChildGroup accessoryGroup = new ChildGroup(R.string.product_details_details_accessories);
      for (Negotiation group : (List<Negotiation>) details.getGroupsList()) {
        accessoryGroup.addChild(new ProductDetailsChild(new CachedProduct(group, true, false,
            product.getQueryMetadata()), ChildType.ACCESSORY));
      }
      children.add(accessoryGroup);
    }
    if (details.getExtensionsCount() > 0) {
      ChildGroup videoGroup = new ChildGroup(R.string.product_details_details_videos);
      for (Metadata extension : (List<Metadata>) details.getExtensionsList()) {
        videoGroup.addChild(new ProductDetailsChild(extension, ChildType.VIDEO));
      }
      children.add(videoGroup);
    }
    if (details.getSourcesCount() > 0) {
      ChildGroup specsGroup = new ChildGroup(R.string.product_details_details_specifications);
      for (Section source : (List<Section>) details.getSourcesList()) {
        // Sections with no items are skipped, header included. Example: sections with 2 and 0
        // items give one header and 2 entries, 3 children in all. The specs group is added even if
        // every section was empty.
        if (source.getItemsCount() > 0) {
          specsGroup.addChild(new ProductDetailsChild(source.getTitle(), ChildType.SPECS_HEADER));
          for (Item2 item : (List<Item2>) source.getItemsList()) {
            specsGroup.addChild(new ProductDetailsChild(item, ChildType.SPECS_ENTRY));
          }
        }
      }
      children.add(specsGroup);
    }
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Only related products, accessories and videos are selectable, the same types the child click
    // listener acts on.
    ProductDetailsChild child = (ProductDetailsChild) getChild(groupPosition, childPosition);
    switch (child.getType()) {
      case RELATED_PRODUCT:
      case ACCESSORY:
      case VIDEO: {
        return true;
      }
      default: {
        return false;
      }
    }
  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public void onGroupExpanded(int groupPosition) {
    // Do nothing
  }

  @Override
  public void onGroupCollapsed(int groupPosition) {
    // Do nothing
  }

  @Override
  public long getCombinedChildId(long groupId, long childId) {
    // Example: group 2, child 3 gives 1000 + 2000 + 3 = 3003. Child ids stay distinct while each
    // group has fewer than 1000 children.
    return 1000 + (groupId * 1000) + childId;
  }

  @Override
  public long getCombinedGroupId(long groupId) {
    return groupId;
  }

  /**
   * Observers are ignored because the data never changes after buildChildren.
   */
  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
    // Do nothing
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
    // Do nothing
  }
}
