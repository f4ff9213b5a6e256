/*
 * Describes the DeviceUUID entity to ObjectBox: its names, entity id 2, and its two properties,
 * with id flagged as the key. The static objects are shared. DeviceUUIDCursor reads __INSTANCE,
 * __ID_GETTER and uuid.id from here, and __CURSOR_FACTORY builds that cursor. Every interface
 * method returns one of these constants.
 */
package com.garnorex.roads.common.id;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated metadata. Provides ID constants used for queries.
 */
public final class DeviceUUID_ implements EntityInfo<DeviceUUID> {

    public static final String __DB_NAME = "DeviceUUID";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "DeviceUUID";

    public static final Class<DeviceUUID> __ENTITY_CLASS = DeviceUUID.class;

    public static final CursorFactory<DeviceUUID> __CURSOR_FACTORY = new DeviceUUIDCursor.Factory();

    static final DeviceUUIDIdGetter __ID_GETTER = new DeviceUUIDIdGetter();

    /**
     * Must stay above id and uuid, because their constructors take __INSTANCE; if it were placed
     * below them, they would receive null during static initialization.
     */
    public final static DeviceUUID_ __INSTANCE = new DeviceUUID_();

    /**
     * Ordinal 0, property id 1, and the true flag mark this as the entity's id; uuid below is
     * ordinal 1 with property id 2.
     */
    public final static Property<DeviceUUID> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public final static Property<DeviceUUID> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    /**
     * The unchecked cast is needed because Java cannot create a generic array of
     * Property<DeviceUUID> directly.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DeviceUUID>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid
    };

    public final static Property<DeviceUUID> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public Class<DeviceUUID> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DeviceUUID>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DeviceUUID> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DeviceUUID> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeviceUUID> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 2, the same value as __ENTITY_ID, so both must change together.
        return 2;
    }

    static final class DeviceUUIDIdGetter implements IdGetter<DeviceUUID> {
        @Override
        public long getId(DeviceUUID object) {
            return object.getId();
        }
    }
}
