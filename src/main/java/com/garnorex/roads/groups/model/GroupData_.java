/*
 * Describes the GroupData entity to ObjectBox: its name and entity id, one Property per stored
 * field, the id property, an id getter and the cursor factory. Each Property pairs an ordinal, its
 * position in __ALL_PROPERTIES, with a property id that GroupDataCursor reads through .id when
 * writing; for slug these are 12 and 18. The Property fields can also be used to build queries.
 * role and visibility are stored as String through their converter classes, while the entity
 * itself holds UserRole and Visibility values.
 */
package com.garnorex.roads.groups.model;

import com.garnorex.roads.backend.common.model.Visibility;
import com.garnorex.roads.backend.groups.model.UserRole;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity [GroupData]. Can be used for QueryBuilder and for referencing DB
 * names.
 *
 */
public final class GroupData_ implements EntityInfo<GroupData> {

    public static final String __ENTITY_NAME = "GroupData";

    /**
     * Entity id of GroupData within the store's model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 3;

    public static final Class<GroupData> __ENTITY_CLASS = GroupData.class;

    public static final String __DB_NAME = "GroupData";

    /**
     * Handed out by getCursorFactory so the store can create a GroupDataCursor for each
     * transaction.
     */
    public static final io.objectbox.internal.CursorFactory<GroupData> __CURSOR_FACTORY = new GroupDataCursor.Factory();

    /**
     * Used both by getIdGetter and by GroupDataCursor.getId.
     */
    static final GroupData_.GroupDataIdGetter __ID_GETTER = new GroupData_.GroupDataIdGetter();

    /**
     * Static fields initialise in textual order. This has to stay above the Property fields, which
     * each pass __INSTANCE to their constructor and would otherwise receive null.
     */
    public final static GroupData_ __INSTANCE = new GroupData_();

    /**
     * Ordinal 0, property id 1, primitive long, and the true argument marks it as the id property;
     * __ID_PROPERTY points here too.
     */
    public final static Property<GroupData> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");

    public final static Property<GroupData> groupId = new Property<>(__INSTANCE, 1, 14,
            String.class, "groupId");

    /**
     * Stored as String. The last two arguments name the converter class and the custom type
     * UserRole, matching the roleConverter that GroupDataCursor applies on put.
     */
    public final static Property<GroupData> role = new Property<>(__INSTANCE, 2, 17, String.class,
            "role", false, "role", UserRelationTypeConverter.class, UserRole.class);

    /**
     * Declared boolean; the cursor stores it as 1 or 0.
     */
    public final static Property<GroupData> isBookmarked = new Property<>(__INSTANCE, 3, 2,
            boolean.class, "isBookmarked");

    /**
     * Like role, this is a String column converted to and from Visibility by
     * GroupVisibilityTypeConverter.
     */
    public final static Property<GroupData> visibility = new Property<>(__INSTANCE, 4, 3,
            String.class, "visibility", false, "visibility",
            GroupVisibilityTypeConverter.class, Visibility.class);

    public final static Property<GroupData> picture = new Property<>(__INSTANCE, 5, 4,
            String.class, "picture");

    public final static Property<GroupData> name = new Property<>(__INSTANCE, 6, 5, String.class,
            "name");

    public final static Property<GroupData> description = new Property<>(__INSTANCE, 7, 6,
            String.class, "description");

    public final static Property<GroupData> originalDescription = new Property<>(__INSTANCE, 8, 19,
            String.class, "originalDescription");

    public final static Property<GroupData> location = new Property<>(__INSTANCE, 9, 16,
            String.class, "location");

    /**
     * Boxed Double, so latitude and longitude may be absent; the cursor skips either one when it
     * is null.
     */
    public final static Property<GroupData> latitude = new Property<>(__INSTANCE, 10, 21,
            Double.class, "latitude");

    public final static Property<GroupData> longitude = new Property<>(__INSTANCE, 11, 22,
            Double.class, "longitude");

    public final static Property<GroupData> slug = new Property<>(__INSTANCE, 12, 18, String.class,
            "slug");

    /**
     * The int counters have primitive types, so they are never null and the cursor always writes
     * them.
     */
    public final static Property<GroupData> numMembers = new Property<>(__INSTANCE, 13, 7,
            int.class, "numMembers");

    public final static Property<GroupData> postsCount = new Property<>(__INSTANCE, 14, 8,
            int.class, "postsCount");

    public final static Property<GroupData> commentCount = new Property<>(__INSTANCE, 15, 9,
            int.class, "commentCount");

    public final static Property<GroupData> unreadMessages = new Property<>(__INSTANCE, 16, 10,
            int.class, "unreadMessages");

    public final static Property<GroupData> lastPostDate = new Property<>(__INSTANCE, 17, 11,
            String.class, "lastPostDate");

    /**
     * String lists declared with the raw List type; the cursor writes each one with
     * collectStringList.
     */
    public final static Property<GroupData> generatedTags = new Property<>(__INSTANCE, 18, 12,
            List.class, "generatedTags");

    public final static Property<GroupData> userTags = new Property<>(__INSTANCE, 19, 13,
            List.class, "userTags");

    public final static Property<GroupData> unvisitedCategories = new Property<>(__INSTANCE, 20,
            20, List.class, "unvisitedCategories");

    /**
     * Array index equals each property's ordinal: index 0 is id and index 12 is slug, up to
     * unvisitedCategories at 20.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GroupData>[] __ALL_PROPERTIES = new Property[]{
            id,
            groupId,
            role,
            isBookmarked,
            visibility,
            picture,
            name,
            description,
            originalDescription,
            location,
            latitude,
            longitude,
            slug,
            numMembers,
            postsCount,
            commentCount,
            unreadMessages,
            lastPostDate,
            generatedTags,
            userTags,
            unvisitedCategories
    };

    public final static Property<GroupData> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<GroupData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<GroupData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GroupData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id straight from the entity; a value of 0 is the unsaved state that put replaces.
     */
    static final class GroupDataIdGetter implements IdGetter<GroupData> {
        @Override
        public long getId(GroupData object) {
            return object.getId();
        }
    }

}
