/*
 * RecyclerView adapter that shows GameEntity rows, each with a name and one of three logos picked
 * by the item's image code. Taps are forwarded to OnClickListener with the item and its position.
 * setList only swaps the list reference. getItemCount treats a null list as empty, so the adapter
 * can be attached before any data arrives.
 */
package com.obvavex.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ListAdapterr extends RecyclerView.Adapter<ListAdapterr.ViewHolder> {
    /**
     * Null until setList is called; the list is stored by reference, so later changes by the
     * caller show up on the next bind.
     */
    private List<GameEntity> items;
    private Context context;
    private OnClickListener clickListener;

    public ListAdapterr(Context context, OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * No notify method is called here, so a list already on screen changes only after the caller
     * triggers a refresh.
     */
    public void setList(List<GameEntity> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_adapter, parent, false));

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameEntity item = items.get(position);
        holder.titleView.setText(item.getName());
        // Image code 1 maps to mylogoq and 2 to mylogow; any other code, such as 0 or 3, falls
        // through to mylogoe.
        if (item.getImage() == 1) {
            holder.iconView.setImageResource(R.drawable.mylogoq);
        } else if (item.getImage() == 2) {
            holder.iconView.setImageResource(R.drawable.mylogow);
        } else {
            holder.iconView.setImageResource(R.drawable.mylogoe);
        }

        // Set on every bind because row views are recycled; the lambda captures the item and
        // position as they were at bind time.
        holder.itemView.setOnClickListener(v -> clickListener.onClick(item, position));

    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow positions rather than items.
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the icon and title views once per inflated row, so binds do not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.fhui7898798383);
            titleView = itemView.findViewById(R.id.j2383939);

        }
    }
}
