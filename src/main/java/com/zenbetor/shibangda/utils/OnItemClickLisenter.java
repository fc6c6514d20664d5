/*
 * Single-method callback that hands the implementer an int id on item click.
 */
package com.zenbetor.shibangda.utils;

public interface OnItemClickLisenter {
    void onItemClick(int id);


}
