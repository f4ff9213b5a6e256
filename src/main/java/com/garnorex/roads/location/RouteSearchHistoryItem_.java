/*
 * Describes the RouteSearchHistoryItem entity to ObjectBox: its names, entity id 4, the five
 * Property descriptors used for queries, the ID getter and the factory for
 * RouteSearchHistoryItemCursor. The EntityInfo methods return these static values unchanged. The
 * cursor takes its property ids and ID getter from here.
 */
package com.garnorex.roads.location;

import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;

/** 
 * Properties for entity "RouteSearchHistoryItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RouteSearchHistoryItem_ implements EntityInfo<RouteSearchHistoryItem> {

    public static final String __DB_NAME = "RouteSearchHistoryItem";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "RouteSearchHistoryItem";

    public static final Class<RouteSearchHistoryItem> __ENTITY_CLASS = RouteSearchHistoryItem.class;

    public static final io.objectbox.internal.CursorFactory<RouteSearchHistoryItem> __CURSOR_FACTORY = new RouteSearchHistoryItemCursor.Factory();
    
    static final RouteSearchHistoryItemIdGetter __ID_GETTER = new RouteSearchHistoryItemIdGetter();

    /**
     * Created before the Property fields that reference it, because static fields initialise in
     * textual order.
     */
    public final static RouteSearchHistoryItem_ __INSTANCE = new RouteSearchHistoryItem_();

    /**
     * The arguments are the entity, the position, the model id, the Java type, the name, an is-ID
     * flag and the database name. Only id sets the flag.
     */
    public final static io.objectbox.Property<RouteSearchHistoryItem> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Here position and model id differ by one: routeId is at position 1 with id 2, and the cursor
     * writes under 2.
     */
    public final static io.objectbox.Property<RouteSearchHistoryItem> routeId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "routeId");

    public final static io.objectbox.Property<RouteSearchHistoryItem> name = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static io.objectbox.Property<RouteSearchHistoryItem> created = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "created");

    /**
     * The converter class and the SearchHistoryItemTag type let ObjectBox map between the stored
     * String and the tag object, as the cursor does with its own converter on put.
     */
    public final static io.objectbox.Property<RouteSearchHistoryItem> tag = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "tag", false, "tag", com.garnorex.roads.location.SearchHistoryItemTagConverter.class, com.garnorex.roads.location.SearchHistoryItemTag.class);

    /**
     * Ordered by position, 0 through 4, matching each Property's second constructor argument.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<RouteSearchHistoryItem>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            routeId,
            name,
            created,
            tag
    };

    public final static io.objectbox.Property<RouteSearchHistoryItem> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<RouteSearchHistoryItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<RouteSearchHistoryItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<RouteSearchHistoryItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RouteSearchHistoryItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<RouteSearchHistoryItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the ID from the entity's getter, and the cursor's getId delegates here.
     */
    static final class RouteSearchHistoryItemIdGetter implements io.objectbox.internal.IdGetter<RouteSearchHistoryItem> {
        @Override
        public long getId(RouteSearchHistoryItem object) {
            return object.getId();
        }
    }

}
