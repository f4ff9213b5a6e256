/*
 * Writes DeviceUUID objects into an ObjectBox store through a native cursor handle. put reads the
 * uuid and the current id, passes both to the superclass collect call, and stores the id it
 * returns back on the object. getId goes through the shared getter held by DeviceUUID_, and
 * Factory is what DeviceUUID_ hands out so a cursor can be built for each transaction.
 */
package com.garnorex.roads.common.id;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated Cursor implementation for "DeviceUUID".
 */
public final class DeviceUUIDCursor extends Cursor<DeviceUUID> {
    private static final DeviceUUID_.DeviceUUIDIdGetter ID_GETTER = DeviceUUID_.__ID_GETTER;
    /**
     * Resolves to property id 2, the uuid property declared in DeviceUUID_.
     */
    private final static int __ID_uuid = DeviceUUID_.uuid.id;

    public DeviceUUIDCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceUUID_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DeviceUUID entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of this object within its box.
     */
    @Override
    public long put(DeviceUUID entity) {
        String uuid = entity.getUuid();
        // When uuid is null, property id 0 is passed instead of __ID_uuid (2), so the call carries
        // no uuid value for that slot.
        int __id1 = uuid != null ? __ID_uuid : 0;

        // Only the first string slot is used; the remaining zero and null arguments fill slots
        // this entity has no properties for.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, uuid, 0, null, 0, null, 0, null, 0, 0L, 0, 0L,
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned id back means a new object put with id 0 carries its store-assigned
        // id afterwards, and a later put updates the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DeviceUUID> {
        @Override
        public Cursor<DeviceUUID> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeviceUUIDCursor(tx, cursor, boxStore);
        }
    }
}
