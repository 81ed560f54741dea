package com.sysdata.widget.accordion;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sysdata accordion widget's adapter (the library is not served; its class names are
 * scrambled as the app's files import them). Each item shows as a collapsed row; a tap on a row expands it,
 * a tap on an expanded row collapses it. The rows come from the two factories.
 */
public class f_2 extends RecyclerView.Adapter<f_2.d_2<?>> {

  private static final int COLLAPSED = 0;
  private static final int EXPANDED = 1;

  private final d_2.a_2 collapsedFactory;
  private final d_2.a_2 expandedFactory;
  private final List<c_2> items = new ArrayList<>();

  public f_2(final d_2.a_2 collapsedFactory, final d_2.a_2 expandedFactory) {
    this.collapsedFactory = collapsedFactory;
    this.expandedFactory = expandedFactory;
  }

  /**
   * Shows these items, all collapsed.
   */
  public void setItems(final List<? extends e_2> entries) {
    items.clear();
    for (final e_2 entry : entries) {
      items.add(new c_2(entry));
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(final int position) {
    return items.get(position).a.getUniqueId();
  }

  @Override
  public int getItemViewType(final int position) {
    return items.get(position).expanded ? EXPANDED : COLLAPSED;
  }

  @Override
  public d_2<?> onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final d_2.a_2 factory = viewType == EXPANDED ? expandedFactory : collapsedFactory;
    return factory.a(parent, factory.b());
  }

  @Override
  public void onBindViewHolder(final d_2<?> holder, final int position) {
    final c_2 wrapper = items.get(position);
    holder.f(wrapper);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        wrapper.expanded = !wrapper.expanded;
        notifyItemChanged(items.indexOf(wrapper));
      }
    });
  }

  @Override
  public void onViewRecycled(final d_2<?> holder) {
    holder.g();
  }

  /**
   * A row of the accordion: binds the wrapped item in f and lets go of it in g.
   */
  public abstract static class d_2<T extends e_2> extends RecyclerView.ViewHolder {

    public d_2(final View view) {
      super(view);
    }

    protected abstract void f(c_2 wrapper);

    protected abstract void g();

    /**
     * Makes the rows of one kind: a(parent, layout) inflates the layout that b() names.
     */
    public interface a_2 {
      d_2<?> a(ViewGroup parent, int layoutRes);

      int b();
    }
  }
}
