/*
 * Static entry points that pass straight through to ItemStreams, streaming either the items of one
 * source type or all items.
 */
package data.items;

import data.store.ItemStore;

public final class ItemSources extends ItemSourceKt {

    public static ItemFlow streamItems(ItemSourceType type, ItemStore repository) {
        return ItemStreams.streamItems(type, repository);
    }

    public static ItemFlow streamAllItems(ItemStore repository) {
        return ItemStreams.streamAllItems(repository);
    }

}
