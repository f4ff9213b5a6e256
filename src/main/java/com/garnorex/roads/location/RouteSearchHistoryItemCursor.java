/*
 * Writes RouteSearchHistoryItem objects into the ObjectBox store. Each field is read through its
 * getter and sent in one native collect call under property ids taken from
 * RouteSearchHistoryItem_. Instances are made by the nested Factory, which RouteSearchHistoryItem_
 * exposes as its cursor factory.
 */
package com.garnorex.roads.location;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for {@link RouteSearchHistoryItem} entities, using the property IDs of {@link RouteSearchHistoryItem_}.
 */
public final class RouteSearchHistoryItemCursor extends Cursor<RouteSearchHistoryItem> {
    // From RouteSearchHistoryItem_
    private final static RouteSearchHistoryItem_.RouteSearchHistoryItemIdGetter ID_GETTER =
            RouteSearchHistoryItem_.__ID_GETTER;

    private final static int __ID_routeId = RouteSearchHistoryItem_.routeId.id;
    private final static int __ID_name = RouteSearchHistoryItem_.name.id;
    private final static int __ID_created = RouteSearchHistoryItem_.created.id;
    private final static int __ID_tag = RouteSearchHistoryItem_.tag.id;
    /**
     * Turns the tag into the String written to its column.
     */
    private final SearchHistoryItemTagConverter tagConverter = new SearchHistoryItemTagConverter();

    public RouteSearchHistoryItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RouteSearchHistoryItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(RouteSearchHistoryItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @SuppressWarnings("unchecked")
    @Override
    public long put(RouteSearchHistoryItem entity) {
        String routeId = entity.getRouteId();
        int __id1 = routeId != null ? __ID_routeId : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        // Convert tag to database value
        com.garnorex.roads.location.SearchHistoryItemTag tag = entity.getTag();
        // A property id of 0 leaves a slot unused, so a null routeId, name or tag is skipped
        // instead of written.
        int __id4 = tag != null ? __ID_tag : 0;
        String tagForProperty = tag != null ? tagConverter.convertToDatabaseValue(tag) : null;


        // The three strings and the created long fit into one call, so FIRST and COMPLETE are
        // combined here. The trailing double slot is passed as 0 and 0.0 because this entity has
        // no double. The key is entity.getId(), and 0 makes the store assign a new ID.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, routeId, __id2, name, __id4, tagForProperty, 0, null, __ID_created, entity.getCreated(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Stored back so that a later put updates the same object.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<RouteSearchHistoryItem> {
        @Override
        public Cursor<RouteSearchHistoryItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RouteSearchHistoryItemCursor(tx, cursor, boxStore);
        }
    }
}
