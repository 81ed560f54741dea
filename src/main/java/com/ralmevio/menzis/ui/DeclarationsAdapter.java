/*
 * Renders one flat list that mixes day title items with processed declarations. Each item's class
 * sets its view type, which picks the layout to inflate and the way the row is bound. The adapter
 * keeps the very list its caller passed and changes it in place through setItems and clear,
 * redrawing everything after each change. Declaration rows pass the tapped declaration to the
 * listener supplied at construction.
 */
package com.ralmevio.menzis.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmevio.menzis.models.entities.DayTitleDeclarationListItem;
import com.ralmevio.menzis.models.entities.DeclarationsListItem;
import com.ralmevio.menzis.models.entities.ProcessedDeclaration;
import com.ralmevio.menzis.utils.CareCategoryImageHelper;
import com.ralmevio.menzis.utils.CustomTVBigNumberSmallDecimal;

import java.util.List;

import nl.menzis.android.declareren.R;

/**
 * Shows the processed declarations of a year: a title row per day group, then a row per
 * declaration, which reports its taps to the click listener.
 */
public class DeclarationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids. getItemViewType returns TYPE_TITLE only for DayTitleDeclarationListItem
     * items, so every other item is bound as a ProcessedDeclaration.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_DECLARATION = 1;

    private final Context context;
    /**
     * Not copied: the caller's list is held as is, so the caller sees every change made here.
     */
    private final List<DeclarationsListItem> items;
    private final DeclarationClickListener listener;

    public DeclarationsAdapter(Context context, List<DeclarationsListItem> items, DeclarationClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Copies the new items into the existing list after clearing it. notifyDataSetChanged rebinds
     * every visible row because no finer change is reported.
     */
    public void setItems(List<DeclarationsListItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof DayTitleDeclarationListItem ? TYPE_TITLE : TYPE_DECLARATION;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.row_declaration_title, parent, false));
        }
        return new DeclarationHolder(inflater.inflate(R.layout.row_declaration, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class, which matches the item only while the list and the view
        // types agree. The list must not change without a notify call, or the casts below can
        // fail.
        if (holder instanceof TitleHolder) {
            DayTitleDeclarationListItem title = (DayTitleDeclarationListItem) items.get(position);
            ((TitleHolder) holder).dateView.setText(title.getDate(context));
            ((TitleHolder) holder).amountView.setAmount(title.getAmountDeclared());
        } else {
            // Final so the click listener can capture it. Each bind sets a new listener, so a
            // recycled row always reports the declaration it now shows.
            final ProcessedDeclaration declaration = (ProcessedDeclaration) items.get(position);
            DeclarationHolder row = (DeclarationHolder) holder;
            // The care category string picks the icon resource and is also shown as the row's
            // label.
            row.iconView.setImageResource(CareCategoryImageHelper.getCategoryImage2(declaration.getCareCategory()));
            row.categoryView.setText(declaration.getCareCategory());
            row.statusView.setText(declaration.getStatus());
            row.amountView.setAmount(declaration.getAmountDeclared());
            row.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDeclarationClick(declaration);
                }
            });
        }
    }

    public interface DeclarationClickListener {
        void onDeclarationClick(ProcessedDeclaration declaration);
    }

    /**
     * Each holder looks its views up once when inflated, so binding only sets values.
     */
    private static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView dateView;
        final CustomTVBigNumberSmallDecimal amountView;

        TitleHolder(View view) {
            super(view);
            dateView = view.findViewById(R.id.declaration_day_tv);
            amountView = view.findViewById(R.id.declaration_day_amount);
        }
    }

    private static class DeclarationHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView categoryView;
        final TextView statusView;
        final CustomTVBigNumberSmallDecimal amountView;

        DeclarationHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.declaration_category_iv);
            categoryView = view.findViewById(R.id.declaration_category_tv);
            statusView = view.findViewById(R.id.declaration_status_row_tv);
            amountView = view.findViewById(R.id.declaration_amount);
        }
    }
}
