/*
 * Writes LocationSearchHistoryItem objects into the ObjectBox store. Each field is read through
 * its getter and passed to the native collect call under the property ids taken from
 * LocationSearchHistoryItem_. Instances come from the nested Factory, which
 * LocationSearchHistoryItem_ exposes as its cursor factory. put is split over two native calls,
 * and the one with PUT_FLAG_FIRST must run before the completing one.
 */
package com.garnorex.roads.location;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for {@link LocationSearchHistoryItem} entities, using the property IDs of {@link LocationSearchHistoryItem_}.
 */
public final class LocationSearchHistoryItemCursor extends Cursor<LocationSearchHistoryItem> {
    // From LocationSearchHistoryItem_
    private final static LocationSearchHistoryItem_.LocationSearchHistoryItemIdGetter ID_GETTER =
            LocationSearchHistoryItem_.__ID_GETTER;

    /**
     * These are model property ids, not positions: mapboxId resolves to 7, while its position in
     * the property list is 1.
     */
    private final static int __ID_mapboxId = LocationSearchHistoryItem_.mapboxId.id;
    private final static int __ID_latitude = LocationSearchHistoryItem_.latitude.id;
    private final static int __ID_longitude = LocationSearchHistoryItem_.longitude.id;
    private final static int __ID_created = LocationSearchHistoryItem_.created.id;
    private final static int __ID_tag = LocationSearchHistoryItem_.tag.id;
    /**
     * Turns the tag into the String stored in its column, and each cursor keeps its own converter.
     */
    private final SearchHistoryItemTagConverter tagConverter = new SearchHistoryItemTagConverter();

    public LocationSearchHistoryItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocationSearchHistoryItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LocationSearchHistoryItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @SuppressWarnings("unchecked")
    @Override
    public long put(LocationSearchHistoryItem entity) {
        String mapboxId = entity.getMapboxId();
        // A property id of 0 leaves the string slot unused, so a null mapboxId is skipped instead
        // of written.
        int __id1 = mapboxId != null ? __ID_mapboxId : 0;
        // Convert tag to database value
        com.garnorex.roads.location.SearchHistoryItemTag tag = entity.getTag();
        int __id5 = tag != null ? __ID_tag : 0;
        String tagForProperty = tag != null ? tagConverter.convertToDatabaseValue(tag) : null;


        // The collect call has a single double slot at its end, so latitude goes in this first
        // call and longitude needs a second one; this call passes 0 as the key and only starts the
        // object.
        collect313311(cursor, 0, PUT_FLAG_FIRST, __id1, mapboxId, __id5, tagForProperty, 0, null, 0, null, __ID_created, entity.getCreated(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, __ID_latitude, entity.getLatitude());
        // PUT_FLAG_COMPLETE finishes the object under entity.getId(). An ID of 0 makes the store
        // assign a new one, which is returned here.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, __ID_longitude, entity.getLongitude());
        // Writing the ID back means a later put of the same object updates it rather than
        // inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<LocationSearchHistoryItem> {
        @Override
        public Cursor<LocationSearchHistoryItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocationSearchHistoryItemCursor(tx, cursor, boxStore);
        }
    }
}
