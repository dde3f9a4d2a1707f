package com.obvavex.tools;

/**
 * Receives a tap on a ListAdapterr row: the row's item and its adapter position.
 */
public interface OnClickListener {
    /**
     * Adapter positions start at 0, as in RecyclerView.
     */
    void onClick(GameEntity item, int position);
}
