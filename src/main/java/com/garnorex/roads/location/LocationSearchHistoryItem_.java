/*
 * Describes the LocationSearchHistoryItem entity to ObjectBox: its names, entity id, the six
 * Property descriptors used to build queries, the ID getter and the factory for
 * LocationSearchHistoryItemCursor. The EntityInfo methods only hand back these static values. The
 * cursor reads its property ids and ID getter from here, so a property's id must stay in step with
 * the stored model.
 */
package com.garnorex.roads.location;

import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;

/** 
 * Properties for entity "LocationSearchHistoryItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LocationSearchHistoryItem_ implements EntityInfo<LocationSearchHistoryItem> {

    public static final String __DB_NAME = "LocationSearchHistoryItem";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "LocationSearchHistoryItem";

    public static final Class<LocationSearchHistoryItem> __ENTITY_CLASS = LocationSearchHistoryItem.class;

    public static final io.objectbox.internal.CursorFactory<LocationSearchHistoryItem> __CURSOR_FACTORY = new LocationSearchHistoryItemCursor.Factory();
    
    static final LocationSearchHistoryItemIdGetter __ID_GETTER = new LocationSearchHistoryItemIdGetter();

    /**
     * Shared instance passed to every Property below and to the cursor's constructor. It is
     * declared before the Property fields, and because static fields initialise in textual order
     * it exists before they are built.
     */
    public final static LocationSearchHistoryItem_ __INSTANCE = new LocationSearchHistoryItem_();

    /**
     * The arguments are the entity, the property's position, its id in the model, the Java type,
     * the name, an is-ID flag and the database name. id is the only property that sets the flag.
     */
    public final static io.objectbox.Property<LocationSearchHistoryItem> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * mapboxId sits at position 1 but carries model id 7, and 7 is what the cursor writes under.
     */
    public final static io.objectbox.Property<LocationSearchHistoryItem> mapboxId = new io.objectbox.Property<>(__INSTANCE, 1, 7, String.class, "mapboxId");

    public final static io.objectbox.Property<LocationSearchHistoryItem> latitude = new io.objectbox.Property<>(__INSTANCE, 2, 2, double.class, "latitude");

    public final static io.objectbox.Property<LocationSearchHistoryItem> longitude = new io.objectbox.Property<>(__INSTANCE, 3, 3, double.class, "longitude");

    public final static io.objectbox.Property<LocationSearchHistoryItem> created = new io.objectbox.Property<>(__INSTANCE, 4, 4, long.class, "created");

    /**
     * tag is stored as a String. The converter class and the SearchHistoryItemTag type let
     * ObjectBox map between that String and the tag object.
     */
    public final static io.objectbox.Property<LocationSearchHistoryItem> tag = new io.objectbox.Property<>(__INSTANCE, 5, 8, String.class, "tag", false, "tag", com.garnorex.roads.location.SearchHistoryItemTagConverter.class, com.garnorex.roads.location.SearchHistoryItemTag.class);

    /**
     * Listed in position order, matching each Property's second constructor argument, 0 through 5.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<LocationSearchHistoryItem>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            mapboxId,
            latitude,
            longitude,
            created,
            tag
    };

    public final static io.objectbox.Property<LocationSearchHistoryItem> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<LocationSearchHistoryItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<LocationSearchHistoryItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<LocationSearchHistoryItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LocationSearchHistoryItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<LocationSearchHistoryItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the ID straight from the entity's getter, and the cursor's getId delegates here.
     */
    static final class LocationSearchHistoryItemIdGetter implements io.objectbox.internal.IdGetter<LocationSearchHistoryItem> {
        @Override
        public long getId(LocationSearchHistoryItem object) {
            return object.getId();
        }
    }

}
